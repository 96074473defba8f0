/*
 * Keeps rows of the notification table and maps each one onto a TorbeVia object. insert writes
 * a single item with INSERT OR REPLACE inside a transaction. observeAll exposes the whole table as
 * LiveData that Room re-queries whenever the table changes, ordered by descending id.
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

import app.distribution.TorbeVia;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl extends NotificationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TorbeVia> __insertionAdapterOfNotification;

  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<TorbeVia>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that inserting an item whose key already exists overwrites that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `notification` (`id`,`title`,`body`,`receivedAt`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TorbeVia value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBody());
        }
        if (value.getReceivedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReceivedAt());
        }
      }
    };
    // Created but never kept or used by any method
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notification";
        return _query;
      }
    };
  }

  // Reverses the bind mapping: id goes to rowId, title to name, body to code and receivedAt to
  // region. A column absent from the cursor leaves that property untouched.
  private TorbeVia __entityCursorConverter_appDistributionTorbeVia(Cursor cursor) {
    final int _cursorIndexOfRowId = cursor.getColumnIndex("id");
    final int _cursorIndexOfName = cursor.getColumnIndex("title");
    final int _cursorIndexOfCode = cursor.getColumnIndex("body");
    final int _cursorIndexOfRegion = cursor.getColumnIndex("receivedAt");
    final TorbeVia _item = new TorbeVia();
    if (_cursorIndexOfRowId != -1) {
      if (cursor.isNull(_cursorIndexOfRowId)) {
        _item.setId(null);
      } else {
        _item.setId(cursor.getLong(_cursorIndexOfRowId));
      }
    }
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      _tmpName = cursor.getString(_cursorIndexOfName);
      _item.setTitle(_tmpName);
    }
    if (_cursorIndexOfCode != -1) {
      final String _tmpCode;
      _tmpCode = cursor.getString(_cursorIndexOfCode);
      _item.setBody(_tmpCode);
    }
    if (_cursorIndexOfRegion != -1) {
      final String _tmpRegion;
      _tmpRegion = cursor.getString(_cursorIndexOfRegion);
      _item.setReceivedAt(_tmpRegion);
    }
    return _item;
  }

  @Override
  public void insert(final TorbeVia item) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotification.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<TorbeVia>> observeAll() {
    // ORDER BY id DESC puts the highest id first; SQLite sorts NULL below every value, so rows
    // with a NULL id come last.
    final String _sql = "SELECT * FROM notification ORDER BY id DESC";
    // The query has no placeholders, so it is acquired with an argument count of 0 and never
    // bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"notification"}, false, new Callable<List<TorbeVia>>() {
      @Override
      public List<TorbeVia> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<TorbeVia> _result = new ArrayList<TorbeVia>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TorbeVia _item;
            _item = __entityCursorConverter_appDistributionTorbeVia(_cursor);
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
}
