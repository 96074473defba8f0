/*
 * Stores QuavoLorType objects in the rx_survey_types table through Room, implementing
 * QuavoLorTypeDao. A three-column INSERT OR REPLACE adapter writes rows and a shared DELETE
 * empties the table, each in its own transaction. replaceAll runs both inside one outer
 * transaction. getAll returns LiveData that reloads and maps rows through readQuavoLorType
 * whenever the table is invalidated.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.distribution.QuavoLorType;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class QuavoLorTypeDaoImpl extends QuavoLorTypeDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<QuavoLorType> insertAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public QuavoLorTypeDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<QuavoLorType>(database) {
      @Override
      public String createQuery() {
        // Bind positions follow this list: 1 for __id from getRowId, 2 for id and 3 for name.
        return "INSERT OR REPLACE INTO `rx_survey_types` (`__id`,`id`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final QuavoLorType entity) {
        // Null wrappers are bound as SQL NULL so that unboxing a missing value cannot throw.
        if (entity.getRowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.getRowId());
        }
        if (entity.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, entity.getId());
        }
        if (entity.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getName());
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM rx_survey_types";
        return _query;
      }
    };
  }

  /**
   * Rebuilds a QuavoLorType from the current cursor row by column name. A missing column (index
   * -1) leaves its field at the constructor default, and NULL ids stay null instead of reading as
   * 0.
   */
  private QuavoLorType readQuavoLorType(final Cursor cursor) {
    final int _columnIndexOfRecordId = cursor.getColumnIndex("__id");
    final int _columnIndexOfParentId = cursor.getColumnIndex("id");
    final int _columnIndexOfName = cursor.getColumnIndex("name");
    final QuavoLorType _item = new QuavoLorType();
    if (_columnIndexOfRecordId != -1) {
      final Long _tmpRowId;
      if (cursor.isNull(_columnIndexOfRecordId)) {
        _tmpRowId = null;
      } else {
        _tmpRowId = cursor.getLong(_columnIndexOfRecordId);
      }
      _item.setRowId(_tmpRowId);
    }
    if (_columnIndexOfParentId != -1) {
      final Long _tmpParentId;
      if (cursor.isNull(_columnIndexOfParentId)) {
        _tmpParentId = null;
      } else {
        _tmpParentId = cursor.getLong(_columnIndexOfParentId);
      }
      _item.setId(_tmpParentId);
    }
    if (_columnIndexOfName != -1) {
      final String _tmpName;
      _tmpName = cursor.getString(_columnIndexOfName);
      _item.setName(_tmpName);
    }
    return _item;
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // The shared compiled DELETE is acquired for this call and handed back in the finally block
    // below.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public void replaceAll(final List<QuavoLorType> value) {
    // The inner transactions of deleteAll and insertAll nest inside this one. A failed insert
    // therefore also undoes the delete and leaves the previous rows in place.
    database.beginTransaction();
    try {
      super.replaceAll(value);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<QuavoLorType>> getAll() {
    final String _sql = "SELECT * FROM rx_survey_types";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // While observed, the LiveData runs the query again after every change to rx_survey_types and
    // posts a fresh list. An empty table gives an empty list.
    return database.getInvalidationTracker().createLiveData(new String[]{"rx_survey_types"}, false, new Callable<List<QuavoLorType>>() {
      @Override
      public List<QuavoLorType> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<QuavoLorType> _result = new ArrayList<QuavoLorType>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuavoLorType _item;
            _item = readQuavoLorType(_cursor);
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
  public void insertAll(final List<QuavoLorType> value) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Each element is written with INSERT OR REPLACE, so a clash on a unique key replaces the
      // old row. An empty list commits without change.
      insertAdapter.insert(value);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
