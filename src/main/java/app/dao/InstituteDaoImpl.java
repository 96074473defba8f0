/*
 * Room implementation of InstituteDao that keeps OrderRecord rows in the institutes table and
 * exposes them as LiveData. The single-statement writes (deleteAll, deleteById, upsertAll, insert)
 * each borrow a prepared statement or the shared insertion adapter and run inside a transaction of
 * their own. replaceById and replaceAll open an outer transaction around the parent's chained
 * calls, so the inner transactions of the delete and the insert nest within it. Both live queries,
 * for one id and for all rows, watch the whole table and map rows through fromCursor.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.distribution.OrderRecord;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InstituteDaoImpl extends InstituteDao {
  private final RoomDatabase __db;

  // Shared by upsertAll and insert; any row clashing on a unique or primary key is replaced rather
  // than rejected.
  private final EntityInsertionAdapter<OrderRecord> __insertionAdapterOfOrder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Holds DELETE ... WHERE id = ?; deleteById rebinds its one parameter on every call before
  // running it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public InstituteDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrder = new EntityInsertionAdapter<OrderRecord>(__db) {
      @Override
      public String createQuery() {
        // Bind indexes follow this order: 1 __id, 2 id, 3 name, 4 address, 5 instituteTypeId, 6
        // instituteTypeName, 7 latitude, 8 longitude, 9 image.
        return "INSERT OR REPLACE INTO `institutes` (`__id`,`id`,`name`,`address`,`instituteTypeId`,`instituteTypeName`,`latitude`,`longitude`,`image`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OrderRecord value) {
        // getRecordId fills __id, whereas getId fills the id column that deleteById and
        // getByIdLive match on.
        if (value.getRecordId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getRecordId());
        }
        if (value.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getId());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getAddress());
        }
        if (value.getInstituteTypeId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getInstituteTypeId());
        }
        if (value.getInstituteTypeName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getInstituteTypeName());
        }
        // Coordinates bind as REAL via bindDouble; a null one is stored as NULL, since unboxing it
        // would throw.
        if (value.getLatitude() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, value.getLongitude());
        }
        if (value.getImage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getImage());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM institutes";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM institutes WHERE id = ?";
        return _query;
      }
    };
  }

  // Columns missing from the cursor are left unset.
  private OrderRecord fromCursor(Cursor cursor) {
    final int _cursorIndexOfLocalId = cursor.getColumnIndex("__id");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfAddress = cursor.getColumnIndex("address");
    final int _cursorIndexOfInstituteTypeId = cursor.getColumnIndex("instituteTypeId");
    final int _cursorIndexOfInstituteTypeName = cursor.getColumnIndex("instituteTypeName");
    final int _cursorIndexOfLatitude = cursor.getColumnIndex("latitude");
    final int _cursorIndexOfLongitude = cursor.getColumnIndex("longitude");
    final int _cursorIndexOfImage = cursor.getColumnIndex("image");
    final OrderRecord _entity = new OrderRecord();
    if (_cursorIndexOfLocalId != -1) {
      _entity.setRecordId(cursor.isNull(_cursorIndexOfLocalId) ? null : Long.valueOf(cursor.getLong(_cursorIndexOfLocalId)));
    }
    if (_cursorIndexOfId != -1) {
      _entity.setId(cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(cursor.getLong(_cursorIndexOfId)));
    }
    if (_cursorIndexOfName != -1) {
      _entity.setName(cursor.getString(_cursorIndexOfName));
    }
    if (_cursorIndexOfAddress != -1) {
      _entity.setAddress(cursor.getString(_cursorIndexOfAddress));
    }
    if (_cursorIndexOfInstituteTypeId != -1) {
      _entity.setInstituteTypeId(cursor.isNull(_cursorIndexOfInstituteTypeId) ? null : Long.valueOf(cursor.getLong(_cursorIndexOfInstituteTypeId)));
    }
    if (_cursorIndexOfInstituteTypeName != -1) {
      _entity.setInstituteTypeName(cursor.getString(_cursorIndexOfInstituteTypeName));
    }
    if (_cursorIndexOfLatitude != -1) {
      // A NULL coordinate comes back as a null Double rather than a number, so an unset position
      // survives a round trip.
      _entity.setLatitude(cursor.isNull(_cursorIndexOfLatitude) ? null : Double.valueOf(cursor.getDouble(_cursorIndexOfLatitude)));
    }
    if (_cursorIndexOfLongitude != -1) {
      _entity.setLongitude(cursor.isNull(_cursorIndexOfLongitude) ? null : Double.valueOf(cursor.getDouble(_cursorIndexOfLongitude)));
    }
    if (_cursorIndexOfImage != -1) {
      _entity.setImage(cursor.getString(_cursorIndexOfImage));
    }
    return _entity;
  }

  @Override
  public void deleteAll() {
    // Throws if called from inside a suspending transaction, before the statement is borrowed.
    __db.assertNotSuspendingTransaction();
    // The statement is taken before beginTransaction() and returned by release(_stmt) in finally,
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteById(Long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // The id is bound before the transaction opens. With a null id the query becomes WHERE id =
    // NULL, which SQL never treats as true, so no row is deleted.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, id);
    }
    __db.beginTransaction();
    try {
      // Removes every row carrying that id, however many there are.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back still holding the old id; the next call overwrites index 1 before
      // running it.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void upsertAll(List<OrderRecord> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is bound and inserted in turn inside this transaction; if one throws, the
      // earlier ones roll back with it, and an empty list writes nothing.
      __insertionAdapterOfOrder.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(OrderRecord target) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert(target) takes one object here, whereas upsertAll passes the whole list to
      // insert(items).
      __insertionAdapterOfOrder.insert(target);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceById(Long id, OrderRecord target) {
    // The delete and the insert done by super.replaceById both run between beginTransaction() and
    // endTransaction(). setTransactionSuccessful() is reached only if both return normally.
    __db.beginTransaction();
    try {
      // deleteById and insert each open their own transaction, which nests inside this one, so
      // nothing is committed until the outer endTransaction. Example: replaceById(5, r) removes
      // every row with id 5, then inserts r.
      super.replaceById(id, target);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(List<OrderRecord> items) {
    // The same wrapping applies here, so the delete and the upsert in super.replaceAll sit between
    // one beginTransaction() and endTransaction().
    __db.beginTransaction();
    try {
      // Example: with 3 rows stored and a 2-item list, deleteAll clears all 3 and upsertAll writes
      // the 2, leaving exactly 2; an empty list leaves the table empty.
      super.replaceAll(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<OrderRecord> getByIdLive(Long id) {
    final String _sql = "SELECT * FROM institutes WHERE id=?";
    // One bind argument, set once here and kept for the LiveData's life.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, id);
    }
    // The whole institutes table is watched, so call() also reruns after changes to rows with
    // other ids.
    return __db.getInvalidationTracker().createLiveData(new String[]{"institutes"}, false, new Callable<OrderRecord>() {
      @Override
      public OrderRecord call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final OrderRecord _result;
          // Only the first row is read if several share the id; with no match, or a null id, the
          // LiveData gets null.
          if (_cursor.moveToFirst()) {
            _result = fromCursor(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returned to Room's pool only when the callable is garbage-collected, since every rerun
        // reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<OrderRecord>> getAllLive() {
    final String _sql = "SELECT * FROM institutes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"institutes"}, false, new Callable<List<OrderRecord>>() {
      @Override
      public List<OrderRecord> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized to the row count; no rows yields an empty list.
          final List<OrderRecord> _result = new ArrayList<OrderRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OrderRecord _item;
            _item = fromCursor(_cursor);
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
}
