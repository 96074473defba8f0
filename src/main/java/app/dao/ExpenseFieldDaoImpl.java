/*
 * Stores FlaggedRecord objects in expense_fields and reads back, as LiveData, those with a given
 * expenseTypeId. upsertAll() writes through an INSERT OR REPLACE adapter and deleteAll() through a
 * cached DELETE. insertAll() runs the parent's delete-then-upsert sequence under an outer
 * transaction, so the table is replaced by the given list as one unit. getByParentId() gets its
 * LiveData from the invalidation tracker, which reruns the bound query after expense_fields
 * changes.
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

import app.distribution.FlaggedRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes the expense_fields table. Each write runs between db.beginTransaction() and
 * db.endTransaction(), with endTransaction() in a finally block.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExpenseFieldDaoImpl extends ExpenseFieldDao {
  // Gives every write its transaction bracket and gives getByParentId() its invalidation tracker.
  private final RoomDatabase db;

  // Used only by upsertAll(); each FlaggedRecord passes through bind() below.
  private final EntityInsertionAdapter<FlaggedRecord> insertAdapter;

  // Cached DELETE that deleteAll() borrows and then releases.
  private final SharedSQLiteStatement deleteAllStatement;

  public ExpenseFieldDaoImpl(final RoomDatabase __db) {
    this.db = __db;
    this.insertAdapter = new EntityInsertionAdapter<FlaggedRecord>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind indexes: 1 __id, 2 id, 3 fieldName, 4 required, 5
        // expenseTypeId. REPLACE means a row colliding on a key is swapped for the new one instead
        // of failing.
        return "INSERT OR REPLACE INTO `expense_fields` (`__id`,`id`,`fieldName`,`required`,`expenseTypeId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final FlaggedRecord entity) {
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
        if (entity.getFieldName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFieldName());
        }
        // required is stored as 1 for true, 0 for false and NULL for null. readExpenseField()
        // turns any nonzero value back into true.
        final Integer _tmp;
        if (entity.getRequired() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getRequired() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        if (entity.getExpenseTypeId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getExpenseTypeId());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM expense_fields";
        return _query;
      }
    };
  }

  // Called alone, it empties the table in its own transaction. Called inside insertAll(), its
  // removal lasts only if the outer transaction commits.
  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  // Runs ExpenseFieldDao.insertAll, which is deleteAll() (delete all) followed by
  // upsertAll(fields), inside one outer bracket. deleteAll() and upsertAll() also open their own
  // brackets inside it. If either throws, setTransactionSuccessful() is skipped and
  // endTransaction() still runs.
  @Override
  public void insertAll(final List<FlaggedRecord> fields) {
    db.beginTransaction();
    try {
      // The delete and the upsert share this outer transaction, so if upsertAll() throws, the
      // delete is rolled back as well and the old rows stay in place.
      super.insertAll(fields);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public LiveData<List<FlaggedRecord>> getByParentId(final Long expenseTypeId) {
    // An expenseTypeId = ? comparison is never true for NULL, so getByParentId(null) returns an
    // empty list, not the rows whose expenseTypeId is NULL.
    final String _sql = "SELECT * FROM expense_fields WHERE expenseTypeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (expenseTypeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, expenseTypeId);
    }
    // The bound expenseTypeId is fixed for the life of this LiveData; querying a different id
    // needs a new call.
    return db.getInvalidationTracker().createLiveData(new String[] {"expense_fields"},
        false, new Callable<List<FlaggedRecord>>() {
      @Override
      public List<FlaggedRecord> call() {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<FlaggedRecord> _result = new ArrayList<FlaggedRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FlaggedRecord _item;
            _item = readExpenseField(_cursor);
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

  // Writes the whole list in one transaction. An empty list writes nothing, and an entry whose key
  // already exists replaces the stored row rather than failing.
  @Override
  public void upsertAll(final List<FlaggedRecord> fields) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertAdapter.insert(fields);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Reads by column name, and a column the cursor lacks gives -1, so its setter is skipped.
  // Numeric columns check isNull first so that NULL stays null instead of reading as 0.
  private FlaggedRecord readExpenseField(final Cursor _cursor) {
    final int _cursorIndexOfRoomId = _cursor.getColumnIndex("__id");
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfFieldName = _cursor.getColumnIndex("fieldName");
    final int _cursorIndexOfRequired = _cursor.getColumnIndex("required");
    final int _cursorIndexOfExpenseTypeId = _cursor.getColumnIndex("expenseTypeId");
    final FlaggedRecord _item;
    _item = new FlaggedRecord();
    final Long _tmpRoomId;
    if (_cursorIndexOfRoomId != -1) {
      if (_cursor.isNull(_cursorIndexOfRoomId)) {
        _tmpRoomId = null;
      } else {
        _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
      }
      _item.setRowId(_tmpRoomId);
    }
    final Long _tmpId;
    if (_cursorIndexOfId != -1) {
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = _cursor.getLong(_cursorIndexOfId);
      }
      _item.setId(_tmpId);
    }
    final String _tmpFieldName;
    if (_cursorIndexOfFieldName != -1) {
      _tmpFieldName = _cursor.getString(_cursorIndexOfFieldName);
      _item.setFieldName(_tmpFieldName);
    }
    final Boolean _tmpRequired;
    if (_cursorIndexOfRequired != -1) {
      final Integer _tmp;
      if (_cursor.isNull(_cursorIndexOfRequired)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getInt(_cursorIndexOfRequired);
      }
      if (_tmp == null) {
        _tmpRequired = null;
      } else {
        _tmpRequired = _tmp != 0;
      }
      _item.setRequired(_tmpRequired);
    }
    final Long _tmpExpenseTypeId;
    if (_cursorIndexOfExpenseTypeId != -1) {
      if (_cursor.isNull(_cursorIndexOfExpenseTypeId)) {
        _tmpExpenseTypeId = null;
      } else {
        _tmpExpenseTypeId = _cursor.getLong(_cursorIndexOfExpenseTypeId);
      }
      _item.setExpenseTypeId(_tmpExpenseTypeId);
    }
    return _item;
  }
}
