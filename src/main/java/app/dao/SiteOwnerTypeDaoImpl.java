/*
 * Room implementation of SiteOwnerTypeDao for the site_owner_types table. The constructor compiles
 * an insertion adapter for the three columns and a shared DELETE; insert and deleteAll each run in
 * a transaction, and replaceAll wraps both in one outer transaction. getAll hands back LiveData
 * whose query reruns whenever site_owner_types changes, with mapCursor rebuilding each
 * AccountRecord.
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
import app.distribution.AccountRecord;
import androidx.room.util.DBUtil;

public final class SiteOwnerTypeDaoImpl extends SiteOwnerTypeDao {
  private final RoomDatabase database;

  private final androidx.room.EntityInsertionAdapter<AccountRecord> insertionAdapter;

  private final androidx.room.SharedSQLiteStatement deleteAllStatement;

  public SiteOwnerTypeDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new androidx.room.EntityInsertionAdapter<AccountRecord>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE swaps out an existing row that clashes on a unique constraint rather
        // than failing the batch.
        return "INSERT OR REPLACE INTO `site_owner_types` (`__id`,`id`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final AccountRecord value) {
        // Columns take fields by position: __id from getRowId, id from getId, name from
        // getName; a null Long or String binds NULL.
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
    this.deleteAllStatement = new androidx.room.SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM site_owner_types";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // Borrowed from the shared statement pool; the finally block gives it back even if the delete
    // fails.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void replaceAll(final List<AccountRecord> serviceCategories) {
    // The transactions opened by deleteAll and insert nest in this one, so if insert throws the
    // delete is rolled back and the old rows stay.
    database.beginTransaction();
    try {
      super.replaceAll(serviceCategories);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<AccountRecord>> getAll() {
    final String _sql = "SELECT * FROM site_owner_types";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns the callable when site_owner_types is invalidated; the false flag leaves the
    // query outside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[] {
        "site_owner_types"
    }, false, new Callable<List<AccountRecord>>() {
      @Override
      public List<AccountRecord> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // An empty table yields an empty list, not null.
          final List<AccountRecord> _result = new ArrayList<AccountRecord>(_cursor.getCount());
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
        // The pooled query is kept for reruns and released only when the callable is garbage
        // collected.
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final List<AccountRecord> serviceCategories) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(serviceCategories);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  private AccountRecord mapCursor(final Cursor _cursor) {
    // A -1 index means the column is absent from the cursor, and the matching field keeps its
    // initial value.
    final int _cursorIndexOfId = _cursor.getColumnIndex("__id");
    final int _cursorIndexOfParentId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    final AccountRecord _item;
    _item = new AccountRecord();
    final Long _tmpId;
    if (_cursorIndexOfId != -1) {
      // Both key columns keep NULL as a null Long instead of reading it as a number.
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = _cursor.getLong(_cursorIndexOfId);
      }
      _item.setRowId(_tmpId);
    }
    final Long _tmpParentId;
    if (_cursorIndexOfParentId != -1) {
      if (_cursor.isNull(_cursorIndexOfParentId)) {
        _tmpParentId = null;
      } else {
        _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
      }
      _item.setId(_tmpParentId);
    }
    final String _tmpName;
    if (_cursorIndexOfName != -1) {
      _tmpName = _cursor.getString(_cursorIndexOfName);
      _item.setName(_tmpName);
    }
    return _item;
  }
}
