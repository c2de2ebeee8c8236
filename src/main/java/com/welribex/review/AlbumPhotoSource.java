/*
 * Adapts a list of AlbumPhoto to ReviewDataSource by wrapping each photo in a PhotoItem. The given
 * list is kept rather than copied, and every move is applied to it as well as to the items. The
 * two lists therefore always share one order, and the caller's list shows every move.
 */
package com.welribex.review;

import com.welribex.database.AlbumPhoto;

import java.util.ArrayList;
import java.util.List;

/**
 * The album's pages in display order. Each page keeps the id it was given at load time, so ids
 * stay stable while pages move. A move renumbers every page's sequenceNumber to its new position,
 * which is what the saved order is read from.
 */
final class AlbumPhotoSource extends ReviewDataSource {

    private final List<AlbumPhoto> photos;
    private final List<ReviewItem> items;

    AlbumPhotoSource(List<AlbumPhoto> photos) {
        this.photos = photos;
        items = new ArrayList<>();
        // Ids are the load-time indices 0..n-1, so they are unique within this source.
        for (int i = 0; i < photos.size(); i++) {
            items.add(new PhotoItem(i, photos.get(i)));
        }
    }

    @Override
    public ReviewItem getItem(int index) {
        return items.get(index);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public void moveItem(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) {
            return;
        }
        // remove then add at toPosition, e.g. moving 0 to 2 in [A,B,C] gives [B,C,A]; both lists
        // get the same operation, so index i is the same page in each.
        items.add(toPosition, items.remove(fromPosition));
        photos.add(toPosition, photos.remove(fromPosition));
        // Renumbers every page, not only the moved range, so afterwards each sequenceNumber equals
        // its list position.
        for (int i = 0; i < photos.size(); i++) {
            photos.get(i).sequenceNumber = i;
        }
    }

    @Override
    public List<AlbumPhoto> getPhotos() {
        // Returns the live list in its current order.
        return photos;
    }

    private static final class PhotoItem extends ReviewItem {
        private final long id;
        private final AlbumPhoto photo;

        PhotoItem(long id, AlbumPhoto photo) {
            this.id = id;
            this.photo = photo;
        }

        @Override
        public AlbumPhoto getPhoto() {
            return photo;
        }

        @Override
        public long getId() {
            return id;
        }
    }
}
