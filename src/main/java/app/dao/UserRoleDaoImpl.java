/*
 * Room implementation of UserRoleDao for RouteStep rows in the user_roles table, each with __id,
 * id, name and rank. upsertAll and deleteAll run the shared INSERT OR REPLACE adapter or the
 * prepared DELETE inside a transaction of their own, while insertAll wraps the parent class's
 * insertAll in one. Three LiveData queries read the table: all rows by name, rows above a rank by
 * name, and rows above a rank by rank. Each hands Room a callable that reruns on every change to
 * user_roles and maps rows through fromCursor.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.distribution.RouteStep;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserRoleDaoImpl extends UserRoleDao {
  private final RoomDatabase __db;

  // Used only by upsertAll; its INSERT OR REPLACE overwrites a row clashing on a unique or primary
  // key.
  private final EntityInsertionAdapter<RouteStep> __insertionAdapterOfRouteStep;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserRoleDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRouteStep = new EntityInsertionAdapter<RouteStep>(__db) {
      @Override
      public String createQuery() {
        // Bind indexes follow this order: 1 __id, 2 id, 3 name, 4 rank.
        return "INSERT OR REPLACE INTO `user_roles` (`__id`,`id`,`name`,`rank`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RouteStep value) {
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
        // The Integer rank is widened to long for bindLong; a null rank is stored as NULL.
        if (value.getRank() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getRank());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_roles";
        return _query;
      }
    };
  }

  // Columns missing from the cursor are left unset.
  private RouteStep fromCursor(Cursor cursor) {
    final int _cursorIndexOfLocalId = cursor.getColumnIndex("__id");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfRank = cursor.getColumnIndex("rank");
    final RouteStep _entity = new RouteStep();
    if (_cursorIndexOfLocalId != -1) {
      _entity.setRowId(cursor.isNull(_cursorIndexOfLocalId) ? null : Long.valueOf(cursor.getLong(_cursorIndexOfLocalId)));
    }
    if (_cursorIndexOfId != -1) {
      _entity.setId(cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(cursor.getLong(_cursorIndexOfId)));
    }
    if (_cursorIndexOfName != -1) {
      _entity.setName(cursor.getString(_cursorIndexOfName));
    }
    if (_cursorIndexOfRank != -1) {
      // A NULL rank stays null instead of becoming a number; such rows never pass the rank>?
      // filters below, because a comparison with NULL is never true.
      _entity.setRank(cursor.isNull(_cursorIndexOfRank) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfRank)));
    }
    return _entity;
  }

  @Override
  public void deleteAll() {
    // Throws if this blocking call runs inside a suspending transaction, before the statement is
    // taken.
    __db.assertNotSuspendingTransaction();
    // The statement is taken before beginTransaction() and handed back by release(_stmt) in the
    // finally block, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // setTransactionSuccessful() is reached only when the statement ran without throwing.
      // endTransaction() runs on every path.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertAll(List<RouteStep> routeSteps) {
    __db.beginTransaction();
    try {
      // The inherited insertAll runs between beginTransaction() and endTransaction(), and
      // setTransactionSuccessful() is reached only if it returns normally.
      super.insertAll(routeSteps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertAll(List<RouteStep> RouteSteps) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and inserts each element in turn inside this transaction; an exception on any
      // element rolls back the earlier ones, and an empty list writes nothing.
      __insertionAdapterOfRouteStep.insert(RouteSteps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<RouteStep>> getAllLive() {
    // name ASC puts rows whose name is NULL first, since SQLite sorts NULL below any text; rows
    // with equal names come back in no set order.
    final String _sql = "SELECT * FROM user_roles ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means call() is not run in a transaction; Room reruns it after every change to
    // user_roles.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_roles"}, false, new Callable<List<RouteStep>>() {
      @Override
      public List<RouteStep> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized to the row count; an empty result is an empty list, not null.
          final List<RouteStep> _result = new ArrayList<RouteStep>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RouteStep _item;
            _item = fromCursor(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released to Room's pool only when the callable is garbage-collected, since every rerun
        // reuses this query.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<RouteStep>> getAboveRankLive(final int rank) {
    // rank>? is strict: for rank 2, rows ranked 3 and 5 come back, while rows ranked 2 or NULL do
    // not; the rows that pass are then sorted by name.
    final String _sql = "SELECT * FROM user_roles where rank>? ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The threshold is bound once here and stays fixed for this LiveData, so a different rank
    // needs a new call.
    _statement.bindLong(1, rank);
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_roles"}, false, new Callable<List<RouteStep>>() {
      @Override
      public List<RouteStep> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<RouteStep> _result = new ArrayList<RouteStep>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RouteStep _item;
            _item = fromCursor(_cursor);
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
  public LiveData<List<RouteStep>> getAboveRankOrderedLive(final int rank) {
    // Same filter as getAboveRankLive but sorted by rank: rows ranked 5, 3 and 4 above a threshold
    // of 2 come back as 3, 4, 5.
    final String _sql = "SELECT * FROM user_roles where rank>? ORDER BY rank ASC;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, rank);
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_roles"}, false, new Callable<List<RouteStep>>() {
      @Override
      public List<RouteStep> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<RouteStep> _result = new ArrayList<RouteStep>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RouteStep _item;
            _item = fromCursor(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same deferred release as the other live queries.
        _statement.release();
      }
    });
  }
}
