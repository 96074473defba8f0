/*
 * Room implementation of DailyShiftDao for the daily_shifts table. The constructor builds two
 * reusable statements once: an insertion adapter that maps each UserProfile onto the five columns,
 * and a shared DELETE. Writes each run in their own transaction, and replaceAll opens an outer one
 * so the delete and insert commit or roll back together. getAll returns LiveData that reruns its
 * query whenever Room reports daily_shifts changed, and mapCursor turns each row back into a
 * UserProfile.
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
import app.distribution.UserProfile;
import androidx.room.util.DBUtil;

public final class DailyShiftDaoImpl extends DailyShiftDao {
  private final RoomDatabase database;

  private final androidx.room.EntityInsertionAdapter<UserProfile> insertionAdapter;

  /**
   * One compiled DELETE statement, borrowed with acquire and handed back with release on every
   * deleteAll call.
   */
  private final androidx.room.SharedSQLiteStatement deleteAllStatement;

  public DailyShiftDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new androidx.room.EntityInsertionAdapter<UserProfile>(database) {
      @Override
      public String createQuery() {
        // A zero __id is stored as NULL so that a new row id is assigned
        return "INSERT OR REPLACE INTO `daily_shifts` (`__id`,`id`,`name`,`startTime`,`endTime`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UserProfile value) {
        // getRowId feeds the __id column and is a primitive long, so it is never bound as NULL
        // here. The other columns come from the fields of the same name: id from getId, name from
        // getName, startTime from getStartTime, endTime from getEndTime.
        statement.bindLong(1, value.getRowId());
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
        if (value.getStartTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getEndTime());
        }
      }
    };
    this.deleteAllStatement = new androidx.room.SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM daily_shifts";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; if the update threw it rolls
      // back, and the statement is released either way.
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void replaceAll(final List<UserProfile> schedules) {
    // deleteAll and insert each open their own transaction, which nests inside this one; if insert
    // throws, setTransactionSuccessful is never reached here and the delete is undone too, leaving
    // the old rows in place.
    database.beginTransaction();
    try {
      super.replaceAll(schedules);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<UserProfile>> getAll() {
    final String _sql = "SELECT * FROM daily_shifts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns the callable whenever daily_shifts is invalidated; false means the query is not
    // wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[] {
        "daily_shifts"
    }, false, new Callable<List<UserProfile>>() {
      @Override
      public List<UserProfile> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<UserProfile> _result = new ArrayList<UserProfile>(_cursor.getCount());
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
        // Returns the pooled query object once the callable is garbage collected, since the
        // LiveData may rerun it for as long as it lives.
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final List<UserProfile> schedules) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(schedules);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  private UserProfile mapCursor(final Cursor _cursor) {
    // getColumnIndex returns -1 for a missing column; each field below is then left as the new
    // UserProfile sets it.
    final int _cursorIndexOfTimestamp = _cursor.getColumnIndex("__id");
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    final int _cursorIndexOfStartTime = _cursor.getColumnIndex("startTime");
    final int _cursorIndexOfEndTime = _cursor.getColumnIndex("endTime");
    final UserProfile _item;
    _item = new UserProfile();
    final long _tmpTimestamp;
    if (_cursorIndexOfTimestamp != -1) {
      // __id is read without a null check, unlike id below, which maps NULL to a null Long.
      _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
      _item.setRowId(_tmpTimestamp);
    }
    final Long _tmpUserId;
    if (_cursorIndexOfId != -1) {
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = _cursor.getLong(_cursorIndexOfId);
      }
      _item.setId(_tmpUserId);
    }
    final String _tmpEmail;
    if (_cursorIndexOfName != -1) {
      _tmpEmail = _cursor.getString(_cursorIndexOfName);
      _item.setName(_tmpEmail);
    }
    final String _tmpPhone;
    if (_cursorIndexOfStartTime != -1) {
      _tmpPhone = _cursor.getString(_cursorIndexOfStartTime);
      _item.setStartTime(_tmpPhone);
    }
    final String _tmpDisplayName;
    if (_cursorIndexOfEndTime != -1) {
      _tmpDisplayName = _cursor.getString(_cursorIndexOfEndTime);
      _item.setEndTime(_tmpDisplayName);
    }
    return _item;
  }
}
