/*
 * Stores and reads RouteHeader objects in the `prescription_types` table through Room. An insert
 * adapter binds each header's rowId, id and name into INSERT OR REPLACE. A shared DELETE clears
 * the table, and each write runs in its own transaction. replaceAll nests the base class's
 * delete-then-insert inside one outer transaction. getAll returns LiveData that maps rows through
 * readRow and refreshes when the table changes.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.distribution.RouteHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PrescriptionTypeDaoImpl extends PrescriptionTypeDao {
  /**
   * Source of transactions, compiled statements and the invalidation tracker used by getAll.
   */
  private final RoomDatabase _db;

  /**
   * Its OR REPLACE statement makes a header with an existing key overwrite the stored row instead
   * of failing the insert.
   */
  private final EntityInsertionAdapter<RouteHeader> __insertionAdapterOfRouteHeader;

  /**
   * A single compiled DELETE shared across calls; every acquire needs a matching release.
   */
  private final SharedSQLiteStatement __deleteAdapter;

  public PrescriptionTypeDaoImpl(RoomDatabase __db) {
    this._db = __db;
    this.__insertionAdapterOfRouteHeader = new EntityInsertionAdapter<RouteHeader>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `prescription_types` (`__id`,`id`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RouteHeader value) {
        // Placeholders are 1-based and follow the column list: rowId goes to `__id`, id to
        // `id`, name to `name`. A null field binds SQL NULL.
        if (value.getRowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRowId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
    this.__deleteAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM prescription_types";
        return _query;
      }
    };
  }

  /**
   * Turns the cursor's current row into a new RouteHeader. getColumnIndex returns -1 for any
   * column not in the result, and that setter is then skipped.
   */
  private RouteHeader readRow(Cursor _cursor) {
    final int _cursorIndexOfRowId = _cursor.getColumnIndex("__id");
    final int _cursorIndexOfRouteId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfTitle = _cursor.getColumnIndex("name");
    final RouteHeader _item;
    _item = new RouteHeader();
    if (_cursorIndexOfRowId != -1) {
      final Long _tmpRowId;
      // Checked before getLong, which would read NULL as 0; a row with __id 9 and id NULL gives
      // rowId 9 and id null.
      if (_cursor.isNull(_cursorIndexOfRowId)) {
        _tmpRowId = null;
      } else {
        _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
      }
      _item.setRowId(_tmpRowId);
    }
    if (_cursorIndexOfRouteId != -1) {
      final Long _tmpRouteId;
      if (_cursor.isNull(_cursorIndexOfRouteId)) {
        _tmpRouteId = null;
      } else {
        _tmpRouteId = _cursor.getLong(_cursorIndexOfRouteId);
      }
      _item.setId(_tmpRouteId);
    }
    if (_cursorIndexOfTitle != -1) {
      final String _tmpTitle;
      // getString returns null for a NULL column, so no separate null check is made for the name.
      _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
      _item.setName(_tmpTitle);
    }
    return _item;
  }

  @Override
  public void deleteAll() {
    // Both finally calls run whether or not the delete throws; setTransactionSuccessful() is
    // reached only if it completes.
    _db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteAdapter.acquire();
    _db.beginTransaction();
    try {
      // Deletes all rows; on an empty table zero rows change and the transaction still commits.
      _stmt.executeUpdateDelete();
      _db.setTransactionSuccessful();
    } finally {
      _db.endTransaction();
      __deleteAdapter.release(_stmt);
    }
  }

  @Override
  public void replaceAll(final List<RouteHeader> items) {
    // The base delete-then-insert runs between beginTransaction() and endTransaction(), and
    // setTransactionSuccessful() is skipped if either step throws.
    _db.beginTransaction();
    try {
      // The deleteAll and insert calls each start a transaction nested in this one. A failure in
      // either leaves the outer transaction unmarked, so the table keeps its previous rows instead
      // of ending up half replaced.
      super.replaceAll(items);
      _db.setTransactionSuccessful();
    } finally {
      _db.endTransaction();
    }
  }

  @Override
  public LiveData<List<RouteHeader>> getAll() {
    final String _sql = "SELECT * FROM prescription_types";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Registering `prescription_types` makes every write to that table re-run the callable for
    // active observers; false keeps the read outside a transaction.
    return _db.getInvalidationTracker().createLiveData(new String[]{"prescription_types"}, false, new Callable<List<RouteHeader>>() {
      @Override
      public List<RouteHeader> call() {
        final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
        try {
          // Sized from the row count; an empty table produces an empty list, never null.
          final List<RouteHeader> _result = new ArrayList<RouteHeader>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RouteHeader _item = readRow(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The finally closes the cursor even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Each invalidation re-runs this same statement, so it is returned to the pool only when
        // the callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final List<RouteHeader> items) {
    // Room's check that this blocking call is not made while a coroutine-based transaction is
    // active.
    _db.assertNotSuspendingTransaction();
    _db.beginTransaction();
    try {
      // setTransactionSuccessful() follows only if insert(items) returns normally for the whole
      // list.
      __insertionAdapterOfRouteHeader.insert(items);
      // Marked successful only once the whole list is written; one failing header rolls back all
      // of them, and an empty list commits with no rows added.
      _db.setTransactionSuccessful();
    } finally {
      _db.endTransaction();
    }
  }
}
