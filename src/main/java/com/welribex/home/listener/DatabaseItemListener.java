/*
 * Single callback through which a clicked AlbumEntity reaches its handler.
 */
package com.welribex.home.listener;

import com.welribex.database.album.AlbumEntity;

public interface DatabaseItemListener {
    void onClick(AlbumEntity item);
}
