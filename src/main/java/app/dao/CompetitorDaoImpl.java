/*
 * Stores and reads Salesperson objects in the `competitor` table through Room. Writes use an
 * insert adapter that binds each object field by field, or a shared DELETE statement, and each
 * write runs in its own transaction. Reads map cursor rows back to objects through readRow and are
 * delivered as LiveData that re-queries whenever the table changes. Every member works through the
 * one RoomDatabase passed to the constructor.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.distribution.Salesperson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CompetitorDaoImpl extends CompetitorDao {
  /**
   * Opens the transactions, compiles both statements and supplies the invalidation tracker that
   * getAll relies on.
   */
  private final RoomDatabase _db;

  /**
   * Holds the INSERT OR REPLACE statement together with the bind step that fills it for each
   * Salesperson.
   */
  private final EntityInsertionAdapter<Salesperson> __insertionAdapterOfSalesperson;

  /**
   * One compiled DELETE reused across calls; each acquire must be matched by a release so the next
   * caller can take it again.
   */
  private final SharedSQLiteStatement __deleteAdapter;

  public CompetitorDaoImpl(RoomDatabase __db) {
    this._db = __db;
    this.__insertionAdapterOfSalesperson = new EntityInsertionAdapter<Salesperson>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a unique or primary key constraint is deleted
        // and the new row written, so inserting an object again overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `competitor` (`__id`,`id`,`name`,`shortName`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Salesperson value) {
        // Placeholders are 1-based and follow the column list: rowId goes to `__id`,
        // id to `id`, name to `name`, shortName to `shortName`. A null field binds
        // SQL NULL.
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
        if (value.getShortName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShortName());
        }
      }
    };
    this.__deleteAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM competitor";
        return _query;
      }
    };
  }

  /**
   * Builds one Salesperson from the cursor's current row, so the caller must already have moved
   * onto a row. getColumnIndex gives -1 for a column absent from the result, and that setter is
   * then skipped, leaving the field as a new Salesperson has it.
   */
  private Salesperson readRow(Cursor _cursor) {
    final int _cursorIndexOfUserId = _cursor.getColumnIndex("__id");
    final int _cursorIndexOfTorbeViaId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfFirstName = _cursor.getColumnIndex("name");
    final int _cursorIndexOfLastName = _cursor.getColumnIndex("shortName");
    final Salesperson _item;
    _item = new Salesperson();
    if (_cursorIndexOfUserId != -1) {
      final Long _tmpUserId;
      // getLong would give 0 for SQL NULL, so isNull is checked first; a row with __id 5 and id
      // NULL yields rowId 5 and id null, not 0.
      if (_cursor.isNull(_cursorIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
      }
      _item.setRowId(_tmpUserId);
    }
    if (_cursorIndexOfTorbeViaId != -1) {
      final Long _tmpTorbeViaId;
      if (_cursor.isNull(_cursorIndexOfTorbeViaId)) {
        _tmpTorbeViaId = null;
      } else {
        _tmpTorbeViaId = _cursor.getLong(_cursorIndexOfTorbeViaId);
      }
      _item.setId(_tmpTorbeViaId);
    }
    if (_cursorIndexOfFirstName != -1) {
      final String _tmpFirstName;
      // No isNull check is needed for text, since getString returns null for a NULL column.
      _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
      _item.setName(_tmpFirstName);
    }
    if (_cursorIndexOfLastName != -1) {
      final String _tmpLastName;
      _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
      _item.setShortName(_tmpLastName);
    }
    return _item;
  }

  @Override
  public void deleteAll() {
    // Both finally calls run whether or not the delete throws; setTransactionSuccessful() is
    // reached only if it completes.
    _db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteAdapter.acquire();
    _db.beginTransaction();
    try {
      // Removes every row; on an empty table it affects zero rows and still commits.
      _stmt.executeUpdateDelete();
      _db.setTransactionSuccessful();
    } finally {
      _db.endTransaction();
      __deleteAdapter.release(_stmt);
    }
  }

  @Override
  public void replaceAll(final List<Salesperson> newItems) {
    // The inherited replaceAll runs between beginTransaction() and endTransaction(), and
    // setTransactionSuccessful() is skipped if it throws.
    _db.beginTransaction();
    try {
      // A transaction opened inside the inherited call nests in this one, and on Android an inner
      // transaction ending without success marks the outer one failed, so the whole call rolls
      // back together.
      super.replaceAll(newItems);
      _db.setTransactionSuccessful();
    } finally {
      _db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Salesperson>> getAll() {
    final String _sql = "SELECT * FROM competitor";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming `competitor` here makes any write to that table invalidate the LiveData and re-run
    // the callable, so active observers get a fresh list after each change; false means the query
    // is not wrapped in a transaction.
    return _db.getInvalidationTracker().createLiveData(new String[]{"competitor"}, false, new Callable<List<Salesperson>>() {
      @Override
      public List<Salesperson> call() {
        final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
        try {
          // The list is sized to the row count up front; an empty table gives an empty list, never
          // null.
          final List<Salesperson> _result = new ArrayList<Salesperson>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Salesperson _item = readRow(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when readRow throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back only when the callable is collected, because the LiveData may
        // run the same statement any number of times while it is observed.
        _statement.release();
      }
    });
  }

  @Override
  public void insertAll(final List<Salesperson> items) {
    // Room's guard against this blocking call being made while a coroutine-based transaction is
    // active.
    _db.assertNotSuspendingTransaction();
    _db.beginTransaction();
    try {
      // setTransactionSuccessful() follows only if insert(items) returns normally for the whole
      // list.
      __insertionAdapterOfSalesperson.insert(items);
      // If any item fails, the transaction ends unmarked and none of the list is kept; an empty
      // list commits with no change.
      _db.setTransactionSuccessful();
    } finally {
      _db.endTransaction();
    }
  }
}
