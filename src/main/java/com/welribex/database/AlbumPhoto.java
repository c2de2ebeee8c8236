/*
 * Room entity for one photo row in the AlbumPhoto table. Only the annotated public fields become
 * columns; localPath, localUri and selected are @Ignore fields that live only in memory. Rows read
 * back from the database therefore have those three at null or false. equals and hashCode are both
 * keyed on storagePath, so hash sets and maps treat two photos with the same storage path as one
 * entry.
 */
package com.welribex.database;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

@Entity
public final class AlbumPhoto implements Serializable {
    /**
     * With an int key, Room treats 0 as unset on insert and assigns the next rowid. Objects built
     * by either constructor start at 0.
     */
    @ColumnInfo(name = "ID")
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "Photo_ID")
    public String photoId;

    @ColumnInfo(name = "Caption")
    public String caption;

    @ColumnInfo(name = "Captured_Date")
    public String capturedDate;

    /**
     * Stored as INTEGER NOT NULL with 0 or 1, which is the type validateMigration expects for this
     * column.
     */
    @ColumnInfo(name = "IsCoverPhoto")
    public boolean isCoverPhoto;

    @ColumnInfo(name = "StoragePath")
    public String storagePath;

    /**
     * A primitive int, so the column is NOT NULL and a photo that was never given a position
     * stores 0.
     */
    @ColumnInfo(name = "SequenceNumber")
    public int sequenceNumber;

    @ColumnInfo(name = "AlbumID")
    public String albumId;

    /**
     * Not a column, so a value set through the five-argument constructor is lost once the row is
     * saved and read again.
     */
    @Ignore
    private String localPath;

    @Ignore
    private String localUri;

    @Ignore
    public boolean selected;

    /**
     * Leaves every field at its Java default: id 0, booleans false, strings null.
     */
    public AlbumPhoto() {
    }

    /**
     * Leaves id 0, albumId null, caption null, sequenceNumber 0 and isCoverPhoto false. The last
     * two arguments go only to the in-memory fields.
     */
    public AlbumPhoto(String pPhotoId, String pStoragePath, String pCapturedDate, String pLocalPath, String pLocalUri) {
        photoId = pPhotoId;
        storagePath = pStoragePath;
        capturedDate = pCapturedDate;
        localPath = pLocalPath;
        localUri = pLocalUri;
    }

    private void setId(int pId) {
        id = pId;
    }

    private void setAlbumId(String pAlbumId) {
        albumId = pAlbumId;
    }

    private void setCoverPhoto(boolean pCoverPhoto) {
        isCoverPhoto = pCoverPhoto;
    }

    private void setStoragePath(String pStoragePath) {
        storagePath = pStoragePath;
    }

    private void setCaption(String pCaption) {
        caption = pCaption;
    }

    private int getId() {
        return id;
    }

    private String getAlbumId() {
        return albumId;
    }

    private boolean isCoverPhoto() {
        return isCoverPhoto;
    }

    private String getStoragePath() {
        return storagePath;
    }

    private String getCaption() {
        return caption;
    }

    private void setLocalPath(String pLocalPath) {
        localPath = pLocalPath;
    }

    private String getLocalPath() {
        return localPath;
    }

    private void setSelected(boolean pSelected) {
        selected = pSelected;
    }

    private boolean isSelected() {
        return selected;
    }

    private void setPhotoId(String pPhotoId) {
        photoId = pPhotoId;
    }

    private String getPhotoId() {
        return photoId;
    }

    private void setCapturedDate(String pCapturedDate) {
        capturedDate = pCapturedDate;
    }

    private String getCapturedDate() {
        return capturedDate;
    }

    private void setSequenceNumber(int pSequenceNumber) {
        sequenceNumber = pSequenceNumber;
    }

    private int getSequenceNumber() {
        return sequenceNumber;
    }

    private void setLocalUri(String pLocalUri) {
        localUri = pLocalUri;
    }

    private String getLocalUri() {
        return localUri;
    }

    /**
     * Two photos are equal when storagePath matches, whatever their other fields. obj must be a
     * non-null AlbumPhoto and this storagePath non-null, otherwise only the same object is equal.
     */
    @Override
    public final boolean equals(Object obj) {
        // Example: two photos with storagePath "a/1.jpg" and ids 3 and 9 are equal. If obj has a
        // null storagePath, storagePath.equals(null) is false, so the result stays symmetric.
        if (!(obj instanceof AlbumPhoto) || storagePath == null) {
            return obj == this;
        }
        if (storagePath.equals(((AlbumPhoto) obj).storagePath)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // A null path hashes to 0, and equal paths give equal codes, which matches equals.
        return storagePath == null ? 0 : storagePath.hashCode();
    }
}
