/*
 * Abstract list behind ReviewAdapter: items by index, each with a stable id and a photo, a count,
 * moves for drag reordering, and the full photo list for saving.
 */
package com.welribex.review;

import com.welribex.database.AlbumPhoto;

import java.util.List;

public abstract class ReviewDataSource {

    public abstract ReviewItem getItem(int index);

    public abstract int getCount();

    public abstract void moveItem(int fromPosition, int toPosition);

    public abstract List<AlbumPhoto> getPhotos();

    public static abstract class ReviewItem {

        public abstract AlbumPhoto getPhoto();

        public abstract long getId();
    }
}
