/*
 * Persists NoteRecord values in institute_departments over a Room database. insert writes a list
 * through the INSERT OR REPLACE adapter and deleteAll runs one shared DELETE, each inside a
 * transaction; getAll returns LiveData that reruns SELECT * whenever the table changes and
 * rebuilds each row with readInstituteDepartment.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.distribution.NoteRecord;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InstituteDepartmentDaoImpl extends InstituteDepartmentDao {
  private final RoomDatabase db;

  /**
   * Reused by every insert call; binds recordId, id and name of one NoteRecord per row.
   */
  private final EntityInsertionAdapter<NoteRecord> insertionAdapter;

  /**
   * Shared compiled DELETE without parameters, acquired and released by each deleteAll call.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  public InstituteDepartmentDaoImpl(final RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<NoteRecord>(__db) {
      @Override
      public String createQuery() {
        // Fields bind in column order: recordId to __id, id to id, name to name.
        // readInstituteDepartment maps them back the same way.
        return "INSERT OR REPLACE INTO `institute_departments` (`__id`,`id`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final NoteRecord entity) {
        // Nullable getters are tested first because bindLong takes a primitive long; unboxing a
        // null Long would throw, so NULL is bound instead.
        if (entity.getRecordId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getRecordId());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getId() );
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
        return "DELETE FROM institute_departments";
      }
    };
  }

  /**
   * Turns the current cursor row into a new NoteRecord; any column the result lacks gets index -1
   * and its setter is skipped.
   */
  private NoteRecord readInstituteDepartment(final Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndex("__id");
    // Despite its name, this index points at the id column and feeds setId, not setRecordId.
    final int _cursorIndexOfRowId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    final NoteRecord _item = new NoteRecord();
    if (_cursorIndexOfId != -1) {
      final Long _tmp;
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getLong(_cursorIndexOfId);
      }
      // __id goes back into recordId, matching where bind took it from, so a written record reads
      // back with the same two ids.
      _item.setRecordId(_tmp);
    }
    if (_cursorIndexOfRowId != -1) {
      final Long _tmp_1;
      if (_cursor.isNull(_cursorIndexOfRowId)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getLong(_cursorIndexOfRowId);
      }
      _item.setId( _tmp_1);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmp_2;
      // getString gives null for a NULL name, so no isNull test is needed here.
      _tmp_2 = _cursor.getString(_cursorIndexOfName);
      _item.setName(_tmp_2);
    }
    return _item;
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

  @Override
  public LiveData<List<NoteRecord>> getAll() {
    final String _sql = "SELECT * FROM institute_departments";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching institute_departments means each deleteAll or insert gives observers a fresh list;
    // an empty table yields an empty list.
    return this.db.getInvalidationTracker().createLiveData(new String[] {"institute_departments"}, false, new Callable<List<NoteRecord>>() {
      @Override
      public List<NoteRecord> call() {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<NoteRecord> _result = new ArrayList<NoteRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NoteRecord _item = readInstituteDepartment(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the Callable is collected, as every rerun still needs it.
        _statement.release();
      }
    });
  }

  /**
   * The whole list is written through the adapter between beginTransaction() and
   * setTransactionSuccessful(). An exception skips setTransactionSuccessful(), and endTransaction()
   * still runs.
   */
  @Override
  public void insert(final List<NoteRecord> list) {
    // Checked before beginTransaction, so a call from inside a suspending transaction is rejected
    // before anything is written.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.insertionAdapter.insert(list);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }
}
