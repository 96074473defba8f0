/*
 * Keeps SettingRecord rows in the invoice_types table through Room. The adapter upserts lists, a
 * shared statement clears the table, and replaceAll runs the inherited delete-then-insert inside
 * one transaction. getAll returns LiveData that re-reads every row whenever invoice_types is
 * invalidated and converts each row with readCursor. The three Boolean properties are stored as
 * INTEGER 0, 1 or NULL, and bind and readCursor must share the same column order and conversion.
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

import app.distribution.SettingRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InvoiceTypeDao_Impl extends InvoiceTypeDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<SettingRecord> insertionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public InvoiceTypeDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<SettingRecord>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row that collides on a key instead of failing, and the
        // six placeholders follow this column order.
        return "INSERT OR REPLACE INTO `invoice_types` (`__id`,`id`,`isActive`,`name`,`isCashPaymentAllowed`,`isCreditPaymentAllowed`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SettingRecord value) {
        if (value.getRecordId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getRecordId());
        }
        if (value.getParentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getParentId());
        }
        // Booleans become integers for SQLite: true binds 1 and false binds 0. A null property
        // stays NULL through the temporary, so all three states survive the round trip.
        final Integer _tmp;
        if (value.getEnabled() == null) {
          _tmp = null;
        } else {
          _tmp = value.getEnabled() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        if (value.getLabel() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getLabel());
        }
        final Integer _tmp_1;
        if (value.getVisible() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getVisible() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getArchived() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getArchived() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM invoice_types";
        return _query;
      }
    };
  }

  /**
   * Rebuilds a SettingRecord from the current row, and skips any column the result does not
   * contain (index -1).
   */
  private SettingRecord readCursor(Cursor cursor) {
    final int _cursorIndexOfRecordId = cursor.getColumnIndex("__id");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfEnabled = cursor.getColumnIndex("isActive");
    final int _cursorIndexOfLabel = cursor.getColumnIndex("name");
    final int _cursorIndexOfVisible = cursor.getColumnIndex("isCashPaymentAllowed");
    final int _cursorIndexOfArchived = cursor.getColumnIndex("isCreditPaymentAllowed");
    final SettingRecord _item = new SettingRecord();
    if (_cursorIndexOfRecordId != -1) {
      _item.setRecordId(cursor.isNull(_cursorIndexOfRecordId) ? null : cursor.getLong(_cursorIndexOfRecordId));
    }
    if (_cursorIndexOfId != -1) {
      _item.setParentId(cursor.isNull(_cursorIndexOfId) ? null : cursor.getLong(_cursorIndexOfId));
    }
    // Any nonzero integer reads back as true, so a stored 1 or 2 gives true, 0 gives false and
    // NULL gives null.
    if (_cursorIndexOfEnabled != -1) {
      final Integer _tmp;
      if (cursor.isNull(_cursorIndexOfEnabled)) {
        _tmp = null;
      } else {
        _tmp = cursor.getInt(_cursorIndexOfEnabled);
      }
      _item.setEnabled(_tmp == null ? null : _tmp != 0);
    }
    if (_cursorIndexOfLabel != -1) {
      _item.setLabel(cursor.getString(_cursorIndexOfLabel));
    }
    if (_cursorIndexOfVisible != -1) {
      final Integer _tmp_1;
      if (cursor.isNull(_cursorIndexOfVisible)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getInt(_cursorIndexOfVisible);
      }
      _item.setVisible(_tmp_1 == null ? null : _tmp_1 != 0);
    }
    if (_cursorIndexOfArchived != -1) {
      final Integer _tmp_2;
      if (cursor.isNull(_cursorIndexOfArchived)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getInt(_cursorIndexOfArchived);
      }
      _item.setArchived(_tmp_2 == null ? null : _tmp_2 != 0);
    }
    return _item;
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // The shared statement is acquired and then released in finally, so it can be reused even
    // after a failed delete.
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
  public void replaceAll(final List<SettingRecord> records) {
    // deleteAll and insertAll each begin their own transaction, which nests inside this one. If
    // insertAll throws, this outer transaction is never marked successful, so the delete rolls
    // back and the old rows remain.
    this.database.beginTransaction();
    try {
      super.replaceAll(records);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public LiveData<List<SettingRecord>> getAll() {
    final String _sql = "SELECT * FROM invoice_types";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable reruns each time invoice_types is invalidated, and the zero-argument pooled
    // query stays bound until the callable is garbage-collected.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"invoice_types"}, false, new Callable<List<SettingRecord>>() {
      @Override
      public List<SettingRecord> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // An empty table yields an empty list rather than null.
          final List<SettingRecord> _result = new ArrayList<SettingRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SettingRecord _item;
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
  public void insertAll(final List<SettingRecord> records) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Every record is inserted inside this one transaction, so a failure on any element undoes
      // the whole batch.
      this.insertionAdapter.insert(records);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
