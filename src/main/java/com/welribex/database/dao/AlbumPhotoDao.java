/*
 * Declares the AlbumPhoto table operations: album lookups that split rows on SequenceNumber -1, a
 * cover-photo lookup, and insert-or-replace and delete calls.
 */
package com.welribex.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.welribex.database.AlbumPhoto;

import java.util.List;

/**
 * Database Query methods concerning AlbumPhoto objects.
 */

@Dao
public interface AlbumPhotoDao {

    /**
     * Rows with SequenceNumber -1 are left out here; getUnsequencedPhoto returns exactly those
     * rows.
     */
    @Query("SELECT * FROM AlbumPhoto WHERE AlbumID = :albumId AND SequenceNumber != -1")
    List<AlbumPhoto> getPhotosByAlbumId(String albumId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AlbumPhoto albumPhoto);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<AlbumPhoto> albumPhotos);

    @Query("SELECT * FROM AlbumPhoto WHERE AlbumID = :albumId AND SequenceNumber = -1")
    public AlbumPhoto getUnsequencedPhoto(String albumId);

    @Delete
    void delete(AlbumPhoto albumPhoto);

    /**
     * A photo flagged IsCoverPhoto = 1 is not returned if its SequenceNumber is -1.
     */
    @Query("SELECT * FROM AlbumPhoto WHERE AlbumID = :albumId AND " +
            "SequenceNumber != -1 AND IsCoverPhoto = 1")
    public AlbumPhoto getCoverPhoto(String albumId);
}
