/*
 * Reads and writes AlbumPhoto rows through a RoomDatabase to implement AlbumPhotoDao. The
 * constructor builds an insertion adapter and a deletion adapter once, and insert, insertAll and
 * delete run them inside a transaction. Each of the three queries acquires a pooled statement and
 * binds the album id. It then copies each cursor row field by field into a new AlbumPhoto, and
 * closes the cursor and releases the statement in a finally block. Column indexes are looked up by
 * name on every call, so a renamed column fails when the query runs.
 */
package com.welribex.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.welribex.database.AlbumPhoto;

import java.util.ArrayList;
import java.util.List;

public final class AlbumPhotoDaoImpl implements AlbumPhotoDao {

    private final RoomDatabase database;

    /**
     * Shared by insert and insertAll; both write through the same INSERT OR REPLACE statement
     * built in the constructor.
     */
    private final EntityInsertionAdapter __insertionAdapter;

    private final EntityDeletionOrUpdateAdapter __deletionAdapter;

    public AlbumPhotoDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<AlbumPhoto>(__db) {
            @Override
            public final String createQuery() {
                // An id of 0 is sent as NULL through nullif, so an object whose id was never set
                // does not store 0 as its key. Any other id is written as given, and OR REPLACE
                // replaces a row that clashes on a unique key. The order of the eight placeholders
                // must match the bind indexes below.
                return "INSERT OR REPLACE INTO `AlbumPhoto`(`ID`,`Photo_ID`,`Caption`,`Captured_Date`,`IsCoverPhoto`,`StoragePath`,`SequenceNumber`,`AlbumID`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, AlbumPhoto value) {
                // Indexes 1 to 8 follow the column list in createQuery. String fields bind NULL
                // when they are null, while the int fields and the boolean are always bound.
                stmt.bindLong(1, value.id);
                if (value.photoId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.photoId);
                }
                if (value.caption == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.caption);
                }
                if (value.capturedDate == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.capturedDate);
                }
                final int _tmp;
                // The boolean is stored as 1 or 0. The readers below turn any nonzero value back
                // into true, so a stored 2 would also read as true.
                _tmp = value.isCoverPhoto ? 1 : 0;
                stmt.bindLong(5, _tmp);
                if (value.storagePath == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.storagePath);
                }
                stmt.bindLong(7, value.sequenceNumber);
                if (value.albumId == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.albumId);
                }
            }
        };
        // Deletes by ID alone. The other fields of the passed object are ignored, and an ID with
        // no matching row deletes nothing.
        this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<AlbumPhoto>(__db) {
            @Override
            public final String createQuery() {
                return "DELETE FROM `AlbumPhoto` WHERE `ID` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, AlbumPhoto value) {
                stmt.bindLong(1, value.id);
            }
        };
    }

    @Override
    public final List<AlbumPhoto> getPhotosByAlbumId(String albumId) {
        final String _sql = "SELECT * FROM AlbumPhoto WHERE AlbumID = ? AND SequenceNumber != " +
                "-1";
        // The second argument is the number of bind arguments and must match the count of ? in
        // _sql.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null albumId binds NULL, and because AlbumID = NULL is never true in SQL, the query
        // then returns no rows.
        if (albumId == null) {
            // marks the first argument as bound to NULL
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, albumId);
        }
        final Cursor _cursor = this.database.query(_statement);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent from
            // the result, so a schema change fails here instead of reading the wrong column.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
            final int _cursorIndexOfPhotoId = _cursor.getColumnIndexOrThrow("Photo_ID");
            final int _cursorIndexOfCaption = _cursor.getColumnIndexOrThrow("Caption");
            final int _cursorIndexOfCapturedDate = _cursor.getColumnIndexOrThrow("Captured_Date");
            final int _cursorIndexOfIsCoverPhoto = _cursor.getColumnIndexOrThrow("IsCoverPhoto");
            final int _cursorIndexOfStoragePath = _cursor.getColumnIndexOrThrow("StoragePath");
            final int _cursorIndexOfSequenceNumber = _cursor.getColumnIndexOrThrow(
                    "SequenceNumber");
            final int _cursorIndexOfAlbumId = _cursor.getColumnIndexOrThrow("AlbumID");
            // getCount sizes the list up front. When no row matches, the method returns an empty
            // list, never null.
            final List<AlbumPhoto> _result = new ArrayList<AlbumPhoto>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AlbumPhoto _item;
                _item = new AlbumPhoto();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.photoId = _cursor.getString(_cursorIndexOfPhotoId);
                _item.caption = _cursor.getString(_cursorIndexOfCaption);
                _item.capturedDate = _cursor.getString(_cursorIndexOfCapturedDate);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsCoverPhoto);
                _item.isCoverPhoto = _tmp != 0;
                _item.storagePath = _cursor.getString(_cursorIndexOfStoragePath);
                _item.sequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
                _item.albumId = _cursor.getString(_cursorIndexOfAlbumId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // These run even if reading a row throws. The cursor is closed first, then release
            // hands the statement back to the pool, and it must not be used after that.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final void insert(AlbumPhoto albumPhoto) {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back.
        this.database.beginTransaction();
        try {
            this.__insertionAdapter.insert(albumPhoto);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertAll(List<AlbumPhoto> albumPhotos) {
        // All rows go in one transaction, so a failure on any row rolls back the whole list.
        this.database.beginTransaction();
        try {
            this.__insertionAdapter.insert(albumPhotos);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final AlbumPhoto getUnsequencedPhoto(String albumId) {
        // Matches the row or rows for the album whose SequenceNumber is exactly -1.
        final String _sql = "SELECT * FROM AlbumPhoto WHERE AlbumID = ? AND SequenceNumber = -1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (albumId == null) {
            // marks the first argument as bound to NULL
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, albumId);
        }
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
            final int _cursorIndexOfPhotoId = _cursor.getColumnIndexOrThrow("Photo_ID");
            final int _cursorIndexOfCaption = _cursor.getColumnIndexOrThrow("Caption");
            final int _cursorIndexOfCapturedDate = _cursor.getColumnIndexOrThrow("Captured_Date");
            final int _cursorIndexOfIsCoverPhoto = _cursor.getColumnIndexOrThrow("IsCoverPhoto");
            final int _cursorIndexOfStoragePath = _cursor.getColumnIndexOrThrow("StoragePath");
            final int _cursorIndexOfSequenceNumber = _cursor.getColumnIndexOrThrow(
                    "SequenceNumber");
            final int _cursorIndexOfAlbumId = _cursor.getColumnIndexOrThrow("AlbumID");
            final AlbumPhoto _result;
            // Only the first row is read. No match gives null, and if several rows qualify the
            // rest are ignored, with no ORDER BY to decide which one comes first.
            if (_cursor.moveToFirst()) {
                _result = new AlbumPhoto();
                _result.id = _cursor.getInt(_cursorIndexOfId);
                _result.photoId = _cursor.getString(_cursorIndexOfPhotoId);
                _result.caption = _cursor.getString(_cursorIndexOfCaption);
                _result.capturedDate = _cursor.getString(_cursorIndexOfCapturedDate);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsCoverPhoto);
                _result.isCoverPhoto = _tmp != 0;
                _result.storagePath = _cursor.getString(_cursorIndexOfStoragePath);
                _result.sequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
                _result.albumId = _cursor.getString(_cursorIndexOfAlbumId);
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
    public final void delete(AlbumPhoto albumPhoto) {
        // Same transaction pattern as insert: a throw inside handle skips setTransactionSuccessful
        // and rolls back.
        this.database.beginTransaction();
        try {
            __deletionAdapter.handle(albumPhoto);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final AlbumPhoto getCoverPhoto(String albumId) {
        final String _sql = "SELECT * FROM AlbumPhoto WHERE AlbumID = ? AND SequenceNumber != -1 " +
                "AND IsCoverPhoto = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (albumId == null) {
            // marks the first argument as bound to NULL
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, albumId);
        }
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
            final int _cursorIndexOfPhotoId = _cursor.getColumnIndexOrThrow("Photo_ID");
            final int _cursorIndexOfCaption = _cursor.getColumnIndexOrThrow("Caption");
            final int _cursorIndexOfCapturedDate = _cursor.getColumnIndexOrThrow("Captured_Date");
            final int _cursorIndexOfIsCoverPhoto = _cursor.getColumnIndexOrThrow("IsCoverPhoto");
            final int _cursorIndexOfStoragePath = _cursor.getColumnIndexOrThrow("StoragePath");
            final int _cursorIndexOfSequenceNumber = _cursor.getColumnIndexOrThrow(
                    "SequenceNumber");
            final int _cursorIndexOfAlbumId = _cursor.getColumnIndexOrThrow("AlbumID");
            final AlbumPhoto _result;
            // If more than one sequenced photo in the album is flagged as cover, only the first
            // row the cursor yields is returned. No match gives null.
            if (_cursor.moveToFirst()) {
                _result = new AlbumPhoto();
                _result.id = _cursor.getInt(_cursorIndexOfId);
                _result.photoId = _cursor.getString(_cursorIndexOfPhotoId);
                _result.caption = _cursor.getString(_cursorIndexOfCaption);
                _result.capturedDate = _cursor.getString(_cursorIndexOfCapturedDate);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsCoverPhoto);
                _result.isCoverPhoto = _tmp != 0;
                _result.storagePath = _cursor.getString(_cursorIndexOfStoragePath);
                _result.sequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
                _result.albumId = _cursor.getString(_cursorIndexOfAlbumId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
