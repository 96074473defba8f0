/*
 * Keeps EventRecord entries in the appLog table, offering single or batch inserts, paged reads
 * ordered by timeOfLog, and deletion either by age or by id. The insertion adapter and the cursor
 * converter share the same four-column mapping, with the time passed through DateConverter in both
 * directions. Each write runs in its own transaction. Reads return plain lists rather than
 * LiveData, so each call blocks its thread until the query finishes.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.DateConverter;
import app.distribution.EventRecord;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class AppLogDaoImpl extends AppLogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EventRecord> __insertionAdapterOfEventRecord;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AppLogDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventRecord = new EntityInsertionAdapter<EventRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `appLog` (`id`,`logTag`,`timeOfLog`,`logInfo`) VALUES (?,?,?,?)";
      }

      // Columns are bound from these properties: id from getId, logTag from getLogTag,
      // timeOfLog from the timestamp of getTimeOfLog, and logInfo from getLogInfo. Nulls bind
      // NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, EventRecord value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getLogTag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLogTag());
        }
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getTimeOfLog());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getLogInfo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogInfo());
        }
      }
    };
    // The age-based delete keeps one compiled statement with a single placeholder, which is
    // rebound on every call.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM appLog WHERE timeOfLog < ?";
        return _query;
      }
    };
  }

  @Override
  public void upsert(final EventRecord log) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventRecord.insert(log);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<EventRecord> logs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventRecord.insert(logs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Pages through the log oldest first. For example, limit 50 with offset 100 returns the 101st to
   * 150th entries by timeOfLog, and an offset past the end returns an empty list.
   */
  @Override
  public List<EventRecord> getRecords(final int limit, final int offset) {
    final String _sql = "SELECT * FROM appLog ORDER BY timeOfLog ASC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<EventRecord> _result = new ArrayList<EventRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventRecord _item;
        _item = __entityCursorConverter_appDistributionEventRecord(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This one-shot statement goes back to the pool right after use, together with the cursor,
      // unlike the statements held by LiveData queries.
      _statement.release();
    }
  }

  /**
   * Removes entries whose timeOfLog is strictly earlier than timeStamp and returns how many rows
   * were deleted. timeStamp must use the same scale that DateConverter.toTimestamp stores, and
   * rows with a NULL timeOfLog never match the comparison, so they stay.
   */
  @Override
  public int delete(final long timeStamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timeStamp);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void delete(final List<Long> logIds) {
    __db.assertNotSuspendingTransaction();
    // Builds one placeholder per id. For example, three ids give DELETE FROM appLog WHERE id IN
    // (?,?,?), and the ids bind to parameters 1 to 3 in list order.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM appLog WHERE id IN (");
    final int _inputSize = logIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : logIds) {
      // A null id binds NULL, which IN never matches, so it deletes nothing but still takes a
      // parameter slot.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rebuilds an EventRecord from one row. A missing column leaves its property unset, and a NULL
   * timeOfLog reaches DateConverter.toCalendar as null.
   */
  private EventRecord __entityCursorConverter_appDistributionEventRecord(Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfLogTag = cursor.getColumnIndex("logTag");
    final int _cursorIndexOfTimeOfLog = cursor.getColumnIndex("timeOfLog");
    final int _cursorIndexOfLogInfo = cursor.getColumnIndex("logInfo");
    final EventRecord _entity = new EventRecord();

    if (_cursorIndexOfId != -1) {
      _entity.setId(cursor.isNull(_cursorIndexOfId) ? null : cursor.getLong(_cursorIndexOfId));
    }
    if (_cursorIndexOfLogTag != -1) {
      final String _tmp;
      _tmp = cursor.getString(_cursorIndexOfLogTag);
      _entity.setLogTag(_tmp);
    }
    if (_cursorIndexOfTimeOfLog != -1) {
      final Long _tmp_1;
      if (cursor.isNull(_cursorIndexOfTimeOfLog)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getLong(_cursorIndexOfTimeOfLog);
      }
      _entity.setTimeOfLog(DateConverter.toCalendar(_tmp_1));
    }
    if (_cursorIndexOfLogInfo != -1) {
      final String _tmp_2;
      _tmp_2 = cursor.getString(_cursorIndexOfLogInfo);
      _entity.setLogInfo(_tmp_2);
    }
    return _entity;
  }
}
