/*
 * The host activity implements this; FolderImagesFragment casts its activity to it.
 */
package com.welribex.gallery.listener;

/**
 * Told by the photo grid whenever the selection changes, so the host can refresh its counter.
 */
public interface ImageCountListener {

    void refreshImageCount();
}
