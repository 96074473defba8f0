/*
 * Room implementation that stores AddressRecord objects in sub_segments and reads them back.
 * insertAll wraps the inherited delete-then-insert in an outer transaction. deleteAll and
 * replaceAll open their own transactions, which nest inside that outer one, so if the insert fails
 * the delete is rolled back too. getBySegmentIds builds its IN list for the number of ids given
 * and returns LiveData that the invalidation tracker re-runs whenever sub_segments changes,
 * converting each row with mapRow.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.distribution.AddressRecord;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubSegmentDaoImpl extends SubSegmentDao {
  private final RoomDatabase __db;

  // Binds the seven columns __id, id, name, segmentId, segmentName, referenceId and isDeleted from
  // the matching getters; a null getter value becomes SQL NULL.
  private final EntityInsertionAdapter<AddressRecord> __insertionAdapterOfAddressRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SubSegmentDaoImpl(
      RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddressRecord = new EntityInsertionAdapter<AddressRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `sub_segments` (`__id`,`id`,`name`,`segmentId`,`segmentName`,`referenceId`,`isDeleted`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddressRecord value) {
        if (value.getRecordId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRecordId());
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
        if (value.getSegmentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSegmentId());
        }
        if (value.getSegmentName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSegmentName());
        }
        if (value.getReferenceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getReferenceId());
        }
        // getIsDeleted() is stored as 1 or 0, or as NULL when unset, since SQLite has no boolean
        // type.
        final Integer _tmp;
        if (value.getIsDeleted() == null) {
          _tmp = null;
        } else {
          _tmp = value.getIsDeleted() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sub_segments";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // Room check against being called from a suspending transaction, because the blocking
    // transaction below must not run inside one.
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the try, so the finally block releases it after
    // endTransaction() whether or not the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row. When reached through insertAll, this runs inside the outer transaction,
      // so it is undone if the later insert fails.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertAll(List<AddressRecord> values) {
    // setTransactionSuccessful() is reached only if super.insertAll returns normally;
    // endTransaction() runs on every path.
    __db.beginTransaction();
    try {
      // Through SubSegmentDao.insertAll this calls deleteAll and then replaceAll, and each of them
      // nests its own begin/end inside the transaction opened here.
      super.insertAll(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<AddressRecord>> getBySegmentIds(List<Long> ids) {
    // The SQL is built on every call because the IN list needs one ? per id: ids [4, 9] give "...
    // IN (?,?) ORDER BY name ASC" with two arguments, bound 4 then 9.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM sub_segments WHERE segmentId IN (");
    // ids must not be null, since size() is called on it. An empty list gives "IN ()" with no
    // arguments, which SQLite accepts and which matches no rows.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY name ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null id binds NULL, and segmentId IN (NULL) is never true, so that entry matches
      // nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The bound ids stay on _statement, so each re-run after a sub_segments change filters by the
    // same ids, with rows sorted by name.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sub_segments"}, false, new Callable<List<AddressRecord>>() {
      @Override
      public List<AddressRecord> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AddressRecord> _result = new ArrayList<AddressRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AddressRecord _item_1 = mapRow(_cursor);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when the callable is garbage-collected, because every re-run reuses the
      // statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Builds an AddressRecord from the current row. Columns missing from the cursor (index -1) are
  // skipped, and the isNull checks keep NULL numbers as null.
  private AddressRecord mapRow(final Cursor _cursor) {
    final int _cursorIndexOfGlobalId = _cursor.getColumnIndex("__id");
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    final int _cursorIndexOfSegmentId = _cursor.getColumnIndex("segmentId");
    final int _cursorIndexOfSegmentName = _cursor.getColumnIndex("segmentName");
    final int _cursorIndexOfReferenceId = _cursor.getColumnIndex("referenceId");
    final int _cursorIndexOfIsDeleted = _cursor.getColumnIndex("isDeleted");
    final AddressRecord _item = new AddressRecord();
    if (_cursorIndexOfGlobalId != -1) {
      final Long _tmpGlobalId;
      if (_cursor.isNull(_cursorIndexOfGlobalId)) {
        _tmpGlobalId = null;
      } else {
        _tmpGlobalId = _cursor.getLong(_cursorIndexOfGlobalId);
      }
      _item.setRecordId(_tmpGlobalId);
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
    if (_cursorIndexOfSegmentId != -1) {
      final Long _tmpSegmentId;
      if (_cursor.isNull(_cursorIndexOfSegmentId)) {
        _tmpSegmentId = null;
      } else {
        _tmpSegmentId = _cursor.getLong(_cursorIndexOfSegmentId);
      }
      _item.setSegmentId(_tmpSegmentId);
    }
    if (_cursorIndexOfSegmentName != -1) {
      final String _tmpSegmentName;
      _tmpSegmentName = _cursor.getString(_cursorIndexOfSegmentName);
      _item.setSegmentName(_tmpSegmentName);
    }
    if (_cursorIndexOfReferenceId != -1) {
      final Long _tmpReferenceId;
      if (_cursor.isNull(_cursorIndexOfReferenceId)) {
        _tmpReferenceId = null;
      } else {
        _tmpReferenceId = _cursor.getLong(_cursorIndexOfReferenceId);
      }
      _item.setReferenceId(_tmpReferenceId);
    }
    if (_cursorIndexOfIsDeleted != -1) {
      final Boolean _tmpIsDeleted;
      final Integer _tmp;
      if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
      }
      // Nonzero reads as true, 0 as false and NULL as null; a stored 1, for example, gives true.
      _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
      _item.setIsDeleted(_tmpIsDeleted);
    }
    return _item;
  }

  @Override
  public void replaceAll(List<AddressRecord> list) {
    __db.assertNotSuspendingTransaction();
    // All of list goes in under one transaction. When called through insertAll it nests in the
    // outer one, so a failure here also undoes the preceding delete.
    __db.beginTransaction();
    try {
      // setTransactionSuccessful() is reached only if insert(list) returns normally;
      // endTransaction() runs either way.
      __insertionAdapterOfAddressRecord.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
