/*
 * Room database implementation that builds the open helper for a four-table SQLite schema, wipes
 * every table in one transaction, and hands out one lazily created DAO per table. createOpenHelper
 * wraps a RoomOpenHelper.Delegate in a helper from the configured factory. On first creation,
 * createAllTables runs before the onCreate callbacks. On every open, onOpen stores the database
 * and starts invalidation tracking before the user callbacks run. After a migration,
 * validateMigration compares the live schema with the expected layout. The four DAO getters share
 * one double-checked locking pattern on volatile fields, with this instance as the lock.
 */
package com.welribex.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.welribex.database.album.AlbumDao;
import com.welribex.database.album.AlbumDaoImpl;
import com.welribex.database.dao.AlbumPhotoDao;
import com.welribex.database.dao.AlbumPhotoDaoImpl;
import com.welribex.database.dao.UserAlbumDao;
import com.welribex.database.dao.UserAlbumDaoImpl;
import com.welribex.database.dao.UserDao;
import com.welribex.database.dao.UserDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Four-table database: Album, User, UserAlbum and AlbumPhoto. The table names, the CREATE
 * statements and the layout check in validateMigration must change together, or opening the database fails.
 */
public class MyDatabase_Impl extends MyDatabase {
    /**
     * The fields are volatile, so a DAO assigned inside a synchronized block is fully visible to
     * threads that read it on the unlocked fast path.
     */
    private volatile AlbumDao albumDao;
    private volatile UserDao userDao;
    private volatile UserAlbumDao userAlbumDao;
    private volatile AlbumPhotoDao albumPhotoDao;

    /**
     * Observers are notified by table name. Changes to a table left out of this list would not
     * reach its observers.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Lists the same four table names that are created in createAllTables below.
        return new InvalidationTracker(this, "Album", "User", "UserAlbum", "AlbumPhoto");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate carries schema version 1, which RoomOpenHelper compares with the stored
        // version to decide whether a migration is needed.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks is null when no callbacks were registered. The list is walked by
                // index in registration order.
                if (MyDatabase_Impl.this.mCallbacks != null) {
                    int _size = MyDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        MyDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                // RoomOpenHelper calls this during destructive migration and then calls
                // createAllTables. The tables have no foreign keys, so the drop order does not
                // matter.
                _db.execSQL("DROP TABLE IF EXISTS `Album`");
                _db.execSQL("DROP TABLE IF EXISTS `User`");
                _db.execSQL("DROP TABLE IF EXISTS `UserAlbum`");
                _db.execSQL("DROP TABLE IF EXISTS `AlbumPhoto`");
            }

            @Override
            public final void createAllTables(SupportSQLiteDatabase _db) {
                // Each column's type and NOT NULL flag must match its entry in validateMigration. Any difference
                // throws IllegalStateException when the database is opened.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Album` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isCreated` INTEGER NOT NULL, `userId` TEXT, `album_name` TEXT, `cover` TEXT, `cropImage` TEXT, `images` TEXT, `dates` TEXT, `captions` TEXT, `imageByteArray` BLOB, `cover_page` TEXT, `cover_page_pdf` TEXT, `album_pdf` TEXT, `pdf_pages` TEXT)");
                // The User ID column has no AUTOINCREMENT, so every insert must supply the id
                // itself.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`ID` INTEGER NOT NULL, `Name` TEXT, `PhoneNumber` TEXT, `Email` TEXT, `RegistrationType` TEXT, `AccessToken` TEXT, `CURRENT_LOGIN` TEXT, `SelectImageOverlayVisited` TEXT, `BookOverlayVisited` TEXT, `PhotoEditOverlayVisited` TEXT, `PhotoReorderOverlayVisited` TEXT, PRIMARY KEY(`ID`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UserAlbum` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `User_ID` INTEGER NOT NULL, `Album_ID` TEXT, `Album_Name` TEXT, `Created_Date` TEXT, `Is_Completed` TEXT)");
                // This statement has no IF NOT EXISTS, unlike the tables. Because the index is
                // unique, a second UserAlbum row with the same non-null Album_ID violates the
                // constraint. SQLite still allows several rows whose Album_ID is NULL.
                _db.execSQL("CREATE UNIQUE INDEX `index_UserAlbum_Album_ID` ON `UserAlbum` (`Album_ID`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AlbumPhoto` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Photo_ID` TEXT, `Caption` TEXT, `Captured_Date` TEXT, `IsCoverPhoto` INTEGER NOT NULL, `StoragePath` TEXT, `SequenceNumber` INTEGER NOT NULL, `AlbumID` TEXT)");
                // room_master_table holds one row with id 42 and the identity hash. RoomOpenHelper
                // reads that row on open to detect a schema that changed without a version bump.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This string must equal the first string passed to RoomOpenHelper after the callback.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d4a52c8a8b137b948db31c19d769e21c\")");
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is assigned first, so both the invalidation tracker setup and the user
                // callbacks can run against this connection.
                MyDatabase_Impl.this.mDatabase = _db;
                // Sets up the invalidation tracker once per database
                MyDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (MyDatabase_Impl.this.mCallbacks != null) {
                    int _size = MyDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        MyDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public final void validateMigration(SupportSQLiteDatabase _db) {
                // Each table gets an expected TableInfo, which is compared with TableInfo.read on
                // the live database. The first mismatch throws, so later tables are not checked.
                // Column arguments are name, type, notNull and primary-key position, where 0 means
                // the column is not part of the key.
                final HashMap<String, TableInfo.Column> _columnsAlbum =
                        new HashMap<String, TableInfo.Column>(14);
                // Example: id is INTEGER, notNull is true and position is 1, matching "INTEGER
                // PRIMARY KEY AUTOINCREMENT NOT NULL" in createAllTables.
                _columnsAlbum.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsAlbum.put("isCreated", new TableInfo.Column("isCreated", "INTEGER", true, 0));
                _columnsAlbum.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
                _columnsAlbum.put("album_name", new TableInfo.Column("album_name", "TEXT", false, 0));
                _columnsAlbum.put("cover", new TableInfo.Column("cover", "TEXT", false, 0));
                _columnsAlbum.put("cropImage", new TableInfo.Column("cropImage", "TEXT", false, 0));
                _columnsAlbum.put("images", new TableInfo.Column("images", "TEXT", false, 0));
                _columnsAlbum.put("dates", new TableInfo.Column("dates", "TEXT", false, 0));
                _columnsAlbum.put("captions", new TableInfo.Column("captions", "TEXT", false, 0));
                // The only BLOB column in the schema. Its type string must stay "BLOB" to match
                // the CREATE statement.
                _columnsAlbum.put("imageByteArray", new TableInfo.Column("imageByteArray", "BLOB", false, 0));
                _columnsAlbum.put("cover_page", new TableInfo.Column("cover_page", "TEXT", false, 0));
                _columnsAlbum.put("cover_page_pdf", new TableInfo.Column("cover_page_pdf", "TEXT", false, 0));
                _columnsAlbum.put("album_pdf", new TableInfo.Column("album_pdf", "TEXT", false, 0));
                _columnsAlbum.put("pdf_pages", new TableInfo.Column("pdf_pages", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAlbum = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAlbum = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAlbum = new TableInfo("Album", _columnsAlbum, _foreignKeysAlbum, _indicesAlbum);
                final TableInfo _existingAlbum = TableInfo.read(_db, "Album");
                if (!_infoAlbum.equals(_existingAlbum)) {
                    throw new IllegalStateException("Migration didn't properly handle Album(com.welribex.database.Album.Album).\n"
                            + " Expected:\n" + _infoAlbum + "\n"
                            + " Found:\n" + _existingAlbum);
                }
                final HashMap<String, TableInfo.Column> _columnsUser =
                        new HashMap<String, TableInfo.Column>(11);
                // ID has notNull true and key position 1, matching the table-level PRIMARY
                // KEY(`ID`) clause.
                _columnsUser.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
                _columnsUser.put("Name", new TableInfo.Column("Name", "TEXT", false, 0));
                _columnsUser.put("PhoneNumber", new TableInfo.Column("PhoneNumber", "TEXT", false, 0));
                _columnsUser.put("Email", new TableInfo.Column("Email", "TEXT", false, 0));
                _columnsUser.put("RegistrationType", new TableInfo.Column("RegistrationType", "TEXT",
                        false, 0));
                _columnsUser.put("AccessToken", new TableInfo.Column("AccessToken", "TEXT", false, 0));
                _columnsUser.put("CURRENT_LOGIN", new TableInfo.Column("CURRENT_LOGIN", "TEXT", false, 0));
                _columnsUser.put("SelectImageOverlayVisited",
                        new TableInfo.Column("SelectImageOverlayVisited", "TEXT", false, 0));
                _columnsUser.put("BookOverlayVisited", new TableInfo.Column("BookOverlayVisited", "TEXT",
                        false, 0));
                _columnsUser.put("PhotoEditOverlayVisited",
                        new TableInfo.Column("PhotoEditOverlayVisited", "TEXT", false, 0));
                _columnsUser.put("PhotoReorderOverlayVisited",
                        new TableInfo.Column("PhotoReorderOverlayVisited", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
                final TableInfo _existingUser = TableInfo.read(_db, "User");
                if (!_infoUser.equals(_existingUser)) {
                    throw new IllegalStateException("Migration didn't properly handle User(com.welribex.database.User).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                final HashMap<String, TableInfo.Column> _columnsUserAlbum =
                        new HashMap<String, TableInfo.Column>(6);
                _columnsUserAlbum.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
                // notNull is true because the matching entity field is a primitive int.
                _columnsUserAlbum.put("User_ID", new TableInfo.Column("User_ID", "INTEGER", true, 0));
                _columnsUserAlbum.put("Album_ID", new TableInfo.Column("Album_ID", "TEXT", false, 0));
                _columnsUserAlbum.put("Album_Name", new TableInfo.Column("Album_Name", "TEXT", false, 0));
                _columnsUserAlbum.put("Created_Date", new TableInfo.Column("Created_Date", "TEXT", false, 0));
                _columnsUserAlbum.put("Is_Completed", new TableInfo.Column("Is_Completed", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserAlbum = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserAlbum = new HashSet<TableInfo.Index>(1);
                // The name, the uniqueness flag and the column list must match the CREATE UNIQUE
                // INDEX statement in createAllTables.
                _indicesUserAlbum.add(new TableInfo.Index("index_UserAlbum_Album_ID", true, Arrays.asList("Album_ID")));
                final TableInfo _infoUserAlbum = new TableInfo("UserAlbum", _columnsUserAlbum, _foreignKeysUserAlbum, _indicesUserAlbum);
                final TableInfo _existingUserAlbum = TableInfo.read(_db, "UserAlbum");
                if (!_infoUserAlbum.equals(_existingUserAlbum)) {
                    throw new IllegalStateException("Migration didn't properly handle UserAlbum(com.welribex.database.UserAlbum).\n"
                            + " Expected:\n" + _infoUserAlbum + "\n"
                            + " Found:\n" + _existingUserAlbum);
                }
                final HashMap<String, TableInfo.Column> _columnsAlbumPhoto =
                        new HashMap<String, TableInfo.Column>(8);
                _columnsAlbumPhoto.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
                _columnsAlbumPhoto.put("Photo_ID", new TableInfo.Column("Photo_ID", "TEXT", false, 0));
                _columnsAlbumPhoto.put("Caption", new TableInfo.Column("Caption", "TEXT", false, 0));
                _columnsAlbumPhoto.put("Captured_Date", new TableInfo.Column("Captured_Date", "TEXT", false, 0));
                // Booleans and primitive ints are stored as INTEGER NOT NULL, so both IsCoverPhoto
                // and SequenceNumber are marked true here.
                _columnsAlbumPhoto.put("IsCoverPhoto", new TableInfo.Column("IsCoverPhoto", "INTEGER", true, 0));
                _columnsAlbumPhoto.put("StoragePath", new TableInfo.Column("StoragePath", "TEXT", false, 0));
                _columnsAlbumPhoto.put("SequenceNumber", new TableInfo.Column("SequenceNumber", "INTEGER", true, 0));
                _columnsAlbumPhoto.put("AlbumID", new TableInfo.Column("AlbumID", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAlbumPhoto = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAlbumPhoto = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAlbumPhoto = new TableInfo("AlbumPhoto", _columnsAlbumPhoto, _foreignKeysAlbumPhoto, _indicesAlbumPhoto);
                final TableInfo _existingAlbumPhoto = TableInfo.read(_db, "AlbumPhoto");
                if (!_infoAlbumPhoto.equals(_existingAlbumPhoto)) {
                    throw new IllegalStateException("Migration didn't properly handle AlbumPhoto(com.welribex.database.AlbumPhoto).\n"
                            + " Expected:\n" + _infoAlbumPhoto + "\n"
                            + " Found:\n" + _existingAlbumPhoto);
                }
            }
        }, "d4a52c8a8b137b948db31c19d769e21c", "6b236a61e01a0f3e1553f642578d5f02");
        // The helper config takes the database name and context from the Room configuration, with
        // the RoomOpenHelper as its callback. A null name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openHelper)
                .build();
        // The configured factory chooses the concrete SupportSQLiteOpenHelper, which invokes the
        // delegate above when the database is first opened.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The four deletes commit together. If one throws, setTransactionSuccessful is skipped
            // and endTransaction rolls them all back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Album`");
            _db.execSQL("DELETE FROM `User`");
            _db.execSQL("DELETE FROM `UserAlbum`");
            _db.execSQL("DELETE FROM `AlbumPhoto`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full checkpoint copies write-ahead-log content into the main file. The returned
            // cursor is closed at once because only the side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM runs only when _db.inTransaction() returns false. It rebuilds the file to release the
            // space freed by the deletes.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final AlbumDao getAlbumDao() {
        // Fast path without a lock once the DAO exists. The null check is repeated inside the
        // lock, so two racing first calls still create only one AlbumDaoImpl.
        if (albumDao != null) {
            return albumDao;
        } else {
            // All four getters lock on this same instance, so first-time creation of different
            // DAOs is also serialized.
            synchronized(this) {
                if(albumDao == null) {
                    albumDao = new AlbumDaoImpl(this);
                }
                return albumDao;
            }
        }
    }

    @Override
    public final UserDao getUserDao() {
        if (userDao != null) {
            return userDao;
        } else {
            synchronized(this) {
                if(userDao == null) {
                    userDao = new UserDaoImpl(this);
                }
                return userDao;
            }
        }
    }

    @Override
    public final UserAlbumDao getUserAlbumDao() {
        if (userAlbumDao != null) {
            return userAlbumDao;
        } else {
            synchronized(this) {
                if(userAlbumDao == null) {
                    userAlbumDao = new UserAlbumDaoImpl(this);
                }
                return userAlbumDao;
            }
        }
    }

    /**
     * Returns the DAO for the AlbumPhoto table, with the same lazy single-instance pattern as the
     * other getters.
     */
    @Override
    public final AlbumPhotoDao getImageDao() {
        if (albumPhotoDao != null) {
            return albumPhotoDao;
        } else {
            synchronized(this) {
                if(albumPhotoDao == null) {
                    albumPhotoDao = new AlbumPhotoDaoImpl(this);
                }
                return albumPhotoDao;
            }
        }
    }
}
