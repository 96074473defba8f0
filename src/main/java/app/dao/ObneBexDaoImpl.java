/*
 * Stores ContactTypeItem objects in the doctor_image_types table through Room, implementing
 * ObneBexDao. An insert adapter maps four columns, with the required flag stored as an integer,
 * and a shared DELETE statement clears the table. Each write runs in its own transaction, and
 * replaceAll nests both writes inside one outer transaction. getAll returns LiveData that queries
 * again whenever doctor_image_types is invalidated and maps each row through readObneBex.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.distribution.ContactTypeItem;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ObneBexDaoImpl extends ObneBexDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<ContactTypeItem> insertAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public ObneBexDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<ContactTypeItem>(database) {
      @Override
      public String createQuery() {
        // The column list fixes the bind positions used below: 1 for __id, 2 for id, 3 for name
        // and 4 for required.
        return "INSERT OR REPLACE INTO `doctor_image_types` (`__id`,`id`,`name`,`required`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final ContactTypeItem entity) {
        if (entity.getRowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.getRowId());
        }
        if (entity.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, entity.getId());
        }
        if (entity.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getName());
        }
        // SQLite has no boolean type, so the Boolean is stored as an integer: true becomes 1,
        // false becomes 0 and null becomes NULL. All three states survive a round trip through the
        // table.
        final Integer _tmp = entity.getRequired() == null ? null : (entity.getRequired() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM doctor_image_types";
        return _query;
      }
    };
  }

  /**
   * Maps the cursor's current row to a ContactTypeItem by column name. Any column that is missing
   * from the cursor (index -1) is skipped and keeps its constructor default.
   */
  private ContactTypeItem readObneBex(final Cursor cursor) {
    final int _columnIndexOfRecordId = cursor.getColumnIndex("__id");
    final int _columnIndexOfParentId = cursor.getColumnIndex("id");
    final int _columnIndexOfName = cursor.getColumnIndex("name");
    final int _columnIndexOfRequired = cursor.getColumnIndex("required");
    final ContactTypeItem _item = new ContactTypeItem();
    if (_columnIndexOfRecordId != -1) {
      final Long _tmpRecordId;
      if (cursor.isNull(_columnIndexOfRecordId)) {
        _tmpRecordId = null;
      } else {
        _tmpRecordId = cursor.getLong(_columnIndexOfRecordId);
      }
      _item.setRowId(_tmpRecordId);
    }
    if (_columnIndexOfParentId != -1) {
      final Long _tmpParentId;
      if (cursor.isNull(_columnIndexOfParentId)) {
        _tmpParentId = null;
      } else {
        _tmpParentId = cursor.getLong(_columnIndexOfParentId);
      }
      _item.setId(_tmpParentId);
    }
    if (_columnIndexOfName != -1) {
      final String _tmpName;
      _tmpName = cursor.getString(_columnIndexOfName);
      _item.setName(_tmpName);
    }
    if (_columnIndexOfRequired != -1) {
      final Boolean _tmpRequired;
      final Integer _tmp;
      if (cursor.isNull(_columnIndexOfRequired)) {
        _tmp = null;
      } else {
        _tmp = cursor.getInt(_columnIndexOfRequired);
      }
      // This reverses the mapping in bind, but any non-zero value counts as true. A stored 2 reads
      // back as true, 0 as false and NULL as null.
      _tmpRequired = _tmp == null ? null : _tmp != 0;
      _item.setRequired(_tmpRequired);
    }
    return _item;
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // The statement is handed back to the shared slot in finally, so a failed delete does not
      // leave it marked as in use.
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public void replaceAll(final List<ContactTypeItem> value) {
    // The inner deleteAll and insertAll transactions join this one. If the insert fails,
    // endTransaction without setTransactionSuccessful also rolls back the delete.
    database.beginTransaction();
    try {
      super.replaceAll(value);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<ContactTypeItem>> getAll() {
    final String _sql = "SELECT * FROM doctor_image_types";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Once observed, the LiveData reloads the whole list each time doctor_image_types is
    // invalidated, for example after insertAll or deleteAll commits.
    return database.getInvalidationTracker().createLiveData(new String[]{"doctor_image_types"}, false, new Callable<List<ContactTypeItem>>() {
      @Override
      public List<ContactTypeItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<ContactTypeItem> _result = new ArrayList<ContactTypeItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactTypeItem _item;
            _item = readObneBex(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the callable is garbage-collected, because every
        // refresh reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public void insertAll(final List<ContactTypeItem> value) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Each element is written with INSERT OR REPLACE, so a clash on a unique key overwrites the
      // older row. If any element fails, the whole batch rolls back.
      insertAdapter.insert(value);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
