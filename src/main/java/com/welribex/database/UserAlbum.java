/*
 * Room entity for the UserAlbum table, linking a numeric user id to an album id, name, creation
 * date and completion flag, all stored as text. The unique index on Album_ID rejects a second row
 * with the same non-null album id. coverPath is @Ignore and is never stored, so rows read from the
 * database have it null.
 */
package com.welribex.database;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

/**
 * Domain class for UserAlbum
 */
@Entity(tableName = "UserAlbum", indices = @Index(value = "Album_ID", unique = true))
public final class UserAlbum implements Serializable {
    /**
     * With an int key, Room treats 0 as unset and assigns an id on insert.
     */
    @ColumnInfo(name = "ID")
    @PrimaryKey(autoGenerate = true)
    public int id;

    /**
     * Primitive int, so the column is NOT NULL and stores 0 when never set.
     */
    @ColumnInfo(name = "User_ID")
    public int userId;

    /**
     * Covered by the unique index. SQLite still accepts several rows whose Album_ID is NULL.
     */
    @ColumnInfo(name = "Album_ID")
    public String albumId;

    @ColumnInfo(name = "Album_Name")
    public String albumName;

    @ColumnInfo(name = "Created_Date")
    public String createdDate;

    /**
     * Stored as TEXT, not as a boolean, so callers compare string values.
     */
    @ColumnInfo(name = "Is_Completed")
    public String isCompleted;

    @Ignore
    public String coverPath;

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

    private void setCoverPath(String pCoverPath) {
        coverPath = pCoverPath;
    }

    private String getIsCompleted() {
        return isCompleted;
    }

    private String getCoverPath() {
        return coverPath;
    }
}
