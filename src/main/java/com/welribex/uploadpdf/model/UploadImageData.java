package com.welribex.uploadpdf.model;

import com.google.b.a.c_2;

/**
 * Wraps only the album. getAlbum returns null until an album is set.
 */
public class UploadImageData {
    @c_2(a = "album")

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
