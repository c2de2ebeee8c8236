/*
 * Callbacks from the folder list: one for row 0 before any import, one for row 0 once it has
 * photos, and one for device folders. The last two receive the row's photos, name and position.
 */
package com.welribex.gallery.listener;

import com.welribex.database.AlbumPhoto;

import java.util.List;

/**
 * Row taps of the folder list. Row 0 is the Google Photos entry: "Import from Google Photos" while
 * nothing has been imported, "Google Photos" once it holds imported photos.
 */
public interface FolderClickListener {

    void onImportGooglePhotosClick();

    void onGooglePhotosClick(List<AlbumPhoto> images, String name, int position);

    void onFolderClick(List<AlbumPhoto> images, String name, int position);
}
