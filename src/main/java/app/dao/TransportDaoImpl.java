/*
 * Stores and reads RegionRef rows in the SQLite table transports through Room, using the columns
 * __id, id and name. The constructor builds a replacing insert adapter and a reusable delete-all
 * statement. insert and deleteAll each run in their own transaction. replaceAll wraps the
 * superclass's steps in one transaction so they commit or roll back together. getAll returns
 * LiveData that re-runs the full-table query whenever transports changes, and turns each row into
 * a RegionRef with mapCursorToTransport.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.distribution.RegionRef;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TransportDaoImpl extends TransportDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RegionRef> __insertionAdapterOfTransport;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TransportDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransport = new EntityInsertionAdapter<RegionRef>(__db) {
      @Override
      public String createQuery() {
        // A record that clashes with an existing row on a unique or primary key replaces that row
        // instead of making the insert fail.
        return "INSERT OR REPLACE INTO `transports` (`__id`,`id`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
                       final RegionRef entity) {
        // Placeholders follow the column order in createQuery, and a null getter binds SQL NULL.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getRegionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getRegionId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM transports";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<RegionRef> transports) {
    // Fails on the main thread unless the database allows main-thread queries.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so a failure on any record rolls back all
      // of them.
      __insertionAdapterOfTransport.insert(transports);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotMainThread();
    // Acquired before the transaction and released in finally, so the shared statement is returned
    // even when execute throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.execute();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void replaceAll(final List<RegionRef> transports) {
    // Joins any transaction the caller already holds, so the superclass's steps commit only
    // together with it.
    __db.beginTransaction();
    try {
      super.replaceAll(transports);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads columns by name and skips any column the cursor lacks (index -1), leaving that field at
   * its RegionRef default.
   */
  private RegionRef mapCursorToTransport(final Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("__id");
    final int _cursorIndexOfParentId = cursor.getColumnIndex("id");
    final int _cursorIndexOfLabel = cursor.getColumnIndex("name");
    final RegionRef _result = new RegionRef();
    if (_cursorIndexOfId != -1) {
      final Long _tmp;
      // isNull is checked first so that a stored NULL stays null instead of reading as 0.
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmp = null;
      } else {
        _tmp = cursor.getLong(_cursorIndexOfId);
      }
      _result.setId(_tmp);
    }
    if (_cursorIndexOfParentId != -1) {
      final Long _tmp_1;
      if (cursor.isNull(_cursorIndexOfParentId)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getLong(_cursorIndexOfParentId);
      }
      _result.setRegionId(_tmp_1);
    }
    if (_cursorIndexOfLabel != -1) {
      final String _tmp_2;
      _tmp_2 = cursor.getString(_cursorIndexOfLabel);
      _result.setName(_tmp_2);
    }
    return _result;
  }

  @Override
  public LiveData<List<RegionRef>> getAll() {
    final String _sql = "SELECT * FROM transports";
    // Takes no arguments. The query is held for the LiveData's lifetime and goes back to the pool
    // only when the Callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"transports"}, false, new Callable<List<RegionRef>>() {
      @Override
      public List<RegionRef> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every row is mapped in cursor order with no sorting. An empty table gives an empty
          // list, never null.
          final List<RegionRef> _result = new ArrayList<RegionRef>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RegionRef _item;
            _item = mapCursorToTransport(_cursor);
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
}
