/*
 * Keeps ReturnReasonModel rows in the return_reason table through Room. Inserts are upserts,
 * deleteAll clears the table through a shared statement, and replaceAll runs the inherited
 * delete-then-insert as one transaction. getAll exposes every row as LiveData that refreshes
 * whenever return_reason changes, and readCursor must mirror the column order used by bind.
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

import app.distribution.ReturnReasonModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ReturnReasonDao_Impl extends ReturnReasonDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<ReturnReasonModel> insertionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public ReturnReasonDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ReturnReasonModel>(database) {
      @Override
      public String createQuery() {
        // The three placeholders follow this column order, and a key collision replaces the
        // existing row instead of failing.
        return "INSERT OR REPLACE INTO `return_reason` (`__id`,`id`,`reason`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReturnReasonModel value) {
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
        if (value.getReason() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getReason());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM return_reason";
        return _query;
      }
    };
  }

  /**
   * Reads __id into rowId, id into id and reason into reason. It checks isNull before getLong so
   * that NULL does not become 0, and it skips a column whose index is -1.
   */
  private ReturnReasonModel readCursor(Cursor cursor) {
    final int _cursorIndexOfRecordId = cursor.getColumnIndex("__id");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfGroupId = cursor.getColumnIndex("reason");
    final ReturnReasonModel _item = new ReturnReasonModel();
    if (_cursorIndexOfRecordId != -1) {
      _item.setRowId(cursor.isNull(_cursorIndexOfRecordId) ? null : cursor.getLong(_cursorIndexOfRecordId));
    }
    if (_cursorIndexOfId != -1) {
      _item.setId(cursor.isNull(_cursorIndexOfId) ? null : cursor.getLong(_cursorIndexOfId));
    }
    if (_cursorIndexOfGroupId != -1) {
      _item.setReason(cursor.getString(_cursorIndexOfGroupId));
    }
    return _item;
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void replaceAll(final List<ReturnReasonModel> tags) {
    // The nested delete and insert commit together only if both finish. An exception in either
    // leaves the table as it was.
    this.database.beginTransaction();
    try {
      super.replaceAll(tags);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public LiveData<List<ReturnReasonModel>> getAll() {
    final String _sql = "SELECT * FROM return_reason";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns on Room's query executor after every invalidation of return_reason and emits an empty
    // list when the table has no rows.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"return_reason"}, false, new Callable<List<ReturnReasonModel>>() {
      @Override
      public List<ReturnReasonModel> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<ReturnReasonModel> _result = new ArrayList<ReturnReasonModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReturnReasonModel _item;
            _item = readCursor(_cursor);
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
  public void insertAll(final List<ReturnReasonModel> tags) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // A single transaction covers the whole list, so a partial failure leaves none of the new
      // rows behind.
      this.insertionAdapter.insert(tags);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
