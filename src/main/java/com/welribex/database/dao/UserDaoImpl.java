/*
 * Persists User records in the User table and reads them back through Room's database and
 * statement helpers. The constructor builds two reusable statement adapters, one for INSERT OR
 * REPLACE and one for an UPDATE keyed by ID, each copying the eleven User fields into numbered
 * placeholders in column order. insert and update each run their adapter inside a transaction on
 * the shared __db. getLoggedInUser and getUserById run a SELECT, map the first row's columns onto
 * a new User, and return null when no row matches.
 */
package com.welribex.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.welribex.database.User;

public final class UserDaoImpl implements UserDao {
    /**
     * Shared database handle; both adapters and both queries run against it, so the transactions
     * begun here cover the adapter writes.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and reused for every insert; holds the insert SQL and the bind
     * order for a User.
     */
    private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

    /**
     * Built once in the constructor; writes every column of the row whose ID equals the User's id.
     */
    private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

    public UserDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The adapter is tied to __db, so its prepared statement comes from the same database that
        // insert wraps in a transaction.
        this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
            @Override
            public final String createQuery() {
                // OR REPLACE means inserting a User whose ID already exists overwrites that whole
                // row instead of failing; bind fills the eleven placeholders in exactly this
                // column order.
                return "INSERT OR REPLACE INTO `User`(`ID`,`Name`,`PhoneNumber`,`Email`,`RegistrationType`,`AccessToken`,`CURRENT_LOGIN`,`SelectImageOverlayVisited`,`BookOverlayVisited`,`PhotoEditOverlayVisited`,`PhotoReorderOverlayVisited`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, User value) {
                // Bind indices start at 1 and follow the column list: 1 is ID, 2 is Name, and so
                // on up to 11 for PhotoReorderOverlayVisited. id is bound with bindLong and has no
                // null branch.
                stmt.bindLong(1, value.id);
                // Each nullable string field is checked first because bindString does not accept
                // null; a null field is stored as SQL NULL instead.
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                if (value.phoneNumber == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.phoneNumber);
                }
                if (value.email == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.email);
                }
                if (value.registrationType == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.registrationType);
                }
                if (value.accessToken == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.accessToken);
                }
                if (value.currentLogin == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.currentLogin);
                }
                if (value.selectImageOverlayVisited == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.selectImageOverlayVisited);
                }
                if (value.bookOverlayVisited == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.bookOverlayVisited);
                }
                if (value.photoEditOverlayVisited == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.photoEditOverlayVisited);
                }
                if (value.photoReorderOverlayVisited == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.photoReorderOverlayVisited);
                }
            }
        };
        this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
            @Override
            public final String createQuery() {
                // The row is found by its ID, the last bind index; every column is written.
                return "UPDATE OR ABORT `User` SET `ID` = ?,`Name` = ?,`PhoneNumber` = ?,`Email` = ?,`RegistrationType` = ?,`AccessToken` = ?,`CURRENT_LOGIN` = ?,`SelectImageOverlayVisited` = ?,`BookOverlayVisited` = ?,`PhotoEditOverlayVisited` = ?,`PhotoReorderOverlayVisited` = ? WHERE `ID` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, User value) {
                // Index 1 sets the ID column to the same value that index 12 uses to find the row,
                // so the row's ID itself stays unchanged.
                stmt.bindLong(1, value.id);
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                if (value.phoneNumber == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.phoneNumber);
                }
                if (value.email == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.email);
                }
                if (value.registrationType == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.registrationType);
                }
                if (value.accessToken == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.accessToken);
                }
                if (value.currentLogin == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.currentLogin);
                }
                if (value.selectImageOverlayVisited == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.selectImageOverlayVisited);
                }
                if (value.bookOverlayVisited == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.bookOverlayVisited);
                }
                if (value.photoEditOverlayVisited == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.photoEditOverlayVisited);
                }
                if (value.photoReorderOverlayVisited == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.photoReorderOverlayVisited);
                }
                // Fills the WHERE placeholder. An unbound placeholder is NULL in SQLite, and `ID =
                // NULL` matches no row, so this binding is what lets the update find its target.
                stmt.bindLong(12, value.id);
            }
        };
    }

    @Override
    public final void insert(User user) {
        // The write commits only if setTransactionSuccessful is reached; if the adapter throws,
        // endTransaction in the finally block rolls the insert back and the exception propagates
        // to the caller.
        __db.beginTransaction();
        try {
            __insertionAdapterOfUser.insert(user);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void update(User user) {
        __db.beginTransaction();
        try {
            // handle runs the UPDATE for this one User; when no row has that ID it changes nothing
            // and raises no error. OR ABORT makes a constraint violation throw, which skips
            // setTransactionSuccessful so the transaction rolls back.
            __updateAdapterOfUser.handle(user);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final User getLoggedInUser() {
        // CURRENT_LOGIN is compared as text, so only rows holding exactly the string 'true' match;
        // values such as 'TRUE' or '1' do not.
        final String _sql = "SELECT * FROM User WHERE CURRENT_LOGIN = 'true'";
        // The query has no placeholders, so the argument count is 0; the pooled statement is
        // handed back by release in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up once before any row is read; getColumnIndexOrThrow
            // throws if a column is missing, and the finally block still closes the cursor.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
            final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("PhoneNumber");
            final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("Email");
            final int _cursorIndexOfRegistrationType = _cursor.getColumnIndexOrThrow("RegistrationType");
            final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("AccessToken");
            final int _cursorIndexOfCurrentLogin = _cursor.getColumnIndexOrThrow("CURRENT_LOGIN");
            final int _cursorIndexOfSelectImageOverlayVisited = _cursor.getColumnIndexOrThrow("SelectImageOverlayVisited");
            final int _cursorIndexOfBookOverlayVisited = _cursor.getColumnIndexOrThrow("BookOverlayVisited");
            final int _cursorIndexOfPhotoEditOverlayVisited = _cursor.getColumnIndexOrThrow("PhotoEditOverlayVisited");
            final int _cursorIndexOfPhotoReorderOverlayVisited = _cursor.getColumnIndexOrThrow("PhotoReorderOverlayVisited");
            final User _result;
            // Only the first row is read. With no matching row the result is null, so callers must
            // check for null; if several rows match, the query sets no order, so which one is
            // returned is not fixed.
            if(_cursor.moveToFirst()) {
                _result = new User();
                // ID is read with getInt although it is written with bindLong, so stored IDs are
                // expected to fit in an int.
                _result.id = _cursor.getInt(_cursorIndexOfId);
                // getString returns null for SQL NULL, so fields the adapters stored as NULL come
                // back as null.
                _result.name = _cursor.getString(_cursorIndexOfName);
                _result.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                _result.email = _cursor.getString(_cursorIndexOfEmail);
                _result.registrationType = _cursor.getString(_cursorIndexOfRegistrationType);
                _result.accessToken = _cursor.getString(_cursorIndexOfAccessToken);
                _result.currentLogin = _cursor.getString(_cursorIndexOfCurrentLogin);
                _result.selectImageOverlayVisited = _cursor.getString(_cursorIndexOfSelectImageOverlayVisited);
                _result.bookOverlayVisited = _cursor.getString(_cursorIndexOfBookOverlayVisited);
                _result.photoEditOverlayVisited = _cursor.getString(_cursorIndexOfPhotoEditOverlayVisited);
                _result.photoReorderOverlayVisited = _cursor.getString(_cursorIndexOfPhotoReorderOverlayVisited);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs on both the return path and the exception path, closing the cursor before the
            // statement goes back to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final User getUserById(int userId) {
        final String _sql = "SELECT * FROM User WHERE ID = ?";
        // One placeholder, filled on the next line with userId at index 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, userId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
            final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("PhoneNumber");
            final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("Email");
            final int _cursorIndexOfRegistrationType = _cursor.getColumnIndexOrThrow("RegistrationType");
            final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("AccessToken");
            final int _cursorIndexOfCurrentLogin = _cursor.getColumnIndexOrThrow("CURRENT_LOGIN");
            final int _cursorIndexOfSelectImageOverlayVisited = _cursor.getColumnIndexOrThrow("SelectImageOverlayVisited");
            final int _cursorIndexOfBookOverlayVisited = _cursor.getColumnIndexOrThrow("BookOverlayVisited");
            final int _cursorIndexOfPhotoEditOverlayVisited = _cursor.getColumnIndexOrThrow("PhotoEditOverlayVisited");
            final int _cursorIndexOfPhotoReorderOverlayVisited = _cursor.getColumnIndexOrThrow("PhotoReorderOverlayVisited");
            final User _result;
            // Same mapping as getLoggedInUser: for userId 5 and a stored row with ID 5, a filled
            // User is returned; with no such row, null.
            if(_cursor.moveToFirst()) {
                _result = new User();
                _result.id = _cursor.getInt(_cursorIndexOfId);
                _result.name = _cursor.getString(_cursorIndexOfName);
                _result.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                _result.email = _cursor.getString(_cursorIndexOfEmail);
                _result.registrationType = _cursor.getString(_cursorIndexOfRegistrationType);
                _result.accessToken = _cursor.getString(_cursorIndexOfAccessToken);
                _result.currentLogin = _cursor.getString(_cursorIndexOfCurrentLogin);
                _result.selectImageOverlayVisited = _cursor.getString(_cursorIndexOfSelectImageOverlayVisited);
                _result.bookOverlayVisited = _cursor.getString(_cursorIndexOfBookOverlayVisited);
                _result.photoEditOverlayVisited = _cursor.getString(_cursorIndexOfPhotoEditOverlayVisited);
                _result.photoReorderOverlayVisited = _cursor.getString(_cursorIndexOfPhotoReorderOverlayVisited);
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
