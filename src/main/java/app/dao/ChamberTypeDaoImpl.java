/*
 * Stores and reads chamber_types rows as TagRecord objects through Room's RoomDatabase. The
 * constructor prepares one insertion adapter and one shared DELETE statement, and replaceAll and
 * deleteAll each run one of them in its own transaction. insertAll instead wraps the inherited
 * super.insertAll in a transaction, so whatever that method writes commits or rolls back as one
 * unit. getAll returns LiveData whose query the invalidation tracker re-runs whenever
 * chamber_types changes, and mapRow turns each row into a TagRecord.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.distribution.TagRecord;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChamberTypeDaoImpl extends ChamberTypeDao {
  // Database that the insertion adapter, the shared delete statement and every query in this class
  // run against.
  private final RoomDatabase __db;

  // Writes each TagRecord as one row, binding columns __id, id and name from getRowId(), getId()
  // and getName() in that order; a null getter value is bound as SQL NULL.
  private final EntityInsertionAdapter<TagRecord> __insertionAdapterOfTagRecord;

  // One compiled DELETE reused across calls; deleteAll borrows it with acquire() and hands it back
  // with release().
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ChamberTypeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTagRecord = new EntityInsertionAdapter<TagRecord>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite deletes an existing row that clashes on a unique key and then
        // inserts the new one, so sending the same record again overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `chamber_types` (`__id`,`id`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TagRecord value) {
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
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chamber_types";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // Room check that fails fast if a suspending transaction is active, because the blocking
    // begin/end pair below must not run inside one.
    __db.assertNotSuspendingTransaction();
    // Taken before the try so the finally block can always release it, after endTransaction(), even
    // when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every chamber_types row, and the tracker then re-runs any getAll LiveData that has
      // observers.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertAll(List<TagRecord> values) {
    // setTransactionSuccessful() runs only when super.insertAll returns without throwing;
    // endTransaction() runs on every path.
    __db.beginTransaction();
    try {
      super.insertAll(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<TagRecord>> getAll() {
    final String _sql = "SELECT * FROM chamber_types";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"chamber_types"}, false, new Callable<List<TagRecord>>() {
      @Override
      public List<TagRecord> call() {
        // Runs again on each invalidation with the same statement; the cursor is closed in finally
        // even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Capacity is preset from the row count, so 5 rows give an ArrayList sized 5; an empty
          // table yields an empty list, never null.
          final List<TagRecord> _result = new ArrayList<TagRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TagRecord _item = mapRow(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object must outlive every re-run of call(), so it goes back to Room's pool only
      // when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Builds one TagRecord from the cursor's current row. A column the cursor lacks (index -1)
  // leaves that field as the new object has it. The isNull checks keep a NULL id as a null Long
  // rather than whatever getLong returns for NULL.
  private TagRecord mapRow(final Cursor _cursor) {
    final int _cursorIndexOfGlobalId = _cursor.getColumnIndex("__id");
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    final TagRecord _item = new TagRecord();
    if (_cursorIndexOfGlobalId != -1) {
      final Long _tmpGlobalId;
      if (_cursor.isNull(_cursorIndexOfGlobalId)) {
        _tmpGlobalId = null;
      } else {
        _tmpGlobalId = _cursor.getLong(_cursorIndexOfGlobalId);
      }
      _item.setRowId(_tmpGlobalId);
    }
    if (_cursorIndexOfId != -1) {
      final Long _tmpId;
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = _cursor.getLong(_cursorIndexOfId);
      }
      _item.setId(_tmpId);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      _tmpName = _cursor.getString(_cursorIndexOfName);
      _item.setName(_tmpName);
    }
    return _item;
  }

  @Override
  public void replaceAll(List<TagRecord> list) {
    __db.assertNotSuspendingTransaction();
    // Every record in list is inserted inside one transaction, so a failure on any element also
    // rolls back the earlier ones; an empty list commits with nothing written.
    __db.beginTransaction();
    try {
      // setTransactionSuccessful() is reached only if insert(list) returns normally;
      // endTransaction() runs on every path.
      __insertionAdapterOfTagRecord.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
