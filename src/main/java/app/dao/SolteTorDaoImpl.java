package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.distribution.CustomerRef;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the tour_purposes table. Writes pair beginTransaction() with endTransaction() in a
 * finally block and reach setTransactionSuccessful() only after the work succeeds.
 */
public final class SolteTorDaoImpl extends SolteTorDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<CustomerRef> insertionAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public SolteTorDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<CustomerRef>(database) {
      @Override
      public String createQuery() {
        // Bind order must match this column list: 1 __id from getId(), 2 id from getCustomerId(),
        // 3 name from getName(). A key conflict replaces the existing row.
        return "INSERT OR REPLACE INTO `tour_purposes` (`__id`,`id`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CustomerRef entity) {
        // Null fields bind SQL NULL, so they read back as null in readRow.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getCustomerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getCustomerId());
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
        final String _query = "DELETE FROM tour_purposes";
        return _query;
      }
    };
  }

  // Columns missing from the cursor are left unset on the entity.
  private CustomerRef readRow(final Cursor cursor) {
    final int localIdColumnIndex = cursor.getColumnIndex("__id");
    final int remoteIdColumnIndex = cursor.getColumnIndex("id");
    final int titleColumnIndex = cursor.getColumnIndex("name");
    final CustomerRef entity = new CustomerRef();
    if (localIdColumnIndex != -1) {
      final Long _tmpLocalId;
      if (cursor.isNull(localIdColumnIndex)) {
        _tmpLocalId = null;
      } else {
        _tmpLocalId = cursor.getLong(localIdColumnIndex);
      }
      // __id is written from getId() and set back through setId(). id goes through getCustomerId()
      // and setCustomerId(), and name through getName() and setName().
      entity.setId(_tmpLocalId);
    }
    if (remoteIdColumnIndex != -1) {
      final Long _tmpRemoteId;
      if (cursor.isNull(remoteIdColumnIndex)) {
        _tmpRemoteId = null;
      } else {
        _tmpRemoteId = cursor.getLong(remoteIdColumnIndex);
      }
      entity.setCustomerId(_tmpRemoteId);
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
  public void replaceAll(final List<CustomerRef> freshItems) {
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
  public LiveData<List<CustomerRef>> getAll() {
    // No WHERE or ORDER BY: every row is returned, in whatever order SQLite yields.
    final String _sql = "SELECT * FROM tour_purposes";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 0);
    return this.database.getInvalidationTracker().createLiveData(new String[] {"tour_purposes"}, false, new Callable<List<CustomerRef>>() {
      @Override
      public List<CustomerRef> call() {
        final Cursor _cursor = DBUtil.query(SolteTorDaoImpl.this.database, statement, false, null);
        try {
          // An empty table gives an empty list, never null. The cursor is closed even if readRow
          // throws.
          final List<CustomerRef> _result = new ArrayList<CustomerRef>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomerRef _item;
            _item = SolteTorDaoImpl.this.readRow(_cursor);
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
  public void insertAll(final List<CustomerRef> freshItems) {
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
