/*
 * Saves ChildItem objects to the visit_type_fields table and serves them per visit type as
 * LiveData ordered by sequence. The insertion adapter and the cursor converter map the same seven
 * columns to the same properties, so a change to one must be mirrored in the other. Every write
 * runs in a transaction, replace makes delete plus upsert atomic, and getAll re-queries whenever
 * visit_type_fields changes.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.distribution.ChildItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class VisitTypeFieldDaoImpl extends VisitTypeFieldDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChildItem> __insertionAdapterOfVisitTypeField;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public VisitTypeFieldDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVisitTypeField = new EntityInsertionAdapter<ChildItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `visit_type_fields` (`__id`,`id`,`name`,`required`,`dataType`,`sequence`,`visitTypeId`) VALUES (?,?,?,?,?,?,?)";
      }

      // Columns are bound from these properties: __id from getRecordId, id from getId, name from
      // getName, required from getRequired, dataType from getDataType, sequence from getSequence,
      // and visitTypeId from getVisitTypeId.
      @Override
      public void bind(SupportSQLiteStatement stmt, ChildItem value) {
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
        final Integer _tmp;
        // The Boolean is stored as an integer: true binds 1, false binds 0, and null binds NULL,
        // so the three states survive a round trip.
        _tmp = value.getRequired() == null ? null : (value.getRequired() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getDataType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDataType());
        }
        if (value.getSequence() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSequence());
        }
        if (value.getVisitTypeId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getVisitTypeId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM visit_type_fields";
        return _query;
      }
    };
  }

  @Override
  public void upsert(final List<ChildItem> fields) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVisitTypeField.insert(fields);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(final List<ChildItem> fields) {
    // Wraps the inherited delete and upsert in one transaction; a failure in upsert also rolls
    // back the removal of every existing row.
    __db.beginTransaction();
    try {
      super.replace(fields);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ChildItem>> getAll(final Long type_id) {
    // Filters on one visit type and sorts by sequence ascending, so rows stored with sequence 3,
    // 1, 2 are emitted in the order 1, 2, 3.
    final String _sql = "SELECT * FROM visit_type_fields WHERE visitTypeId = ? ORDER BY sequence ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type_id binds NULL, and visitTypeId = NULL is never true in SQL, so the LiveData then
    // emits only empty lists.
    if (type_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, type_id);
    }
    // The bound statement lives as long as the LiveData, so each invalidation of visit_type_fields
    // re-runs the same query with the same type_id.
    return __db.getInvalidationTracker().createLiveData(new String[]{"visit_type_fields"}, false, new Callable<List<ChildItem>>() {
      @Override
      public List<ChildItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ChildItem> _result = new ArrayList<ChildItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChildItem _item;
            _item = __entityCursorConverter_appDistributionItemDiscount(_cursor);
            _result.add(_item);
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
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The shared DELETE statement is borrowed here and returned in finally, after the transaction
    // ends, whether or not execution succeeded.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Reverses the mapping used by bind; a column missing from the cursor (index -1) leaves its
   * property unset.
   */
  private ChildItem __entityCursorConverter_appDistributionItemDiscount(Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("__id");
    final int _cursorIndexOfId_1 = cursor.getColumnIndex("id");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfRequired = cursor.getColumnIndex("required");
    final int _cursorIndexOfDataType = cursor.getColumnIndex("dataType");
    final int _cursorIndexOfSequence = cursor.getColumnIndex("sequence");
    final int _cursorIndexOfVisitTypeId = cursor.getColumnIndex("visitTypeId");
    final ChildItem _entity = new ChildItem();
    if (_cursorIndexOfId != -1) {
      _entity.setRecordId(cursor.isNull(_cursorIndexOfId) ? null : cursor.getLong(_cursorIndexOfId));
    }
    if (_cursorIndexOfId_1 != -1) {
      _entity.setId(cursor.isNull(_cursorIndexOfId_1) ? null : cursor.getLong(_cursorIndexOfId_1));
    }
    if (_cursorIndexOfName != -1) {
      final String _tmp;
      _tmp = cursor.getString(_cursorIndexOfName);
      _entity.setName(_tmp);
    }
    if (_cursorIndexOfRequired != -1) {
      final Integer _tmp_1;
      if (cursor.isNull(_cursorIndexOfRequired)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getInt(_cursorIndexOfRequired);
      }
      // Any non-zero value reads as true, so a stored 1 or 5 gives true, 0 gives false, and NULL
      // gives null.
      _entity.setRequired(_tmp_1 == null ? null : _tmp_1 != 0);
    }
    if (_cursorIndexOfDataType != -1) {
      final String _tmp_2;
      _tmp_2 = cursor.getString(_cursorIndexOfDataType);
      _entity.setDataType(_tmp_2);
    }
    if (_cursorIndexOfSequence != -1) {
      _entity.setSequence(cursor.isNull(_cursorIndexOfSequence) ? null : cursor.getInt(_cursorIndexOfSequence));
    }
    if (_cursorIndexOfVisitTypeId != -1) {
      _entity.setVisitTypeId(cursor.isNull(_cursorIndexOfVisitTypeId) ? null : cursor.getLong(_cursorIndexOfVisitTypeId));
    }
    return _entity;
  }
}
