/*
 * Reads and writes UserAlbum rows through a RoomDatabase to implement UserAlbumDao. The
 * constructor prepares an insert-or-replace adapter and a delete-by-ID adapter, which insert and
 * delete use inside transactions. The three queries each acquire a pooled statement and copy
 * matching rows into new UserAlbum objects. They close the cursor and release the statement even
 * when reading fails. Completion is kept as a string, so queries compare Is_Completed with the
 * literals 'true' and 'false'.
 */
package com.welribex.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.welribex.database.UserAlbum;

import java.util.ArrayList;
import java.util.List;

public final class UserAlbumDaoImpl implements UserAlbumDao {

    private final RoomDatabase database;

    private final EntityInsertionAdapter __insertionAdapter;

    private final EntityDeletionOrUpdateAdapter __deletionAdapter;

    public UserAlbumDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<UserAlbum>(__db) {
            @Override
            public final String createQuery() {
                // An id of 0 is sent as NULL through nullif rather than stored as 0. Any other id
                // is written as given, and OR REPLACE replaces a row that clashes on a unique key.
                return "INSERT OR REPLACE INTO `UserAlbum`(`ID`,`User_ID`,`Album_ID`,`Album_Name`," +
                        "`Created_Date`,`Is_Completed`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, UserAlbum value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.userId);
                if (value.albumId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.albumId);
                }
                if (value.albumName == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.albumName);
                }
                if (value.createdDate == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.createdDate);
                }
                // isCompleted is bound as the string it holds. SQL string comparison here is
                // case-sensitive, so a value such as 'TRUE' or a null leaves the album out of both
                // the completed and the incomplete queries.
                if (value.isCompleted == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.isCompleted);
                }
            }
        };
        // Deletes by ID only. The other fields of the passed album are ignored, and an ID with no
        // row deletes nothing.
        this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<UserAlbum>(__db) {
            @Override
            public final String createQuery() {
                return "DELETE FROM `UserAlbum` WHERE `ID` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, UserAlbum value) {
                stmt.bindLong(1, value.id);
            }
        };
    }

    @Override
    public final UserAlbum getAlbumById(String albumId) {
        final String _sql = "SELECT * FROM UserAlbum WHERE Album_ID = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null albumId binds NULL, and Album_ID = NULL is never true in SQL, so the result is
        // then null.
        if (albumId == null) {
            // marks the first argument as bound to NULL
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, albumId);
        }
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("User_ID");
            final int _cursorIndexOfAlbumId = _cursor.getColumnIndexOrThrow("Album_ID");
            final int _cursorIndexOfAlbumName = _cursor.getColumnIndexOrThrow("Album_Name");
            final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("Created_Date");
            final int _cursorIndexOfIsCompleted = _cursor.getColumnIndexOrThrow("Is_Completed");
            final UserAlbum _result;
            // Only the first matching row is read. No match returns null, and extra rows with the
            // same Album_ID are ignored.
            if (_cursor.moveToFirst()) {
                _result = new UserAlbum();
                _result.id = _cursor.getInt(_cursorIndexOfId);
                _result.userId = _cursor.getInt(_cursorIndexOfUserId);
                _result.albumId = _cursor.getString(_cursorIndexOfAlbumId);
                _result.albumName = _cursor.getString(_cursorIndexOfAlbumName);
                _result.createdDate = _cursor.getString(_cursorIndexOfCreatedDate);
                _result.isCompleted = _cursor.getString(_cursorIndexOfIsCompleted);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final List<UserAlbum> getIncompleteAlbums() {
        // The table name is written in capitals here. SQLite table names are case-insensitive, so
        // this reads the same UserAlbum table. There are no placeholders, hence 0 bind arguments.
        final String _sql = "SELECT * FROM USERALBUM WHERE Is_Completed = 'false'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("User_ID");
            final int _cursorIndexOfAlbumId = _cursor.getColumnIndexOrThrow("Album_ID");
            final int _cursorIndexOfAlbumName = _cursor.getColumnIndexOrThrow("Album_Name");
            final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("Created_Date");
            final int _cursorIndexOfIsCompleted = _cursor.getColumnIndexOrThrow("Is_Completed");
            // getCount sizes the list. With no rows the method returns an empty list, never null.
            final List<UserAlbum> _result = new ArrayList<UserAlbum>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final UserAlbum _item;
                _item = new UserAlbum();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.userId = _cursor.getInt(_cursorIndexOfUserId);
                _item.albumId = _cursor.getString(_cursorIndexOfAlbumId);
                _item.albumName = _cursor.getString(_cursorIndexOfAlbumName);
                _item.createdDate = _cursor.getString(_cursorIndexOfCreatedDate);
                _item.isCompleted = _cursor.getString(_cursorIndexOfIsCompleted);
                _result.add(_item);
            }
            return _result;
        } finally {
            // These run even if a read throws. After release the statement is back in the pool and
            // must not be touched.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final List<UserAlbum> getCompletedAlbumsByUser(int userId) {
        final String _sql = "SELECT * FROM UserAlbum WHERE Is_Completed = 'true' AND User_ID = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // userId is a primitive int, so there is no null case; it is widened to a long for
        // binding.
        _statement.bindLong(1, userId);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("User_ID");
            final int _cursorIndexOfAlbumId = _cursor.getColumnIndexOrThrow("Album_ID");
            final int _cursorIndexOfAlbumName = _cursor.getColumnIndexOrThrow("Album_Name");
            final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("Created_Date");
            final int _cursorIndexOfIsCompleted = _cursor.getColumnIndexOrThrow("Is_Completed");
            final List<UserAlbum> _result = new ArrayList<UserAlbum>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final UserAlbum _item;
                _item = new UserAlbum();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.userId = _cursor.getInt(_cursorIndexOfUserId);
                _item.albumId = _cursor.getString(_cursorIndexOfAlbumId);
                _item.albumName = _cursor.getString(_cursorIndexOfAlbumName);
                _item.createdDate = _cursor.getString(_cursorIndexOfCreatedDate);
                _item.isCompleted = _cursor.getString(_cursorIndexOfIsCompleted);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final void insert(UserAlbum userAlbum) {
        // If the insert throws, the transaction ends without being marked successful and the write
        // is rolled back.
        this.database.beginTransaction();
        try {
            this.__insertionAdapter.insert(userAlbum);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void delete(UserAlbum userAlbum) {
        this.database.beginTransaction();
        try {
            // A throw inside handle skips setTransactionSuccessful, so endTransaction rolls back
            // the delete.
            __deletionAdapter.handle(userAlbum);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
