/*
 * Writes ItemRecord rows to the accompany_with_user_roles table through Room and reads them back
 * as LiveData. upsertAll and deleteAll each run a prepared statement inside a transaction of their
 * own, and insertAll wraps the parent class's insertAll the same way. getAllLive gives Room a
 * callable that it reruns after each change to the table, mapping every cursor row through
 * fromCursor.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.distribution.ItemRecord;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccompanyWithUserRoleDaoImpl extends AccompanyWithUserRoleDao {
  private final RoomDatabase __db;

  // Used by upsertAll; with INSERT OR REPLACE, a row that clashes with a stored one on a unique or
  // primary key replaces it instead of failing.
  private final EntityInsertionAdapter<ItemRecord> __insertionAdapterOfAccompanyWithUserRole;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AccompanyWithUserRoleDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccompanyWithUserRole = new EntityInsertionAdapter<ItemRecord>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind indexes in bind(): 1 is __id, 2 is id, 3 is name.
        return "INSERT OR REPLACE INTO `accompany_with_user_roles` (`__id`,`id`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ItemRecord value) {
        // Each nullable field is bound as SQL NULL when absent, because passing a null Long to
        // bindLong would throw on unboxing.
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
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM accompany_with_user_roles";
        return _query;
      }
    };
  }

  // Columns missing from the cursor are left unset.
  private ItemRecord fromCursor(Cursor cursor) {
    final int _cursorIndexOfLocalId = cursor.getColumnIndex("__id");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final ItemRecord _entity = new ItemRecord();
    if (_cursorIndexOfLocalId != -1) {
      // The isNull check keeps a NULL cell as a null Long rather than a number read from it.
      _entity.setRowId(cursor.isNull(_cursorIndexOfLocalId) ? null : Long.valueOf(cursor.getLong(_cursorIndexOfLocalId)));
    }
    if (_cursorIndexOfId != -1) {
      _entity.setId(cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(cursor.getLong(_cursorIndexOfId)));
    }
    if (_cursorIndexOfName != -1) {
      _entity.setName(cursor.getString(_cursorIndexOfName));
    }
    return _entity;
  }

  @Override
  public void deleteAll() {
    // Room throws here if this blocking call is made inside a suspending transaction, before any
    // statement is borrowed.
    __db.assertNotSuspendingTransaction();
    // The statement is taken before beginTransaction() and returned by release(_stmt) in finally,
    // so it comes back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertAll(List<ItemRecord> accompanyWithUserRoles) {
    __db.beginTransaction();
    try {
      // The inherited insertAll runs between beginTransaction() and endTransaction().
      // setTransactionSuccessful() is reached only if it returns normally.
      super.insertAll(accompanyWithUserRoles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertAll(List<ItemRecord> accompanyWithUserRoles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs its INSERT once per element inside this transaction, so if any
      // element throws, the rows written before it are rolled back too; an empty list writes
      // nothing.
      __insertionAdapterOfAccompanyWithUserRole.insert(accompanyWithUserRoles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ItemRecord>> getAllLive() {
    final String _sql = "SELECT * FROM accompany_with_user_roles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches this one table and reruns call() after each change to it; false means the query
    // is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"accompany_with_user_roles"}, false, new Callable<List<ItemRecord>>() {
      @Override
      public List<ItemRecord> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized to the row count; an empty table gives an empty list, not null.
          final List<ItemRecord> _result = new ArrayList<ItemRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ItemRecord _item;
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
        // Because call() reuses the same query on each rerun, it goes back to Room's pool only
        // when this callable is garbage-collected.
        _statement.release();
      }
    });
  }
}
