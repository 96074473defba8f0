/*
 * Room implementation of ExpenseTypeDao for the expense_types table, built the same way: one
 * insertion adapter and one shared DELETE compiled in the constructor, per-call transactions for
 * writes, an outer transaction in replaceAll, and a LiveData query that reruns when expense_types
 * changes. The boolean imageRequired field travels through the imageRequired column as an integer,
 * converted in bind on the way in and in mapCursor on the way out.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.distribution.ToggleRecord;
import androidx.room.util.DBUtil;

public final class ExpenseTypeDaoImpl extends ExpenseTypeDao {
  private final RoomDatabase database;

  private final androidx.room.EntityInsertionAdapter<ToggleRecord> insertionAdapter;

  private final androidx.room.SharedSQLiteStatement deleteAllStatement;

  public ExpenseTypeDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new androidx.room.EntityInsertionAdapter<ToggleRecord>(database) {
      @Override
      public String createQuery() {
        // Every value, __id included, is bound as given; with INSERT OR REPLACE a row that clashes
        // with an existing one on a unique constraint replaces it instead of failing.
        return "INSERT OR REPLACE INTO `expense_types` (`__id`,`id`,`name`,`imageRequired`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ToggleRecord value) {
        // Fields map onto columns by position: __id from getRowId, id from getId, name from
        // getName, imageRequired from getImageRequired.
        if (value.getRowId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getRowId());
        }
        if (value.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getId());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        // Booleans are stored as 1/0
        final Integer _tmp;
        // A null flag stays NULL rather than becoming 0; for example true binds 1, false binds 0,
        // and null binds NULL.
        if (value.getImageRequired() == null) {
          _tmp = null;
        } else {
          _tmp = value.getImageRequired() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
      }
    };
    this.deleteAllStatement = new androidx.room.SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM expense_types";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // The shared DELETE statement is borrowed here and released in finally even if
    // executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void replaceAll(final List<ToggleRecord> serviceCategories) {
    // Nested transactions from deleteAll and insert join this one, so a failing insert rolls back
    // the delete as well.
    database.beginTransaction();
    try {
      super.replaceAll(serviceCategories);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<ToggleRecord>> getAll() {
    final String _sql = "SELECT * FROM expense_types";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData reruns the callable each time expense_types is invalidated, building a fresh
    // list.
    return database.getInvalidationTracker().createLiveData(new String[] {
        "expense_types"
    }, false, new Callable<List<ToggleRecord>>() {
      @Override
      public List<ToggleRecord> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<ToggleRecord> _result = new ArrayList<ToggleRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(mapCursor(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the pooled query back when the callable is collected, as it must stay usable for
        // every rerun.
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final List<ToggleRecord> serviceCategories) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(serviceCategories);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  private ToggleRecord mapCursor(final Cursor _cursor) {
    // A column index of -1 means the column is absent and its field keeps the value the new
    // ToggleRecord starts with.
    final int _cursorIndexOfRootId = _cursor.getColumnIndex("__id");
    final int _cursorIndexOfParentId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfLabel = _cursor.getColumnIndex("name");
    final int _cursorIndexOfEnabled = _cursor.getColumnIndex("imageRequired");
    final ToggleRecord _item;
    _item = new ToggleRecord();
    final Long _tmpRootId;
    if (_cursorIndexOfRootId != -1) {
      if (_cursor.isNull(_cursorIndexOfRootId)) {
        _tmpRootId = null;
      } else {
        _tmpRootId = _cursor.getLong(_cursorIndexOfRootId);
      }
      _item.setRowId(_tmpRootId);
    }
    final Long _tmpParentId;
    if (_cursorIndexOfParentId != -1) {
      if (_cursor.isNull(_cursorIndexOfParentId)) {
        _tmpParentId = null;
      } else {
        _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
      }
      _item.setId(_tmpParentId);
    }
    final String _tmpLabel;
    if (_cursorIndexOfLabel != -1) {
      _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
      _item.setName(_tmpLabel);
    }
    final Boolean _tmpEnabled;
    if (_cursorIndexOfEnabled != -1) {
      final Integer _tmp;
      if (_cursor.isNull(_cursorIndexOfEnabled)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
      }
      if (_tmp == null) {
        _tmpEnabled = null;
      } else {
        // Any nonzero value reads as true, so a stored 2 gives true, 0 gives false, and NULL gives
        // null.
        _tmpEnabled = _tmp != 0;
      }
      _item.setImageRequired(_tmpEnabled);
    }
    return _item;
  }
}
