/*
 * Declares the UserAlbum operations: lookups by album id, by completion state and by user, and
 * insert-or-replace and delete. Completion is compared as text.
 */
package com.welribex.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.welribex.database.UserAlbum;

import java.util.List;

/**
 * Database Query methods concerning User Album objects.
 */
@Dao
public interface UserAlbumDao {
    @Query("SELECT * FROM UserAlbum WHERE Album_ID = :albumId")
    UserAlbum getAlbumById(String albumId);

    /**
     * Only rows whose Is_Completed is exactly the text 'false' match; a NULL there matches neither
     * this query nor the completed one.
     */
    @Query("SELECT * FROM USERALBUM WHERE Is_Completed = 'false'")
    List<UserAlbum> getIncompleteAlbums();

    @Query("SELECT * FROM UserAlbum WHERE Is_Completed = 'true' AND User_ID = :userId")
    List<UserAlbum> getCompletedAlbumsByUser(int userId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserAlbum userAlbum);

    @Delete
    void delete(UserAlbum userAlbum);
}
