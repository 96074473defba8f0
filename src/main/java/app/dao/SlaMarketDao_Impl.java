/*
 * Caches market snapshots in the sla_market table, one AuditEntry per row with a marketId, a
 * creation time and a JSON text column. createdAt passes through DateConverter, to a Long for
 * storage and back to a Calendar when read. Each write runs in a transaction: insert writes one
 * entry, deleteAll and deleteByIds remove rows, and replaceWithIds runs the superclass logic as
 * one unit. observeAll streams the whole table as LiveData.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.DateConverter;
import app.distribution.AuditEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SlaMarketDao_Impl extends SlaMarketDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AuditEntry> __insertionAdapterOfSlaMarket;

  // Reusable DELETE statement for deleteAll; it is acquired and released on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SlaMarketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSlaMarket = new EntityInsertionAdapter<AuditEntry>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets an entry whose key is already stored overwrite the earlier snapshot
        // instead of failing.
        return "INSERT OR REPLACE INTO `sla_market` (`marketId`,`createdAt`,`marketEntityJson`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuditEntry value) {
        if (value.getMarketId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getMarketId());
        }
        // createdAt is stored as whatever DateConverter.toTimestamp returns; a null result binds
        // NULL instead of a number.
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getMarketEntityJson() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMarketEntityJson());
        }
      }
    };
    // Created but never kept or used by any method
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE sla_market SET createdAt = ? WHERE marketId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sla_market";
        return _query;
      }
    };
  }

  // Maps marketId to rowId, createdAt to createdAt through DateConverter, and marketEntityJson to
  // label. A column missing from the cursor leaves its property unset.
  private AuditEntry __entityCursorConverter_appDistributionSlaMarketEntity(Cursor cursor) {
    final int _cursorIndexOfMarketId = cursor.getColumnIndex("marketId");
    final int _cursorIndexOfCreatedAt = cursor.getColumnIndex("createdAt");
    final int _cursorIndexOfMarketJson = cursor.getColumnIndex("marketEntityJson");
    final AuditEntry _item = new AuditEntry();
    if (_cursorIndexOfMarketId != -1) {
      if (cursor.isNull(_cursorIndexOfMarketId)) {
        _item.setMarketId(null);
      } else {
        _item.setMarketId(cursor.getLong(_cursorIndexOfMarketId));
      }
    }
    if (_cursorIndexOfCreatedAt != -1) {
      // A NULL column is kept as a null Long and handed to DateConverter.toCalendar, so how a
      // missing timestamp reads back depends on that converter.
      final Long _tmp_1;
      if (cursor.isNull(_cursorIndexOfCreatedAt)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getLong(_cursorIndexOfCreatedAt);
      }
      _item.setCreatedAt(DateConverter.toCalendar(_tmp_1));
    }
    if (_cursorIndexOfMarketJson != -1) {
      final String _tmpLabel;
      _tmpLabel = cursor.getString(_cursorIndexOfMarketJson);
      _item.setMarketEntityJson(_tmpLabel);
    }
    return _item;
  }

  @Override
  public void deleteAll() {
    __db.assertNotMainThread();
    // Borrows the shared statement, runs it in a transaction and returns it in finally, so a
    // failed delete rolls back and does not hold the statement.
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
  public LiveData<List<AuditEntry>> observeAll() {
    final String _sql = "SELECT * FROM sla_market";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Tracking sla_market makes the LiveData re-query after any insert or delete on that table
    // while it is observed.
    return __db.getInvalidationTracker().createLiveData(new String[] {"sla_market"}, false, new Callable<List<AuditEntry>>() {
      @Override
      public List<AuditEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AuditEntry> _result = new ArrayList<AuditEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AuditEntry _item;
            _item = __entityCursorConverter_appDistributionSlaMarketEntity(_cursor);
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
  public void deleteByIds(final List<Long> marketId) {
    __db.assertNotMainThread();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM sla_market where marketId IN (");
    final int _inputSize = marketId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _query = _stringBuilder.toString();
    // Compiled per call because the placeholder count changes, rather than drawn from a shared
    // statement.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_query);
    int _argIndex = 1;
    for (Long _item : marketId) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.execute();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final AuditEntry items) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSlaMarket.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceWithIds(final AuditEntry item, final List<Long> ids) {
    __db.beginTransaction();
    try {
      super.replaceWithIds(item, ids);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
