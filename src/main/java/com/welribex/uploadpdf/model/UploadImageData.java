/*
 * Wraps the album record found under the JSON key "album" in the response body's data object; if
 * that key is absent, getAlbum returns null.
 */
package com.welribex.uploadpdf.model;

import com.google.gson.annotations.SerializedName;

public class UploadImageData {
    @SerializedName("album")

    private UploadImageAlbum album;

    public UploadImageAlbum getAlbum() {
        return album;
    }

    public void setAlbum(UploadImageAlbum album) {
        this.album = album;
    }

    @Override
    public String toString() {
        return "UploadImageData{" +
                "album = '" + album + '\'' +
                "}";
    }
}
