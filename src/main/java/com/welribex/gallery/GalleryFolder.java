/*
 * Groups a folder's display name with its AlbumPhoto list; callers read and write the public
 * fields directly, since the accessors are private.
 */
package com.welribex.gallery;

import com.welribex.database.AlbumPhoto;

import java.util.List;

public final class GalleryFolder {
    public String name;
    public List<AlbumPhoto> images;

    private List<AlbumPhoto> getImages() {
        return images;
    }

    private void setImages(List<AlbumPhoto> images) {
        this.images = images;
    }

    private void setName(String name) {
        this.name = name;
    }

    private String getName() {
        return name;
    }
}
