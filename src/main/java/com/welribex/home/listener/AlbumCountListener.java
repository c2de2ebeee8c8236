/*
 * A single abstract method, so a lambda can implement it.
 */
package com.welribex.home.listener;

/**
 * Reports how many albums are left after one is removed.
 */
public interface AlbumCountListener {
    void onAlbumCountChanged(int albumCount);
}
