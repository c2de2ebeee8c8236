package com.welribex.database.dao;

import android.arch.b.b.m;
import android.arch.b.b.q;

import com.welribex.database.UserAlbum;

import java.util.List;

/**
 * Database Query methods concerning User Album objects.
 */
@android.arch.b.b.b_2
public interface UserAlbumDao {
    /**
     * Album_ID is matched exactly, so a single album is expected per id.
     */
    @q(a = "SELECT * FROM UserAlbum WHERE Album_ID = :albumId")
    UserAlbum getAlbumById(String albumId);

    /**
     * Is_Completed holds text, so 'false' and 'true' are compared as strings. Rows with null or
     * any other text appear in neither list.
     */
    @q(a = "SELECT * FROM USERALBUM WHERE Is_Completed = 'false'")
    List<UserAlbum> getIncompleteAlbums();

    @q(a = "SELECT * FROM UserAlbum WHERE Is_Completed = 'true' AND User_ID = :userId")
    List<UserAlbum> getCompletedAlbumsByUser(int userId);

    @m(a = 1)
    void insert(UserAlbum userAlbum);

    @android.arch.b.b.e_2
    void delete(UserAlbum userAlbum);
}
