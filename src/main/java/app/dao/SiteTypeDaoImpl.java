/*
 * Stores ContactRecord objects in the site_types table and reads them back as observable LiveData.
 * Each write goes through a REPLACE-style insertion adapter or a shared whole-table delete, in its
 * own transaction, and replace wraps both in an outer transaction. Reads turn each cursor row back
 * into a ContactRecord through a converter that tolerates missing columns. The LiveData re-runs
 * its query whenever site_types is invalidated by a write.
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

import app.distribution.ContactRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class SiteTypeDaoImpl extends SiteTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ContactRecord> __insertionAdapterOfSiteType;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SiteTypeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSiteType = new EntityInsertionAdapter<ContactRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `site_types` (`__id`,`id`,`name`) VALUES (?,?,?)";
      }

      // Parameters follow the column list (__id, id, name); a null getter value binds NULL rather
      // than failing.
      @Override
      public void bind(SupportSQLiteStatement stmt, ContactRecord value) {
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
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM site_types";
        return _query;
      }
    };
  }

  @Override
  public void upsert(final List<ContactRecord> sites) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSiteType.insert(sites);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(final List<ContactRecord> sites) {
    // One transaction spans the inherited delete and upsert, so if upsert throws, the nested
    // delete is rolled back and the old rows remain.
    __db.beginTransaction();
    try {
      super.replace(sites);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ContactRecord>> getAll() {
    final String _sql = "SELECT * FROM site_types";
    // The query is acquired once and reused by every re-run of the LiveData callable. It is
    // released only when that callable is finalized, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes invalidations of site_types, so each insert, replace or delete through this
    // database re-runs call() and emits a fresh list. The false argument means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"site_types"}, false, new Callable<List<ContactRecord>>() {
      @Override
      public List<ContactRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Capacity is preset from the row count; an empty table yields an empty list, never
          // null.
          final List<ContactRecord> _result = new ArrayList<ContactRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactRecord _item;
            _item = __entityCursorConverter_appDistributionSiteType(_cursor);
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
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The compiled DELETE is borrowed from the shared statement and handed back in finally, so it
    // is reused across calls even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Looks up each column by name and skips any that the cursor lacks (index -1), leaving that
   * property unset. A NULL in __id or id becomes a null Long.
   */
  private ContactRecord __entityCursorConverter_appDistributionSiteType(Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("__id");
    final int _cursorIndexOfId_1 = cursor.getColumnIndex("id");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final ContactRecord _entity = new ContactRecord();
    if (_cursorIndexOfId != -1) {
      _entity.setRowId(cursor.isNull(_cursorIndexOfId) ? null : cursor.getLong(_cursorIndexOfId));
    }
    if (_cursorIndexOfId_1 != -1) {
      _entity.setId(cursor.isNull(_cursorIndexOfId_1) ? null : cursor.getLong(_cursorIndexOfId_1));
    }
    if (_cursorIndexOfName != -1) {
      final String _tmp;
      _tmp = cursor.getString(_cursorIndexOfName);
      _entity.setName(_tmp);
    }
    return _entity;
  }
}
