/*
 * Stores Lookup image records in the rx_survey table through Room, implementing LookupDao. Each
 * Lookup maps to six columns: its Calendar passes through DateConverter and its Boolean flag is
 * stored as 0 or 1. insert and upsert share one INSERT OR REPLACE adapter, so both overwrite rows
 * they clash with. delete and deleteById run shared DELETE statements, and every write opens its
 * own transaction. getAll returns LiveData ordered by calendar, newest first, which reloads
 * whenever rx_survey changes.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.converter.DateConverter;
import app.distribution.Lookup;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class QuavoLorDaoImpl implements LookupDao {
  private final RoomDatabase database;

  /**
   * insert and upsert share this adapter. They differ only in passing one entity or a list.
   */
  private final EntityInsertionAdapter<Lookup> insertAdapter;

  /**
   * Holds the DELETE with no WHERE clause, used by delete() to empty rx_survey.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Its single placeholder is the __id to match. deleteById binds that placeholder on each call
   * before running the statement.
   */
  private final SharedSQLiteStatement deleteByIdStatement;

  public QuavoLorDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<Lookup>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `rx_survey` (`__id`,`guid`,`calendar`,`thumbnailImagePath`,`imagePath`,`imageSavedFromApp`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Lookup entity) {
        // getId fills the __id column. Lookup has no separate id column.
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.getId());
        }
        if (entity.getGuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getGuid());
        }
        // DateConverter.toTimestamp turns the Calendar into a Long for storage. When it returns
        // null, the column is set to NULL.
        final Long _tmp = DateConverter.toTimestamp(entity.getCalendar());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (entity.getThumbnailImagePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getThumbnailImagePath());
        }
        if (entity.getImagePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getImagePath());
        }
        // The Boolean is stored as 1 for true, 0 for false and NULL for null.
        final Integer _tmp_1 = entity.getImageSavedFromApp() == null ? null : (entity.getImageSavedFromApp() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<Lookup>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `rx_survey` SET `__id` = ?,`guid` = ?,`calendar` = ?,`thumbnailImagePath` = ?,`imagePath` = ?,`imageSavedFromApp` = ? WHERE `__id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Lookup entity) {
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.getId());
        }
        if (entity.getGuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getGuid());
        }
        final Long _tmp = DateConverter.toTimestamp(entity.getCalendar());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (entity.getThumbnailImagePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getThumbnailImagePath());
        }
        if (entity.getImagePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getImagePath());
        }
        final Integer _tmp_1 = entity.getImageSavedFromApp() == null ? null : (entity.getImageSavedFromApp() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        if (entity.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, entity.getId());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM rx_survey";
        return _query;
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM rx_survey WHERE __id=?";
        return _query;
      }
    };
  }

  /**
   * Maps the current cursor row to a Lookup by column name. Columns absent from the cursor (index
   * -1) are skipped.
   */
  private Lookup readQuavoLor(final Cursor cursor) {
    final int _columnIndexOfRecordId = cursor.getColumnIndex("__id");
    final int _columnIndexOfGuid = cursor.getColumnIndex("guid");
    final int _columnIndexOfCalendar = cursor.getColumnIndex("calendar");
    final int _columnIndexOfThumbnailImagePath = cursor.getColumnIndex("thumbnailImagePath");
    final int _columnIndexOfImagePath = cursor.getColumnIndex("imagePath");
    final int _columnIndexOfImageSavedFromApp = cursor.getColumnIndex("imageSavedFromApp");
    final Lookup _item = new Lookup();
    if (_columnIndexOfRecordId != -1) {
      final Long _tmpRecordId;
      if (cursor.isNull(_columnIndexOfRecordId)) {
        _tmpRecordId = null;
      } else {
        _tmpRecordId = cursor.getLong(_columnIndexOfRecordId);
      }
      _item.setId(_tmpRecordId);
    }
    if (_columnIndexOfGuid != -1) {
      final String _tmpGuid;
      _tmpGuid = cursor.getString(_columnIndexOfGuid);
      _item.setGuid(_tmpGuid);
    }
    if (_columnIndexOfCalendar != -1) {
      final Long _tmp;
      if (cursor.isNull(_columnIndexOfCalendar)) {
        _tmp = null;
      } else {
        _tmp = cursor.getLong(_columnIndexOfCalendar);
      }
      // The raw Long, or null when the column is NULL, is passed to DateConverter.toCalendar, so
      // the handling of a missing date is left to the converter.
      _item.setCalendar(DateConverter.toCalendar(_tmp));
    }
    if (_columnIndexOfThumbnailImagePath != -1) {
      final String _tmpThumbnailImagePath;
      _tmpThumbnailImagePath = cursor.getString(_columnIndexOfThumbnailImagePath);
      _item.setThumbnailImagePath(_tmpThumbnailImagePath);
    }
    if (_columnIndexOfImagePath != -1) {
      final String _tmpImagePath;
      _tmpImagePath = cursor.getString(_columnIndexOfImagePath);
      _item.setImagePath(_tmpImagePath);
    }
    if (_columnIndexOfImageSavedFromApp != -1) {
      final Boolean _tmpImageSavedFromApp;
      final Integer _tmp_1;
      if (cursor.isNull(_columnIndexOfImageSavedFromApp)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getInt(_columnIndexOfImageSavedFromApp);
      }
      // Any non-zero integer reads back as true, so 1 or 2 both give true. 0 gives false and NULL
      // gives null.
      _tmpImageSavedFromApp = _tmp_1 == null ? null : _tmp_1 != 0;
      _item.setImageSavedFromApp(_tmpImageSavedFromApp);
    }
    return _item;
  }

  @Override
  public LiveData<List<Lookup>> getAll() {
    // Rows come newest timestamp first. SQLite sorts NULL below every number, so rows without a
    // calendar come last. For example, timestamps 200, NULL and 100 are returned as 200, 100,
    // NULL.
    final String _sql = "SELECT * FROM rx_survey ORDER BY calendar DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData reloads the sorted list each time rx_survey is invalidated, including after
    // insert, upsert, delete or deleteById commits.
    return database.getInvalidationTracker().createLiveData(new String[]{"rx_survey"}, false, new Callable<List<Lookup>>() {
      @Override
      public List<Lookup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<Lookup> _result = new ArrayList<Lookup>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Lookup _item;
            _item = readQuavoLor(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteById(final Long id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and __id=NULL is never true, so the call then deletes nothing.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, id);
    }
    database.beginTransaction();
    try {
      // Deletes every row whose __id equals the bound id. An id that matches no row deletes
      // nothing and still commits.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // The statement is released in finally, after the transaction ends, so the shared slot is
      // freed even if the delete throws.
      deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public void insert(final Lookup lookup) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // A Lookup that clashes with an existing row on a unique key replaces that row instead of
      // failing.
      insertAdapter.insert(lookup);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      // Removes every record from rx_survey in one statement.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void upsert(final List<Lookup> records) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The list is written element by element in list order within one transaction. If two
      // elements clash on a unique key, the later one wins. Any failure rolls back the whole list.
      insertAdapter.insert(records);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
