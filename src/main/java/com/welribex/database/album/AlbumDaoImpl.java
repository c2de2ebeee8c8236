/*
 * Maps AlbumEntity objects to rows of the Album table and back, using Room's support statements.
 * The constructor builds one insert adapter, one delete adapter and thirteen reusable statements,
 * and every write method follows the same pattern: acquire its statement, bind the arguments, run
 * it inside a transaction, then release it. List fields pass through StringListConverter when
 * written and when read, so a list stored by insertAlbum or an update method comes back the same
 * way from getAlbumById and getCreatedAlbums. A row's isCreated flag decides what reaches it:
 * field updates and getCreatedAlbums act only on rows at 1, which markCreated sets, and
 * deleteUncreatedAlbums removes rows still at 0.
 */
package com.welribex.database.album;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.welribex.database.StringListConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the `Album` table. Rows start as drafts with isCreated=0 and become visible to
 * the per-field updates and to getCreatedAlbums only after markCreated sets isCreated=1;
 * deleteUncreatedAlbums purges the remaining drafts.
 */
public final class AlbumDaoImpl implements AlbumDao{
  /**
   * Every adapter and statement below is built against this database, and every write method opens
   * and ends its transaction on it, so all writes share its connection and locking.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole entity, with all fourteen columns, in one statement; insertAlbum is its only
   * user here.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAlbumEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAlbumEntity;

  /**
   * Each SharedSQLiteStatement may hand the same compiled statement back on later acquire() calls,
   * so each method that uses one must release it before that statement can be reused.
   */
  private final SharedSQLiteStatement __updateAlbumNameStatement;

  private final SharedSQLiteStatement __updateCoverStatement;

  private final SharedSQLiteStatement __updateCoverPageStatement;

  private final SharedSQLiteStatement __updateCoverPagePdfStatement;

  private final SharedSQLiteStatement __updateAlbumPdfStatement;

  private final SharedSQLiteStatement __updateCropImageStatement;

  private final SharedSQLiteStatement __updateImagesStatement;

  private final SharedSQLiteStatement __updateDateStatement;

  private final SharedSQLiteStatement __updateCaptionsStatement;

  private final SharedSQLiteStatement __updatePdfPagesStatement;

  private final SharedSQLiteStatement __updateCreatedStatement;

  private final SharedSQLiteStatement __deleteUncreatedStatement;

  /**
   * Only builds the adapters and statements; no SQL runs here, because each createQuery is called
   * the first time its statement is needed.
   */
  public AlbumDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlbumEntity = new EntityInsertionAdapter<AlbumEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list must stay in the same order as bind indices 1..14 below. nullif turns an
        // id of 0 into NULL, so a fresh entity is inserted under an id SQLite picks, while a
        // non-zero id matching an existing row replaces that whole row.
        return "INSERT OR REPLACE INTO `Album`(`id`,`isCreated`,`userId`,`album_name`,`cover`,`cropImage`,`images`,`dates`,`captions`,`imageByteArray`,`cover_page`,`cover_page_pdf`,`album_pdf`,`pdf_pages`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlbumEntity value) {
        // Bound as given; a value of 0 becomes NULL through nullif in the SQL above.
        stmt.bindLong(1, value.id);
        // Stored exactly as set on the entity, so inserting an entity whose isCreated is already 1
        // makes the row visible to the field updates and to getCreatedAlbums without a markCreated
        // call.
        stmt.bindLong(2, value.isCreated);
        // A null userId is stored as NULL, and both reads compare userId with `=`, so such a row
        // is never returned by either query.
        if (value.userId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.userId);
        }
        // Binds through getDisplayName(), while the queries below write the albumName field
        // directly, so the two must stay consistent for a round trip.
        if (value.getDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          // Example: an entity with albumName null or "" is stored with album_name "My Album", so
          // getAlbumById then returns albumName "My Album" rather than the value that was
          // inserted.
          stmt.bindString(4, value.getDisplayName());
        }
        if (value.cover == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.cover);
        }
        if (value.cropImage == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.cropImage);
        }
        // List columns are stored as one string each; whenever the converter returns null, the
        // column is written as NULL.
        final String _tmp = StringListConverter.fromStringList(value.images);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final String _tmp_1 = StringListConverter.fromStringList(value.dates);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final String _tmp_2 = StringListConverter.fromStringList(value.captions);
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        // The raw bytes go into the row unchanged as a blob, alongside the string columns.
        if (value.imageByteArray == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindBlob(10, value.imageByteArray);
        }
        if (value.coverPage == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.coverPage);
        }
        if (value.coverPagePdf == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.coverPagePdf);
        }
        if (value.albumPdf == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.albumPdf);
        }
        final String _tmp_3 = StringListConverter.fromStringList(value.pdfPages);
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_3);
        }
      }
    };
    this.__deletionAdapterOfAlbumEntity = new EntityDeletionOrUpdateAdapter<AlbumEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches by id alone, so only value.id needs to be set on the passed entity.
        return "DELETE FROM `Album` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlbumEntity value) {
        // Insert turns an id of 0 into NULL, so no row written through this DAO has id 0, and
        // deleting an entity that was never saved removes nothing.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAlbumNameStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every per-field update is guarded by isCreated=1, so it changes nothing for a draft row
        // or an unknown id, and gives no error.
        return "UPDATE Album set album_name=? where id=? AND isCreated=1";
      }
    };
    this.__updateCoverStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE Album set cover=? where id=? AND isCreated=1";
      }
    };
    this.__updateCoverPageStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE Album set cover_page=? where id=? AND isCreated=1";
      }
    };
    this.__updateCoverPagePdfStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE Album set cover_page_pdf=? where id=? AND isCreated=1";
      }
    };
    this.__updateAlbumPdfStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE Album set album_pdf=? where id=? AND isCreated=1";
      }
    };
    this.__updateCropImageStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This SET uses the exact column name cropImage, which is also the name insert and the
        // reads use.
        return "UPDATE Album SET cropImage=? where id=? AND isCreated=1";
      }
    };
    this.__updateImagesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The whole converted list replaces the column in one write, so concurrent callers
        // updating the same row keep only the last list.
        return "UPDATE Album SET images = ? WHERE id = ? AND isCreated=1";
      }
    };
    this.__updateDateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE Album SET dates = ? WHERE id = ? AND isCreated=1";
      }
    };
    this.__updateCaptionsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE Album SET captions = ? WHERE id = ? AND isCreated=1";
      }
    };
    this.__updatePdfPagesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE Album SET pdf_pages = ? WHERE id = ? AND isCreated=1";
      }
    };
    this.__updateCreatedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No isCreated guard, so calling this on an already created row is harmless.
        return "UPDATE Album SET isCreated = 1 WHERE id = ?";
      }
    };
    this.__deleteUncreatedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes drafts of every user, not just the current one.
        return "DELETE FROM Album where isCreated=0";
      }
    };
  }

  /**
   * For an entity with id 0 this returns the new generated key, which callers then pass as an int
   * to markCreated and to the update methods. For a nonzero id it returns that id, because REPLACE
   * keeps the given key and overwrites every column of the old row.
   */
  @Override
  public long insertAlbum(AlbumEntity album) {
    // setTransactionSuccessful() is reached only when the write did not throw; endTransaction() runs on every path through finally.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAlbumEntity.insertAndReturnId(album);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the DELETE for the entity's id inside its own transaction; an id with no matching row
   * deletes nothing and does not throw.
   */
  @Override
  public void deleteAlbum(AlbumEntity album) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfAlbumEntity.handle(album);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Null albumName clears the column. Has no effect unless the row already has isCreated=1.
   */
  @Override
  public void updateAlbumName(int id, String albumName) {
    // The statement is acquired before the transaction starts, so a failure in acquire leaves no
    // transaction open.
    final SupportSQLiteStatement _stmt = __updateAlbumNameStatement.acquire();
    __db.beginTransaction();
    try {
      if (albumName == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, albumName);
      }
      // The int id is widened to long for binding; ids returned by insertAlbum above the int range
      // could not be passed here.
      _stmt.bindLong(2, id);
      // The count of changed rows is not returned, so a caller gets no signal whether the row was
      // a draft, missing, or updated.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement taken from acquire() is passed back here in finally, so this also happens when
      // execution throws.
      __updateAlbumNameStatement.release(_stmt);
    }
  }

  /**
   * Follows the same acquire, bind, execute, release order as updateAlbumName; a null url stores
   * NULL in cover.
   */
  @Override
  public void updateCover(int id, String url) {
    final SupportSQLiteStatement _stmt = __updateCoverStatement.acquire();
    __db.beginTransaction();
    try {
      if (url == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, url);
      }
      _stmt.bindLong(2, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateCoverStatement.release(_stmt);
    }
  }

  /**
   * Writes cover_page for a created row; null clears it.
   */
  @Override
  public void updateCoverPage(int id, String url) {
    final SupportSQLiteStatement _stmt = __updateCoverPageStatement.acquire();
    __db.beginTransaction();
    try {
      if (url == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, url);
      }
      _stmt.bindLong(2, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateCoverPageStatement.release(_stmt);
    }
  }

  /**
   * Writes cover_page_pdf for a created row; null clears it.
   */
  @Override
  public void updateCoverPagePdf(int id, String coverPagePdf) {
    final SupportSQLiteStatement _stmt = __updateCoverPagePdfStatement.acquire();
    __db.beginTransaction();
    try {
      if (coverPagePdf == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, coverPagePdf);
      }
      _stmt.bindLong(2, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateCoverPagePdfStatement.release(_stmt);
    }
  }

  /**
   * Writes album_pdf for a created row; null clears it.
   */
  @Override
  public void updateAlbumPdf(int id, String albumPdf) {
    final SupportSQLiteStatement _stmt = __updateAlbumPdfStatement.acquire();
    __db.beginTransaction();
    try {
      if (albumPdf == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, albumPdf);
      }
      _stmt.bindLong(2, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateAlbumPdfStatement.release(_stmt);
    }
  }

  /**
   * Writes cropImage for a created row; null clears it.
   */
  @Override
  public void updateCropImage(int id, String url) {
    final SupportSQLiteStatement _stmt = __updateCropImageStatement.acquire();
    __db.beginTransaction();
    try {
      if (url == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, url);
      }
      _stmt.bindLong(2, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateCropImageStatement.release(_stmt);
    }
  }

  /**
   * The list is stored whole, replacing any previous value; there is no per-element update. As
   * with the other field updates, a draft row is left unchanged.
   */
  @Override
  public void updateImages(int id, ArrayList<String> images) {
    final SupportSQLiteStatement _stmt = __updateImagesStatement.acquire();
    __db.beginTransaction();
    try {
      // The conversion runs inside the open transaction, so if the converter throws, the finally
      // block ends the transaction without marking it successful and nothing is written.
      final String _tmp = StringListConverter.fromStringList(images);
      if (_tmp == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, _tmp);
      }
      _stmt.bindLong(2, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateImagesStatement.release(_stmt);
    }
  }

  /**
   * Uses the statement held in __updateDateStatement, which writes the dates column; the whole
   * list is replaced.
   */
  @Override
  public void updateDates(int id, ArrayList<String> dates) {
    final SupportSQLiteStatement _stmt = __updateDateStatement.acquire();
    __db.beginTransaction();
    try {
      final String _tmp = StringListConverter.fromStringList(dates);
      if (_tmp == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, _tmp);
      }
      _stmt.bindLong(2, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateDateStatement.release(_stmt);
    }
  }

  /**
   * Replaces the captions column as one converted string; a row still at isCreated=0 keeps its old
   * value.
   */
  @Override
  public void updateCaptions(int id, ArrayList<String> captions) {
    final SupportSQLiteStatement _stmt = __updateCaptionsStatement.acquire();
    __db.beginTransaction();
    try {
      final String _tmp = StringListConverter.fromStringList(captions);
      if (_tmp == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, _tmp);
      }
      _stmt.bindLong(2, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateCaptionsStatement.release(_stmt);
    }
  }

  /**
   * Replaces the pdf_pages column as one converted string for a created row.
   */
  @Override
  public void updatePdfPages(int id, ArrayList<String> pdfPages) {
    final SupportSQLiteStatement _stmt = __updatePdfPagesStatement.acquire();
    __db.beginTransaction();
    try {
      final String _tmp = StringListConverter.fromStringList(pdfPages);
      if (_tmp == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, _tmp);
      }
      _stmt.bindLong(2, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updatePdfPagesStatement.release(_stmt);
    }
  }

  /**
   * Must run before any of the field updates above can touch this row.
   */
  @Override
  public void markCreated(int newId) {
    // The parameter is the row's id, normally the value insertAlbum returned.
    final SupportSQLiteStatement _stmt = __updateCreatedStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, newId);
      // Calling this for an id with no row changes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateCreatedStatement.release(_stmt);
    }
  }

  /**
   * Returns null when no row has both this id and this userId. A null userId is bound as NULL, and
   * `userId = NULL` never matches in SQL, so the result is then always null.
   */
  @Override
  public AlbumEntity getAlbumById(int albumId, String userId) {
    // Unlike getCreatedAlbums, this query does not filter on isCreated, so a draft row is returned
    // as long as both id and userId match.
    final String _sql = "SELECT * FROM Album where id=? AND userId=?";
    // Takes a pooled query sized for two arguments; the finally block below hands it back with
    // release().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumId);
    _argIndex = 2;
    if (userId == null) {
      // binding type 1 marks the argument as NULL
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The cursor is closed in finally on every path, including when a column lookup throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks a column, so
      // renaming a column must be mirrored in these names.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIsCreated = _cursor.getColumnIndexOrThrow("isCreated");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfAlbumName = _cursor.getColumnIndexOrThrow("album_name");
      final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
      final int _cursorIndexOfCropImage = _cursor.getColumnIndexOrThrow("cropImage");
      final int _cursorIndexOfImages = _cursor.getColumnIndexOrThrow("images");
      final int _cursorIndexOfDates = _cursor.getColumnIndexOrThrow("dates");
      final int _cursorIndexOfCaptions = _cursor.getColumnIndexOrThrow("captions");
      final int _cursorIndexOfImageByteArray = _cursor.getColumnIndexOrThrow("imageByteArray");
      final int _cursorIndexOfCoverPage = _cursor.getColumnIndexOrThrow("cover_page");
      final int _cursorIndexOfCoverPagePdf = _cursor.getColumnIndexOrThrow("cover_page_pdf");
      final int _cursorIndexOfAlbumPdf = _cursor.getColumnIndexOrThrow("album_pdf");
      final int _cursorIndexOfPdfPages = _cursor.getColumnIndexOrThrow("pdf_pages");
      final AlbumEntity _result;
      // Only the first row is read; id is expected to be unique, so at most one row matches.
      if(_cursor.moveToFirst()) {
        final AlbumEntity _tmp;
        _tmp = new AlbumEntity();
        // Reads use the same column names the insert writes, so each field maps back to where it
        // was stored.
        _tmp.id = _cursor.getInt(_cursorIndexOfId);
        _tmp.isCreated = _cursor.getInt(_cursorIndexOfIsCreated);
        // A NULL column comes back as null from getString, so an album read from the database can
        // carry null fields that were never set.
        _tmp.userId = _cursor.getString(_cursorIndexOfUserId);
        _tmp.albumName = _cursor.getString(_cursorIndexOfAlbumName);
        _tmp.cover = _cursor.getString(_cursorIndexOfCover);
        _tmp.cropImage = _cursor.getString(_cursorIndexOfCropImage);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfImages);
        // Stored list strings go back through the same converter used when writing.
        _tmp.images = StringListConverter.toStringList(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDates);
        _tmp.dates = StringListConverter.toStringList(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfCaptions);
        _tmp.captions = StringListConverter.toStringList(_tmp_3);
        final byte[] _tmp_4;
        // getBlob returns null for a NULL column, so imageByteArray is null when no bytes were
        // stored.
        _tmp_4 = _cursor.getBlob(_cursorIndexOfImageByteArray);
        _tmp.imageByteArray = _tmp_4;
        _tmp.coverPage = _cursor.getString(_cursorIndexOfCoverPage);
        _tmp.coverPagePdf = _cursor.getString(_cursorIndexOfCoverPagePdf);
        _tmp.albumPdf = _cursor.getString(_cursorIndexOfAlbumPdf);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfPdfPages);
        _tmp.pdfPages = StringListConverter.toStringList(_tmp_5);
        _result = _tmp;
      } else {
        // Signals that no album with this id belongs to this user.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, so the pooled query is not handed back
      // while the cursor still reads from it.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No user filter; drafts belonging to every user are lost.
   */
  @Override
  public void deleteUncreatedAlbums() {
    // Takes no arguments; the statement has nothing to bind.
    final SupportSQLiteStatement _stmt = __deleteUncreatedStatement.acquire();
    __db.beginTransaction();
    try {
      // Every row with isCreated=0 is removed in one statement, including drafts that callers may
      // still hold an id for, whose later markCreated then finds no row.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteUncreatedStatement.release(_stmt);
    }
  }

  @Override
  public List<AlbumEntity> getCreatedAlbums(String currentUser) {
    // There is no ORDER BY, so the list comes back in whatever order SQLite returns the rows.
    final String _sql = "SELECT * FROM Album where userId=? AND isCreated=1";
    // Pooled query with one argument slot, released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentUser == null) {
      // binding type 1 marks the argument as NULL
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUser);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIsCreated = _cursor.getColumnIndexOrThrow("isCreated");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfAlbumName = _cursor.getColumnIndexOrThrow("album_name");
      final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
      final int _cursorIndexOfCropImage = _cursor.getColumnIndexOrThrow("cropImage");
      final int _cursorIndexOfImages = _cursor.getColumnIndexOrThrow("images");
      final int _cursorIndexOfDates = _cursor.getColumnIndexOrThrow("dates");
      final int _cursorIndexOfCaptions = _cursor.getColumnIndexOrThrow("captions");
      final int _cursorIndexOfImageByteArray = _cursor.getColumnIndexOrThrow("imageByteArray");
      final int _cursorIndexOfCoverPage = _cursor.getColumnIndexOrThrow("cover_page");
      final int _cursorIndexOfCoverPagePdf = _cursor.getColumnIndexOrThrow("cover_page_pdf");
      final int _cursorIndexOfAlbumPdf = _cursor.getColumnIndexOrThrow("album_pdf");
      final int _cursorIndexOfPdfPages = _cursor.getColumnIndexOrThrow("pdf_pages");
      // Pre-sized to the row count so the list does not grow while filling.
      final List<AlbumEntity> _result = new ArrayList<AlbumEntity>(_cursor.getCount());
      // moveToNext from the initial position visits every row, including the first; with no rows
      // the loop body never runs.
      while(_cursor.moveToNext()) {
        final AlbumEntity _item;
        _item = new AlbumEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.isCreated = _cursor.getInt(_cursorIndexOfIsCreated);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.albumName = _cursor.getString(_cursorIndexOfAlbumName);
        _item.cover = _cursor.getString(_cursorIndexOfCover);
        _item.cropImage = _cursor.getString(_cursorIndexOfCropImage);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfImages);
        _item.images = StringListConverter.toStringList(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDates);
        _item.dates = StringListConverter.toStringList(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCaptions);
        _item.captions = StringListConverter.toStringList(_tmp_2);
        final byte[] _tmp_3;
        _tmp_3 = _cursor.getBlob(_cursorIndexOfImageByteArray);
        _item.imageByteArray = _tmp_3;
        _item.coverPage = _cursor.getString(_cursorIndexOfCoverPage);
        _item.coverPagePdf = _cursor.getString(_cursorIndexOfCoverPagePdf);
        _item.albumPdf = _cursor.getString(_cursorIndexOfAlbumPdf);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfPdfPages);
        _item.pdfPages = StringListConverter.toStringList(_tmp_4);
        // Each row becomes a new entity; rows with equal ids cannot occur because id is the
        // primary key.
        _result.add(_item);
      }
      // With no matching rows this is an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
