package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.distribution.OrderLink;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the chemist_types table. Writes pair beginTransaction() with endTransaction() in a
 * finally block and reach setTransactionSuccessful() only after the work succeeds.
 */
public final class ChemistTypeDaoImpl extends ChemistTypeDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<OrderLink> insertionAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public ChemistTypeDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<OrderLink>(database) {
      @Override
      public String createQuery() {
        // Bind order must match this column list: 1 __id from getRowId(), 2 id from getId(),
        // 3 name from getName(). A key conflict replaces the existing row.
        return "INSERT OR REPLACE INTO `chemist_types` (`__id`,`id`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final OrderLink entity) {
        // Null fields bind SQL NULL, so they read back as null in readRow.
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
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chemist_types";
        return _query;
      }
    };
  }

  // Columns missing from the cursor are left unset on the entity.
  private OrderLink readRow(final Cursor cursor) {
    final int localIdColumnIndex = cursor.getColumnIndex("__id");
    final int remoteIdColumnIndex = cursor.getColumnIndex("id");
    final int titleColumnIndex = cursor.getColumnIndex("name");
    final OrderLink entity = new OrderLink();
    if (localIdColumnIndex != -1) {
      final Long _tmpLocalId;
      if (cursor.isNull(localIdColumnIndex)) {
        _tmpLocalId = null;
      } else {
        _tmpLocalId = cursor.getLong(localIdColumnIndex);
      }
      // __id is written from getRowId() and set back through setRowId(). id goes through getId()
      // and setId(), and name through getName() and setName().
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
    return entity;
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // acquire() sits outside the try. Once the statement is held, release(_stmt) returns it even if
    // executeUpdateDelete() throws.
    final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteStatement.release(_stmt);
    }
  }

  @Override
  public void replaceAll(final List<OrderLink> freshItems) {
    // setTransactionSuccessful() is reached only if the inherited replaceAll returns normally.
    // endTransaction() runs either way.
    this.database.beginTransaction();
    try {
      super.replaceAll(freshItems);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public LiveData<List<OrderLink>> getAll() {
    // No WHERE or ORDER BY: every row is returned, in whatever order SQLite yields.
    final String _sql = "SELECT * FROM chemist_types";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 0);
    return this.database.getInvalidationTracker().createLiveData(new String[] {"chemist_types"}, false, new Callable<List<OrderLink>>() {
      @Override
      public List<OrderLink> call() {
        final Cursor _cursor = DBUtil.query(ChemistTypeDaoImpl.this.database, statement, false, null);
        try {
          // An empty table gives an empty list, never null. The cursor is closed even if readRow
          // throws.
          final List<OrderLink> _result = new ArrayList<OrderLink>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OrderLink _item;
            _item = ChemistTypeDaoImpl.this.readRow(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Release waits for this callable to be finalized, so the statement outlives each call().
      @Override
      protected void finalize() {
        statement.release();
      }
    });
  }

  @Override
  public void insertAll(final List<OrderLink> freshItems) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // setTransactionSuccessful() follows only if insertionAdapter.insert(freshItems) returns
      // normally for the whole list.
      this.insertionAdapter.insert(freshItems);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
