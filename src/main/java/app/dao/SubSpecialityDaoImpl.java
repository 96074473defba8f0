/*
 * Stores MessageRecord objects in the sub_specialities table through Room, implementing
 * SubSpecialityDao. Rows are written by an INSERT OR REPLACE adapter and cleared by a shared
 * DELETE, each in its own transaction. getBySegmentIds builds its SQL at call time with one
 * placeholder per requested specialityId and returns LiveData sorted by name. That LiveData
 * reloads when the table changes and maps rows through readSubSpeciality.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.distribution.MessageRecord;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SubSpecialityDaoImpl extends SubSpecialityDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<MessageRecord> insertAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public SubSpecialityDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<MessageRecord>(database) {
      @Override
      public String createQuery() {
        // Each field goes to the column of its name: id to `id`, name to `name` and
        // specialityId to `specialityId`. The bind order must follow this list.
        return "INSERT OR REPLACE INTO `sub_specialities` (`__id`,`id`,`name`,`specialityId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final MessageRecord entity) {
        // The record id fills __id, while getId fills the separate id column.
        if (entity.getRecordId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.getRecordId());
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
        if (entity.getSpecialityId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, entity.getSpecialityId());
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sub_specialities";
        return _query;
      }
    };
  }

  /**
   * Maps the current row to a MessageRecord by column name. Columns absent from the cursor (index
   * -1) are skipped. Every numeric column is checked with isNull, so NULL stays null rather than
   * 0.
   */
  private MessageRecord readSubSpeciality(final Cursor cursor) {
    final int _columnIndexOfRecordId = cursor.getColumnIndex("__id");
    final int _columnIndexOfParentId = cursor.getColumnIndex("id");
    final int _columnIndexOfLabel = cursor.getColumnIndex("name");
    final int _columnIndexOfSortOrder = cursor.getColumnIndex("specialityId");
    final MessageRecord _item = new MessageRecord();
    if (_columnIndexOfRecordId != -1) {
      final Long _tmpRecordId;
      if (cursor.isNull(_columnIndexOfRecordId)) {
        _tmpRecordId = null;
      } else {
        _tmpRecordId = cursor.getLong(_columnIndexOfRecordId);
      }
      _item.setRecordId(_tmpRecordId);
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
    if (_columnIndexOfLabel != -1) {
      final String _tmpLabel;
      _tmpLabel = cursor.getString(_columnIndexOfLabel);
      _item.setName(_tmpLabel);
    }
    if (_columnIndexOfSortOrder != -1) {
      final Long _tmpSortOrder;
      if (cursor.isNull(_columnIndexOfSortOrder)) {
        _tmpSortOrder = null;
      } else {
        // specialityId is read as a long, matching the bindLong used for it in the insert adapter.
        _tmpSortOrder = cursor.getLong(_columnIndexOfSortOrder);
      }
      _item.setSpecialityId(_tmpSortOrder);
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
      // Releasing in finally returns the shared statement even when the delete fails.
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<MessageRecord>> getBySegmentIds(final List<Long> segmentIds) {
    // The SQL is assembled per call because the number of placeholders depends on the size of the
    // list.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM sub_specialities WHERE specialityId IN (");
    // A null list throws here. An empty list produces "IN ()", which SQLite accepts as matching no
    // row, so the LiveData yields an empty list.
    final int _inputSize = segmentIds.size();
    // One comma-separated "?" is appended per id. For example, [3, 7] gives "... IN (?,?) ORDER BY
    // name ASC", and the loop below binds 3 at position 1 and 7 at position 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY name ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : segmentIds) {
      // A null element binds NULL, which equals no specialityId, so that slot matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The LiveData reruns the same bound query whenever sub_specialities is invalidated, so the
    // ids chosen at call time stay fixed for its lifetime.
    return database.getInvalidationTracker().createLiveData(new String[]{"sub_specialities"}, false, new Callable<List<MessageRecord>>() {
      @Override
      public List<MessageRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<MessageRecord> _result = new ArrayList<MessageRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageRecord _item_1;
            _item_1 = readSubSpeciality(_cursor);
            _result.add(_item_1);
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
  public void insertAll(final List<MessageRecord> product) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Each record is written with INSERT OR REPLACE, replacing any row it clashes with on a
      // unique key. The batch commits or rolls back as a whole.
      insertAdapter.insert(product);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
