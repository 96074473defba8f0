/*
 * Room implementation that maps ChamberItem objects to doctor_designations rows and back. The
 * constructor prepares an insertion adapter and a shared DELETE statement, and insertAll and
 * deleteAll each run one of them in its own transaction. getAll hands a query to the invalidation
 * tracker, which re-runs it whenever doctor_designations changes, and mapRow converts each
 * resulting row.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.distribution.ChamberItem;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DoctorDesignationDaoImpl extends DoctorDesignationDao {
  private final RoomDatabase __db;

  // Binds __id, id and name from getRowId(), getId() and getName(); each null getter value becomes
  // SQL NULL, so any ChamberItem field may be null.
  private final EntityInsertionAdapter<ChamberItem> __insertionAdapterOfChamberItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DoctorDesignationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChamberItem = new EntityInsertionAdapter<ChamberItem>(__db) {
      @Override
      public String createQuery() {
        // On a key clash SQLite removes the old row before inserting, which turns a resent
        // designation into an overwrite.
        return "INSERT OR REPLACE INTO `doctor_designations` (`__id`,`id`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChamberItem value) {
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
        final String _query = "DELETE FROM doctor_designations";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<ChamberItem> designations) {
    // Room check that fails fast while a suspending transaction is active, because the blocking
    // begin/end pair below must not run inside one.
    __db.assertNotSuspendingTransaction();
    // All of designations goes in one transaction: if element 3 of 5 throws, elements 1 and 2 are
    // rolled back too.
    __db.beginTransaction();
    try {
      // setTransactionSuccessful() is reached only if insert(designations) returns normally;
      // endTransaction() runs either way.
      __insertionAdapterOfChamberItem.insert(designations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ChamberItem>> getAll() {
    final String _sql = "SELECT * FROM doctor_designations";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the tracker which table to watch. Any write to doctor_designations,
    // including insertAll and deleteAll here, makes the LiveData re-run call() while it has
    // observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"doctor_designations"}, false, new Callable<List<ChamberItem>>() {
      @Override
      public List<ChamberItem> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ChamberItem> _result = new ArrayList<ChamberItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChamberItem _item = mapRow(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement must stay usable for every re-query, so it goes back to Room's pool only
      // when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the try and released in finally after endTransaction(), even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the returned count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Reads the current cursor row into a new ChamberItem and skips missing columns (index -1). The
  // isNull checks keep NULL ids as null instead of turning them into a number.
  private ChamberItem mapRow(final Cursor _cursor) {
    final int _cursorIndexOfGlobalId = _cursor.getColumnIndex("__id");
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    final ChamberItem _item = new ChamberItem();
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
}
