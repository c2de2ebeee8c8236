package com.welribex.database;

import android.arch.b.b.n;
import android.arch.b.b.x;
import android.content.Context;
import android.util.Log;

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
 * statements and the layout check in d must change together, or opening the database fails.
 */
public class MyDatabase_Impl extends MyDatabase {
    /**
     * Volatile so that the unlocked null check in the DAO getters never sees a partly built
     * instance.
     */
    private volatile AlbumDao albumDao;
    private volatile UserDao userDao;
    private volatile UserAlbumDao userAlbumDao;
    private volatile AlbumPhotoDao albumPhotoDao;

    @Override
    public final n a() {
        // Lists the same four table names that are created in b below.
        return new n(this, "Album", "User", "UserAlbum", "AlbumPhoto");
    }

    @Override
    public final android.arch.b.a.d_2 b(android.arch.b.b.d_2 configuration) {
        x openHelper = new x(configuration, new x.a_2() {
            @Override
            public final void a() {
                if (MyDatabase_Impl.this.f != null) {
                    int _size = MyDatabase_Impl.this.f.size();
                    for (int _i = 0; _i < _size; _i++) {
                        MyDatabase_Impl.this.f.get(_i);
                    }
                }
            }

            @Override
            public final void a(android.arch.b.a.c_2 _db) {
                // IF EXISTS lets this run when some or all of the tables are absent.
                _db.c("DROP TABLE IF EXISTS `Album`");
                _db.c("DROP TABLE IF EXISTS `User`");
                _db.c("DROP TABLE IF EXISTS `UserAlbum`");
                _db.c("DROP TABLE IF EXISTS `AlbumPhoto`");
            }

            @Override
            public final void b(android.arch.b.a.c_2 _db) {
                // Each column's type and NOT NULL flag must match its entry in d. Any difference
                // throws IllegalStateException when the database is opened.
                _db.c("CREATE TABLE IF NOT EXISTS `Album` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isCreated` INTEGER NOT NULL, `userId` TEXT, `album_name` TEXT, `cover` TEXT, `cropImage` TEXT, `images` TEXT, `dates` TEXT, `captions` TEXT, `imageByteArray` BLOB, `cover_page` TEXT, `cover_page_pdf` TEXT, `album_pdf` TEXT, `pdf_pages` TEXT)");
                _db.c("CREATE TABLE IF NOT EXISTS `User` (`ID` INTEGER NOT NULL, `Name` TEXT, `PhoneNumber` TEXT, `Email` TEXT, `RegistrationType` TEXT, `AccessToken` TEXT, `CURRENT_LOGIN` TEXT, `SelectImageOverlayVisited` TEXT, `BookOverlayVisited` TEXT, `PhotoEditOverlayVisited` TEXT, `PhotoReorderOverlayVisited` TEXT, PRIMARY KEY(`ID`))");
                _db.c("CREATE TABLE IF NOT EXISTS `UserAlbum` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `User_ID` INTEGER NOT NULL, `Album_ID` TEXT, `Album_Name` TEXT, `Created_Date` TEXT, `Is_Completed` TEXT)");
                // Unlike the tables, this has no IF NOT EXISTS, so it expects the index not to
                // exist yet. Being unique, it rejects a second UserAlbum row with the same
                // non-null Album_ID. In SQLite, NULL values do not clash in a unique index.
                _db.c("CREATE UNIQUE INDEX `index_UserAlbum_Album_ID` ON `UserAlbum` (`Album_ID`)");
                _db.c("CREATE TABLE IF NOT EXISTS `AlbumPhoto` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Photo_ID` TEXT, `Caption` TEXT, `Captured_Date` TEXT, `IsCoverPhoto` INTEGER NOT NULL, `StoragePath` TEXT, `SequenceNumber` INTEGER NOT NULL, `AlbumID` TEXT)");
                // room_master_table holds a single row with id 42. INSERT OR REPLACE overwrites
                // that row instead of adding a second one.
                _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This string must equal the first string passed to x after the callback.
                _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d4a52c8a8b137b948db31c19d769e21c\")");
            }

            @Override
            public final void c(android.arch.b.a.c_2 _db) {
                MyDatabase_Impl.this.b = _db;
                // Sets up the invalidation tracker once per database
                n _invalidationTracker = MyDatabase_Impl.this.d;
                // Locking on the tracker and checking f makes this setup run at most once per
                // tracker. A second call only logs.
                synchronized (_invalidationTracker) {
                    if (_invalidationTracker.f) {
                        Log.e("ROOM", "Invalidation tracker is initialized twice :/.");
                    } else {
                        _db.a();
                        try {
                            // temp_store = MEMORY keeps the TEMP table below in memory rather than
                            // in a temporary file.
                            _db.c("PRAGMA temp_store = MEMORY;");
                            _db.c("PRAGMA recursive_triggers='ON';");
                            // AUTOINCREMENT gives each logged row a version higher than every
                            // earlier one.
                            _db.c("CREATE TEMP TABLE room_table_modification_log"
                                    + "(version INTEGER PRIMARY KEY AUTOINCREMENT, table_id INTEGER)");
                            _db.d();
                        } finally {
                            // Placed in finally so that _db.c() runs even when one of the
                            // statements above throws.
                            _db.c();
                        }
                        _invalidationTracker.a(_db);
                        // Keeps only the newest row for each table_id. For example, rows (version
                        // 1, table 0), (2, 0) and (3, 1) leave versions 2 and 3.
                        _invalidationTracker.g = _db.a("DELETE FROM room_table_modification_log WHERE version NOT"
                                + " IN( SELECT MAX(version) FROM room_table_modification_log GROUP BY table_id)");
                        // Set last, so if a statement above throws, f stays false and a later open
                        // runs the setup again.
                        _invalidationTracker.f = true;
                    }
                }
                if (MyDatabase_Impl.this.f != null) {
                    int _size = MyDatabase_Impl.this.f.size();
                    for (int _i = 0; _i < _size; _i++) {
                        MyDatabase_Impl.this.f.get(_i);
                    }
                }
            }

            // Compares each table with its expected layout and throws IllegalStateException, with
            // both descriptions, at the first mismatch. The third argument is true exactly for the
            // NOT NULL columns. The fourth is 1 only on the primary key column.
            @Override
            public final void d(android.arch.b.a.c_2 _db) {
                final HashMap<String, android.arch.b.b.c.b_2.a_2> _columnsAlbum =
                        new HashMap<String, android.arch.b.b.c.b_2.a_2>(14);
                _columnsAlbum.put("id", new android.arch.b.b.c.b_2.a_2("id", "INTEGER", true, 1));
                _columnsAlbum.put("isCreated", new android.arch.b.b.c.b_2.a_2("isCreated", "INTEGER", true, 0));
                _columnsAlbum.put("userId", new android.arch.b.b.c.b_2.a_2("userId", "TEXT", false, 0));
                _columnsAlbum.put("album_name", new android.arch.b.b.c.b_2.a_2("album_name", "TEXT", false, 0));
                _columnsAlbum.put("cover", new android.arch.b.b.c.b_2.a_2("cover", "TEXT", false, 0));
                _columnsAlbum.put("cropImage", new android.arch.b.b.c.b_2.a_2("cropImage", "TEXT", false, 0));
                _columnsAlbum.put("images", new android.arch.b.b.c.b_2.a_2("images", "TEXT", false, 0));
                _columnsAlbum.put("dates", new android.arch.b.b.c.b_2.a_2("dates", "TEXT", false, 0));
                _columnsAlbum.put("captions", new android.arch.b.b.c.b_2.a_2("captions", "TEXT", false, 0));
                _columnsAlbum.put("imageByteArray", new android.arch.b.b.c.b_2.a_2("imageByteArray", "BLOB", false, 0));
                _columnsAlbum.put("cover_page", new android.arch.b.b.c.b_2.a_2("cover_page", "TEXT", false, 0));
                _columnsAlbum.put("cover_page_pdf", new android.arch.b.b.c.b_2.a_2("cover_page_pdf", "TEXT", false, 0));
                _columnsAlbum.put("album_pdf", new android.arch.b.b.c.b_2.a_2("album_pdf", "TEXT", false, 0));
                _columnsAlbum.put("pdf_pages", new android.arch.b.b.c.b_2.a_2("pdf_pages", "TEXT", false, 0));
                // These sets are empty because Album has no foreign keys or indices. Adding either
                // to the CREATE statement needs a matching entry here.
                final HashSet<android.arch.b.b.c.b_2.b_3> _foreignKeysAlbum = new HashSet<android.arch.b.b.c.b_2.b_3>(0);
                final HashSet<android.arch.b.b.c.b_2.d_2> _indicesAlbum = new HashSet<android.arch.b.b.c.b_2.d_2>(0);
                final android.arch.b.b.c.b_2 _infoAlbum = new android.arch.b.b.c.b_2("Album", _columnsAlbum, _foreignKeysAlbum, _indicesAlbum);
                final android.arch.b.b.c.b_2 _existingAlbum = android.arch.b.b.c.b_2.a(_db, "Album");
                if (!_infoAlbum.equals(_existingAlbum)) {
                    throw new IllegalStateException("Migration didn't properly handle Album(com.welribex.database.Album.Album).\n"
                            + " Expected:\n" + _infoAlbum + "\n"
                            + " Found:\n" + _existingAlbum);
                }
                final HashMap<String, android.arch.b.b.c.b_2.a_2> _columnsUser =
                        new HashMap<String, android.arch.b.b.c.b_2.a_2>(11);
                _columnsUser.put("ID", new android.arch.b.b.c.b_2.a_2("ID", "INTEGER", true, 1));
                _columnsUser.put("Name", new android.arch.b.b.c.b_2.a_2("Name", "TEXT", false, 0));
                _columnsUser.put("PhoneNumber", new android.arch.b.b.c.b_2.a_2("PhoneNumber", "TEXT", false, 0));
                _columnsUser.put("Email", new android.arch.b.b.c.b_2.a_2("Email", "TEXT", false, 0));
                _columnsUser.put("RegistrationType", new android.arch.b.b.c.b_2.a_2("RegistrationType", "TEXT",
                        false, 0));
                _columnsUser.put("AccessToken", new android.arch.b.b.c.b_2.a_2("AccessToken", "TEXT", false, 0));
                _columnsUser.put("CURRENT_LOGIN", new android.arch.b.b.c.b_2.a_2("CURRENT_LOGIN", "TEXT", false, 0));
                _columnsUser.put("SelectImageOverlayVisited",
                        new android.arch.b.b.c.b_2.a_2("SelectImageOverlayVisited", "TEXT", false, 0));
                _columnsUser.put("BookOverlayVisited", new android.arch.b.b.c.b_2.a_2("BookOverlayVisited", "TEXT",
                        false, 0));
                _columnsUser.put("PhotoEditOverlayVisited",
                        new android.arch.b.b.c.b_2.a_2("PhotoEditOverlayVisited", "TEXT", false, 0));
                _columnsUser.put("PhotoReorderOverlayVisited",
                        new android.arch.b.b.c.b_2.a_2("PhotoReorderOverlayVisited", "TEXT", false, 0));
                final HashSet<android.arch.b.b.c.b_2.b_3> _foreignKeysUser = new HashSet<android.arch.b.b.c.b_2.b_3>(0);
                final HashSet<android.arch.b.b.c.b_2.d_2> _indicesUser = new HashSet<android.arch.b.b.c.b_2.d_2>(0);
                final android.arch.b.b.c.b_2 _infoUser = new android.arch.b.b.c.b_2("User", _columnsUser, _foreignKeysUser, _indicesUser);
                final android.arch.b.b.c.b_2 _existingUser = android.arch.b.b.c.b_2.a(_db, "User");
                if (!_infoUser.equals(_existingUser)) {
                    throw new IllegalStateException("Migration didn't properly handle User(com.welribex.database.User).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                final HashMap<String, android.arch.b.b.c.b_2.a_2> _columnsUserAlbum =
                        new HashMap<String, android.arch.b.b.c.b_2.a_2>(6);
                _columnsUserAlbum.put("ID", new android.arch.b.b.c.b_2.a_2("ID", "INTEGER", true, 1));
                _columnsUserAlbum.put("User_ID", new android.arch.b.b.c.b_2.a_2("User_ID", "INTEGER", true, 0));
                _columnsUserAlbum.put("Album_ID", new android.arch.b.b.c.b_2.a_2("Album_ID", "TEXT", false, 0));
                _columnsUserAlbum.put("Album_Name", new android.arch.b.b.c.b_2.a_2("Album_Name", "TEXT", false, 0));
                _columnsUserAlbum.put("Created_Date", new android.arch.b.b.c.b_2.a_2("Created_Date", "TEXT", false, 0));
                _columnsUserAlbum.put("Is_Completed", new android.arch.b.b.c.b_2.a_2("Is_Completed", "TEXT", false, 0));
                final HashSet<android.arch.b.b.c.b_2.b_3> _foreignKeysUserAlbum = new HashSet<android.arch.b.b.c.b_2.b_3>(0);
                final HashSet<android.arch.b.b.c.b_2.d_2> _indicesUserAlbum = new HashSet<android.arch.b.b.c.b_2.d_2>(1);
                // The name, the uniqueness flag and the column list must match the CREATE UNIQUE
                // INDEX statement in b.
                _indicesUserAlbum.add(new android.arch.b.b.c.b_2.d_2("index_UserAlbum_Album_ID", true, Arrays.asList("Album_ID")));
                final android.arch.b.b.c.b_2 _infoUserAlbum = new android.arch.b.b.c.b_2("UserAlbum", _columnsUserAlbum, _foreignKeysUserAlbum, _indicesUserAlbum);
                final android.arch.b.b.c.b_2 _existingUserAlbum = android.arch.b.b.c.b_2.a(_db, "UserAlbum");
                if (!_infoUserAlbum.equals(_existingUserAlbum)) {
                    throw new IllegalStateException("Migration didn't properly handle UserAlbum(com.welribex.database.UserAlbum).\n"
                            + " Expected:\n" + _infoUserAlbum + "\n"
                            + " Found:\n" + _existingUserAlbum);
                }
                final HashMap<String, android.arch.b.b.c.b_2.a_2> _columnsAlbumPhoto =
                        new HashMap<String, android.arch.b.b.c.b_2.a_2>(8);
                _columnsAlbumPhoto.put("ID", new android.arch.b.b.c.b_2.a_2("ID", "INTEGER", true, 1));
                _columnsAlbumPhoto.put("Photo_ID", new android.arch.b.b.c.b_2.a_2("Photo_ID", "TEXT", false, 0));
                _columnsAlbumPhoto.put("Caption", new android.arch.b.b.c.b_2.a_2("Caption", "TEXT", false, 0));
                _columnsAlbumPhoto.put("Captured_Date", new android.arch.b.b.c.b_2.a_2("Captured_Date", "TEXT", false, 0));
                _columnsAlbumPhoto.put("IsCoverPhoto", new android.arch.b.b.c.b_2.a_2("IsCoverPhoto", "INTEGER", true, 0));
                _columnsAlbumPhoto.put("StoragePath", new android.arch.b.b.c.b_2.a_2("StoragePath", "TEXT", false, 0));
                _columnsAlbumPhoto.put("SequenceNumber", new android.arch.b.b.c.b_2.a_2("SequenceNumber", "INTEGER", true, 0));
                _columnsAlbumPhoto.put("AlbumID", new android.arch.b.b.c.b_2.a_2("AlbumID", "TEXT", false, 0));
                final HashSet<android.arch.b.b.c.b_2.b_3> _foreignKeysAlbumPhoto = new HashSet<android.arch.b.b.c.b_2.b_3>(0);
                final HashSet<android.arch.b.b.c.b_2.d_2> _indicesAlbumPhoto = new HashSet<android.arch.b.b.c.b_2.d_2>(0);
                final android.arch.b.b.c.b_2 _infoAlbumPhoto = new android.arch.b.b.c.b_2("AlbumPhoto", _columnsAlbumPhoto, _foreignKeysAlbumPhoto, _indicesAlbumPhoto);
                final android.arch.b.b.c.b_2 _existingAlbumPhoto = android.arch.b.b.c.b_2.a(_db, "AlbumPhoto");
                if (!_infoAlbumPhoto.equals(_existingAlbumPhoto)) {
                    throw new IllegalStateException("Migration didn't properly handle AlbumPhoto(com.welribex.database.AlbumPhoto).\n"
                            + " Expected:\n" + _infoAlbumPhoto + "\n"
                            + " Found:\n" + _existingAlbumPhoto);
                }
            }
        }, "d4a52c8a8b137b948db31c19d769e21c", "6b236a61e01a0f3e1553f642578d5f02");
        final Context context = configuration.b;
        final android.arch.b.a.d_2.b_2.a_2 builder = new android.arch.b.a.d_2.b_2.a_2(context);
        builder.b = configuration.c;
        builder.c = openHelper;
        if (builder.c == null) {
            throw new IllegalArgumentException("Must set a callback to create the configuration.");
        }
        if (builder.a == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final android.arch.b.a.d_2.b_2 _sqliteConfig = new android.arch.b.a.d_2.b_2(builder.a, builder.b, builder.c);
        return configuration.a.a(_sqliteConfig);
    }

    /**
     * Deletes every row from all four tables. DELETE without WHERE leaves the AUTOINCREMENT
     * counters in sqlite_sequence untouched, so new ids continue after the old highest value.
     */
    @Override
    public final void b() {
        super.d();
        final android.arch.b.a.c_2 _db = c.b();
        try {
            super.e();
            _db.c("DELETE FROM `Album`");
            _db.c("DELETE FROM `User`");
            _db.c("DELETE FROM `UserAlbum`");
            _db.c("DELETE FROM `AlbumPhoto`");
            super.g();
        } finally {
            // The finally block runs even when a DELETE throws, so the checkpoint and the VACUUM
            // step still happen.
            super.f();
            // The statement's result is closed at once; only the FULL checkpoint of the
            // write-ahead log is wanted.
            _db.b("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM runs only when _db.e() returns false. It rebuilds the file to release the
            // space freed by the deletes.
            if (!_db.e()) {
                _db.c("VACUUM");
            }
        }
    }

    /**
     * Lazy creation with a double check: one AlbumDaoImpl per database object, built on the first
     * call and shared after that. The lock is taken only while the field is still null.
     */
    @Override
    public final AlbumDao i() {
        if (albumDao != null) {
            return albumDao;
        } else {
            synchronized(this) {
                if(albumDao == null) {
                    albumDao = new AlbumDaoImpl(this);
                }
                return albumDao;
            }
        }
    }

    @Override
    public final UserDao j() {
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
    public final UserAlbumDao k() {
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

    @Override
    public final AlbumPhotoDao l() {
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
