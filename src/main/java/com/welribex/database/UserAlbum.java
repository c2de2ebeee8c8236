package com.welribex.database;

import android.arch.b.b.a_2;
import android.arch.b.b.g_2;
import android.arch.b.b.k;
import android.arch.b.b.l;
import android.arch.b.b.p;

import java.io.Serializable;

/**
 * Domain class for UserAlbum
 */
@g_2(a = "UserAlbum", b = @l(a = "Album_ID", c = true))
public final class UserAlbum implements Serializable {
    /**
     * Album_ID carries a unique index, so each album id appears in at most one row, whichever user
     * owns it.
     */
    @a_2(a = "ID")
    @p(a = true)
    public int id;

    @a_2(a = "User_ID")
    public int userId;

    @a_2(a = "Album_ID")
    public String albumId;

    @a_2(a = "Album_Name")
    public String albumName;

    @a_2(a = "Created_Date")
    public String createdDate;

    /**
     * Stored as TEXT, so the completion state is a string, not a boolean.
     */
    @a_2(a = "Is_Completed")
    public String isCompleted;

    /**
     * Has no column in UserAlbum and is never stored.
     */
    @k
    public String localStatus;

    private int getUserId() {
        return userId;
    }

    private void setUserId(int pUserId) {
        userId = pUserId;
    }

    private void setAlbumId(String pAlbumId) {
        albumId = pAlbumId;
    }

    private String getAlbumId() {
        return albumId;
    }

    private void setId(int pId) {
        id = pId;
    }

    private void setAlbumName(String pAlbumName) {
        albumName = pAlbumName;
    }

    private String getAlbumName() {
        return albumName;
    }

    private void setCreatedDate(String pCreatedDate) {
        createdDate = pCreatedDate;
    }

    private int getId() {
        return id;
    }

    private void setIsCompleted(String pIsCompleted) {
        isCompleted = pIsCompleted;
    }

    private String getCreatedDate() {
        return createdDate;
    }

    private void setLocalStatus(String pLocalStatus) {
        localStatus = pLocalStatus;
    }

    private String getIsCompleted() {
        return isCompleted;
    }

    private String getLocalStatus() {
        return localStatus;
    }
}
