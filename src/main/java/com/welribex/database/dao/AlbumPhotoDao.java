package com.welribex.database.dao;

import android.arch.b.b.m;
import android.arch.b.b.q;

import com.welribex.database.AlbumPhoto;

import java.util.List;

/**
 * Database Query methods concerning AlbumPhoto objects.
 */

@android.arch.b.b.b_2
public interface AlbumPhotoDao {

    /**
     * SequenceNumber -1 marks a photo with no place in the album's order. This query leaves it
     * out, and getUnsequencedPhoto returns only that photo.
     */
    @q(a = "SELECT * FROM AlbumPhoto WHERE AlbumID = :albumId AND SequenceNumber != -1")
    List<AlbumPhoto> getPhotosByAlbumId(String albumId);

    @m(a = 1)
    void insert(AlbumPhoto albumPhoto);

    @m(a = 1)
    void insertAll(List<AlbumPhoto> albumPhotos);

    @q(a = "SELECT * FROM AlbumPhoto WHERE AlbumID = :albumId AND SequenceNumber = -1")
    public AlbumPhoto getUnsequencedPhoto(String albumId);

    @android.arch.b.b.e_2
    void delete(AlbumPhoto albumPhoto);

    /**
     * A cover photo must also be sequenced, so a photo flagged as cover but numbered -1 is never
     * returned here.
     */
    @q(a = "SELECT * FROM AlbumPhoto WHERE AlbumID = :albumId AND " +
            "SequenceNumber != -1 AND IsCoverPhoto = 1")
    public AlbumPhoto getCoverPhoto(String albumId);
}
