/*
 * Stores and reads AttachmentItem rows in the segments table, keeping the three nullable Boolean
 * flags as integer columns holding 1, 0 or NULL. All writes and reads share the one RoomDatabase
 * passed to the constructor. insertAll writes through the insertion adapter, deleteAll empties the
 * table through the shared delete statement, and replaceAll runs the inherited replaceAll inside a
 * transaction. getAll and getAllSorted each return LiveData that reruns its query whenever
 * segments changes. getAll keeps only rows with forChemist set to 1, getAllSorted only rows with
 * forDoctor set to 1, and both turn each cursor row into an entity through readRow.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.distribution.AttachmentItem;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the segments table. Each write pairs beginTransaction() with endTransaction() in a
 * finally block and reaches setTransactionSuccessful() only when the work before it did not throw.
 */
public final class SegmentDaoImpl extends SegmentDao {
  private final RoomDatabase database;

  /**
   * Built once in the constructor and reused by every insertAll call; its bind() fills the six
   * placeholders for one entity at a time.
   */
  private final EntityInsertionAdapter<AttachmentItem> insertionAdapter;

  /**
   * One compiled DELETE shared across deleteAll calls, so each call must pair acquire() with
   * release().
   */
  private final SharedSQLiteStatement deleteStatement;

  public SegmentDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<AttachmentItem>(database) {
      @Override
      public String createQuery() {
        // Placeholder order must match the bind positions in bind(): 1 __id, 2 id, 3 name, 4
        // forDoctor, 5 forChemist, 6 forProduct. On a key conflict the existing row is replaced
        // rather than the insert failing.
        return "INSERT OR REPLACE INTO `segments` (`__id`,`id`,`name`,`forDoctor`,`forChemist`,`forProduct`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final AttachmentItem entity) {
        // A null field binds SQL NULL through bindNull, so readRow gives back null for it.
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
        // Each flag is turned into an Integer first, so a null Boolean is never unboxed by the
        // ternary. TRUE binds 1, FALSE binds 0, and null binds SQL NULL.
        final Integer _tmp;
        if (entity.getForDoctor() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getForDoctor() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getForChemist() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getForChemist() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        // The same three-way mapping fills position 6. For example, getForProduct() of FALSE
        // stores 0, which the forDoctor = 1 and forChemist = 1 filters do not test.
        final Integer _tmp_2;
        if (entity.getForProduct() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getForProduct() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM segments";
        return _query;
      }
    };
  }

  // Columns missing from the cursor are left unset on the entity.
  private AttachmentItem readRow(final Cursor cursor) {
    // getColumnIndex returns -1 for a column the cursor lacks, which the -1 checks below rely on.
    // With the SELECT * queries here every column is present.
    final int localIdColumnIndex = cursor.getColumnIndex("__id");
    final int remoteIdColumnIndex = cursor.getColumnIndex("id");
    final int titleColumnIndex = cursor.getColumnIndex("name");
    // Writer and reader use different accessors: forDoctor is written from getForDoctor() and read
    // back through setForDoctor(), forChemist through getForChemist() and setForChemist(), and
    // forProduct through getForProduct() and setForProduct().
    final int filterColumnIndex = cursor.getColumnIndex("forDoctor");
    final int filterColumnIndexAlt = cursor.getColumnIndex("forChemist");
    final int filterColumnIndexAlt2 = cursor.getColumnIndex("forProduct");
    final AttachmentItem entity = new AttachmentItem();
    if (localIdColumnIndex != -1) {
      final Long _tmpLocalId;
      if (cursor.isNull(localIdColumnIndex)) {
        _tmpLocalId = null;
      } else {
        _tmpLocalId = cursor.getLong(localIdColumnIndex);
      }
      entity.setRowId(_tmpLocalId);
    }
    if (remoteIdColumnIndex != -1) {
      final Long _tmpRemoteId;
      if (cursor.isNull(remoteIdColumnIndex)) {
        _tmpRemoteId = null;
      } else {
        _tmpRemoteId = cursor.getLong(remoteIdColumnIndex);
      }
      entity.setId(_tmpRemoteId);
    }
    if (titleColumnIndex != -1) {
      entity.setName(cursor.getString(titleColumnIndex));
    }
    if (filterColumnIndex != -1) {
      final Boolean _tmpFilter1;
      final Integer _tmp;
      if (cursor.isNull(filterColumnIndex)) {
        _tmp = null;
      } else {
        _tmp = cursor.getInt(filterColumnIndex);
      }
      // Any nonzero stored integer reads back as TRUE, 0 as FALSE and NULL as null. So a flag
      // written as 1 returns TRUE, and all three states survive a write and a read.
      _tmpFilter1 = _tmp == null ? null : _tmp != 0;
      entity.setForDoctor(_tmpFilter1);
    }
    if (filterColumnIndexAlt != -1) {
      final Boolean _tmpFilter2;
      final Integer _tmp_1;
      if (cursor.isNull(filterColumnIndexAlt)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getInt(filterColumnIndexAlt);
      }
      _tmpFilter2 = _tmp_1 == null ? null : _tmp_1 != 0;
      entity.setForChemist(_tmpFilter2);
    }
    if (filterColumnIndexAlt2 != -1) {
      final Boolean _tmpFilter3;
      final Integer _tmp_2;
      if (cursor.isNull(filterColumnIndexAlt2)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getInt(filterColumnIndexAlt2);
      }
      _tmpFilter3 = _tmp_2 == null ? null : _tmp_2 != 0;
      entity.setForProduct(_tmpFilter3);
    }
    return entity;
  }

  @Override
  public void deleteAll() {
    // acquire() is called outside the try, so the finally runs only once a statement is held.
    // release(_stmt) hands it back whether or not executeUpdateDelete() throws.
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
    this.database.beginTransaction();
    try {
      // No WHERE clause, so every row in segments is removed in one statement.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteStatement.release(_stmt);
    }
  }

  @Override
  public void replaceAll(final List<AttachmentItem> freshItems) {
    // The inherited replaceAll runs between beginTransaction() and endTransaction().
    // setTransactionSuccessful() is reached only if it returns normally.
    this.database.beginTransaction();
    try {
      // Any exception from the inherited method skips setTransactionSuccessful(), so
      // endTransaction() rolls back the work done inside this transaction.
      super.replaceAll(freshItems);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public LiveData<List<AttachmentItem>> getAll() {
    // Only rows whose forChemist is 1 are returned; rows holding 0 or NULL are left out.
    final String _sql = "SELECT * FROM segments WHERE forChemist = 1";
    // Zero bind arguments, because the SQL has no placeholders. The pooled query stays held for
    // the life of the callable and is handed back in finalize().
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming segments makes any write to that table rerun call() while the LiveData is observed.
    // The false argument means the query is not run inside a transaction.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"segments"}, false, new Callable<List<AttachmentItem>>() {
      @Override
      public List<AttachmentItem> call() {
        final Cursor _cursor = DBUtil.query(SegmentDaoImpl.this.database, statement, false, null);
        try {
          // getCount() presizes the list. An empty result gives an empty list, not null.
          final List<AttachmentItem> _result = new ArrayList<AttachmentItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AttachmentItem _item;
            _item = SegmentDaoImpl.this.readRow(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even if readRow throws part way through the
          // rows.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        statement.release();
      }
    });
  }

  @Override
  public LiveData<List<AttachmentItem>> getAllSorted() {
    // Only rows whose forDoctor is 1 are returned; rows holding 0 or NULL are left out. Apart from
    // the column tested, it works like getAll.
    final String _sql = "SELECT * FROM segments WHERE forDoctor = 1";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 0);
    return this.database.getInvalidationTracker().createLiveData(new String[] {"segments"}, false, new Callable<List<AttachmentItem>>() {
      @Override
      public List<AttachmentItem> call() {
        final Cursor _cursor = DBUtil.query(SegmentDaoImpl.this.database, statement, false, null);
        try {
          final List<AttachmentItem> _result = new ArrayList<AttachmentItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AttachmentItem _item;
            _item = SegmentDaoImpl.this.readRow(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        statement.release();
      }
    });
  }

  @Override
  public void insertAll(final List<AttachmentItem> freshItems) {
    // Checked before beginTransaction(), so a misuse fails before any transaction is opened.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // setTransactionSuccessful() is reached only if insertionAdapter.insert(freshItems) returns
      // normally for the whole list. endTransaction() runs either way.
      this.insertionAdapter.insert(freshItems);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
