/*
 * Room database holding four entities at schema version 1, with list columns converted by
 * StringListConverter and abstract DAO getters that Room implements. getInstance builds a database
 * file named "Flashback DB" from the given context, and each call goes through the builder again.
 */
package com.welribex.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;
import android.content.Context;

import com.welribex.database.album.AlbumDao;
import com.welribex.database.album.AlbumEntity;
import com.welribex.database.dao.AlbumPhotoDao;
import com.welribex.database.dao.UserAlbumDao;
import com.welribex.database.dao.UserDao;

/**
 * Changing any listed entity requires raising version and supplying a migration, otherwise Room
 * fails when the database opens. exportSchema false means no schema JSON is written at build time.
 */
@TypeConverters(StringListConverter.class)
@Database(entities = {AlbumEntity.class, User.class,
        UserAlbum.class, AlbumPhoto.class}, version = 1, exportSchema = false)
public abstract class MyDatabase extends RoomDatabase {

    public abstract AlbumPhotoDao getImageDao();

    public abstract UserAlbumDao getUserAlbumDao();

    public abstract UserDao getUserDao();

    public abstract AlbumDao getAlbumDao();

    public static MyDatabase getInstance(Context context) {
        // The name is a non-blank constant, so this check never throws.
        if ("Flashback DB".trim().length() == 0) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name."
                    + " If you are trying to create an in memory database, use Room"
                    + ".inMemoryDatabaseBuilder");
        }
        return Room.databaseBuilder(context, MyDatabase.class, "Flashback DB")
                .build();
    }
}
