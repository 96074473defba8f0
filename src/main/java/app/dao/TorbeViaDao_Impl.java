/*
 * Stores sales centres in the sales_centers table as Amount objects. insert writes a list in one
 * transaction, and deleteAll clears the table with a reusable statement. observeAll returns
 * LiveData of every row, which Room refreshes after any change to the table. The bind order in the
 * insertion adapter and the column lookups in the cursor converter must stay aligned for a row to
 * round-trip.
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

import app.distribution.Amount;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TorbeViaDao_Impl extends TorbeViaDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Amount> __insertionAdapterOfTorbeVia;

  // Shared DELETE statement that deleteAll acquires and returns for each call instead of compiling
  // a new one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TorbeViaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTorbeVia = new EntityInsertionAdapter<Amount>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets a row that collides on a key overwrite the stored row instead of
        // aborting the list insert.
        return "INSERT OR REPLACE INTO `sales_centers` (`__id`,`id`,`name`,`code`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Amount value) {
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
        if (value.getCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCode());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sales_centers";
        return _query;
      }
    };
  }

  // Mirrors the bind mapping in reverse, so a row written by insert reads back into the same
  // properties: name returns to code and code returns to label. Missing columns (index -1) are
  // skipped.
  private Amount __entityCursorConverter_appDistributionAmount(Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("__id");
    final int _cursorIndexOfParentId = cursor.getColumnIndex("id");
    final int _cursorIndexOfCode = cursor.getColumnIndex("name");
    final int _cursorIndexOfLabel = cursor.getColumnIndex("code");
    final Amount _item = new Amount();
    if (_cursorIndexOfId != -1) {
      if (cursor.isNull(_cursorIndexOfId)) {
        _item.setRowId(null);
      } else {
        _item.setRowId(cursor.getLong(_cursorIndexOfId));
      }
    }
    if (_cursorIndexOfParentId != -1) {
      if (cursor.isNull(_cursorIndexOfParentId)) {
        _item.setId(null);
      } else {
        _item.setId(cursor.getLong(_cursorIndexOfParentId));
      }
    }
    if (_cursorIndexOfCode != -1) {
      final String _tmpCode;
      _tmpCode = cursor.getString(_cursorIndexOfCode);
      _item.setName(_tmpCode);
    }
    if (_cursorIndexOfLabel != -1) {
      final String _tmpLabel;
      _tmpLabel = cursor.getString(_cursorIndexOfLabel);
      _item.setCode(_tmpLabel);
    }
    return _item;
  }

  @Override
  public void deleteAll() {
    __db.assertNotMainThread();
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
  public LiveData<List<Amount>> observeAll() {
    // There is no ORDER BY, so the list comes back in whatever order SQLite returns the rows.
    final String _sql = "SELECT * FROM sales_centers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only sales_centers is tracked, which is the single table this query reads.
    return __db.getInvalidationTracker().createLiveData(new String[] {"sales_centers"}, false, new Callable<List<Amount>>() {
      @Override
      public List<Amount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Amount> _result = new ArrayList<Amount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Amount _item;
            _item = __entityCursorConverter_appDistributionAmount(_cursor);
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
  public void insert(final List<Amount> items) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTorbeVia.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
