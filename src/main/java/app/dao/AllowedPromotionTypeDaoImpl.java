/*
 * Stores and reads allowed_promotion_types rows for LinkRecord values over a Room database. Writes
 * go through one INSERT OR REPLACE adapter or one shared DELETE statement, each wrapped in a
 * transaction that commits only when the statement finishes without throwing. countByName returns
 * LiveData whose query reruns whenever the invalidation tracker reports a change to
 * allowed_promotion_types, so observers see the count follow deleteAll and upsertAll.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.distribution.LinkRecord;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;

import java.util.List;
import java.util.concurrent.Callable;

public final class AllowedPromotionTypeDaoImpl extends AllowedPromotionTypeDao {

  private final RoomDatabase db;

  /**
   * Built once per DAO and reused by upsertAll; it compiles the INSERT OR REPLACE text below and
   * binds one LinkRecord per row.
   */
  private final EntityInsertionAdapter<LinkRecord> insertionAdapter;

  /**
   * Shared compiled DELETE with no parameters; deleteAll acquires it and releases it again so
   * later calls can reuse it.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  public AllowedPromotionTypeDaoImpl(final RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<LinkRecord>(__db) {
      @Override
      public String createQuery() {
        // Fields bind in column order: rowId to __id, id to id, name to name.
        return "INSERT OR REPLACE INTO `allowed_promotion_types` (`__id`,`id`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final LinkRecord entity) {
        // Each nullable getter is checked first because bindLong takes a primitive long; unboxing
        // a null Long would throw, so NULL is bound instead.
        if (entity.getRowId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getRowId());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM allowed_promotion_types";
      }
    };
  }

  @Override
  public LiveData<Integer> countByName(final String name) {
    final String _sql = "SELECT COUNT(*) FROM allowed_promotion_types WHERE name=?";
    // Acquires a pooled query with one argument slot; a null name binds NULL, and since name=NULL
    // never holds in SQL the count is then 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    return this.db.getInvalidationTracker().createLiveData(new String[] {"allowed_promotion_types"}, false, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) yields one row, so moveToFirst succeeds and the result is a number: three
          // matching rows give 3, none gives 0.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the Callable is collected, since every rerun of the
        // LiveData uses it again.
        _statement.release();
      }
    });
  }

  /**
   * release(stmt) sits in finally so it runs even when executeUpdateDelete() throws.
   */
  @Override
  public void deleteAll() {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
    this.db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.deleteAllStatement.release(stmt);
    }
  }

  /**
   * super.insertAll runs between beginTransaction() and setTransactionSuccessful(). An exception
   * skips setTransactionSuccessful(), and endTransaction() still runs.
   */
  @Override
  public void insertAll(final List<LinkRecord> items) {
    this.db.beginTransaction();
    try {
      super.insertAll(items);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void upsertAll(final List<LinkRecord> items) {
    // Unlike insertAll, this writes through the adapter directly; the transaction makes all rows
    // land together, and an empty list commits with no rows written.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.insertionAdapter.insert(items);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }
}
