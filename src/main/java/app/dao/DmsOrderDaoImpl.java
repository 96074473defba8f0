/*
 * Persists DmsOrder values in the dms_orders table over a Room database. insert binds an order
 * through the INSERT OR REPLACE adapter, converting its Calendar dates with DateConverter, and
 * deleteById runs a shared DELETE statement; both run inside a transaction that commits only if
 * the statement finishes. getAll returns LiveData that reruns its query whenever dms_orders
 * changes and turns each cursor row back into a DmsOrder with readDmsOrder, the reverse of the
 * adapter's bind.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.converter.DateConverter;
import app.distribution.DmsOrder;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

public final class DmsOrderDaoImpl extends DmsOrderDao {
  private final RoomDatabase db;

  /**
   * Reused for every insert call; binds the eight columns of one DmsOrder per execution.
   */
  private final EntityInsertionAdapter<DmsOrder> insertionAdapter;

  /**
   * Shared compiled DELETE with one parameter; deleteById binds the id, runs it, and releases it
   * for reuse.
   */
  private final SharedSQLiteStatement deleteByIdStatement;

  public DmsOrderDaoImpl(final RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<DmsOrder>(__db) {
      @Override
      public String createQuery() {
        // Fields bind in column order. createdAt and deliveryDate are written as Long values from
        // DateConverter.toTimestamp, and total is the only field bound with bindDouble().
        return "INSERT OR REPLACE INTO `dms_orders` (`__id`,`createdAt`,`chemistId`,`chemistName`,`chemistCode`,`savedOrderJson`,`total`,`deliveryDate`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final DmsOrder entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        final Long _tmp;
        // The Calendar is stored as the Long that DateConverter.toTimestamp returns, and a null
        // result is stored as NULL.
        _tmp = DateConverter.toTimestamp(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        if (entity.getChemistId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getChemistId());
        }
        if (entity.getChemistName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getChemistName());
        }
        if (entity.getChemistCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getChemistCode());
        }
        if (entity.getSavedOrderJson() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSavedOrderJson());
        }
        if (entity.getTotal() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getTotal());
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(entity.getDeliveryDate());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_1);
        }
      }
    };
    // Statement that clears the table; created but never kept or used.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM dms_orders";
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM dms_orders where __id == ?";
      }
    };
  }

  /**
   * Maps the current cursor row to a new DmsOrder. getColumnIndex gives -1 for a column missing
   * from the result, and that field is then left as the new object holds it, so a narrower SELECT
   * still reads.
   */
  private DmsOrder readDmsOrder(final Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndex("__id");
    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndex("createdAt");
    final int _cursorIndexOfChemistId = _cursor.getColumnIndex("chemistId");
    final int _cursorIndexOfChemistName = _cursor.getColumnIndex("chemistName");
    final int _cursorIndexOfChemistCode = _cursor.getColumnIndex("chemistCode");
    final int _cursorIndexOfSavedOrderJson = _cursor.getColumnIndex("savedOrderJson");
    final int _cursorIndexOfTotal = _cursor.getColumnIndex("total");
    final int _cursorIndexOfDeliveryDate = _cursor.getColumnIndex("deliveryDate");
    final DmsOrder _item = new DmsOrder();
    if (_cursorIndexOfId != -1) {
      final Long _tmp;
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getLong(_cursorIndexOfId);
      }
      _item.setId(_tmp);
    }
    if (_cursorIndexOfCreatedAt != -1) {
      final Long _tmp_1;
      if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
      }
      final Calendar _tmp_2;
      // createdAt is rebuilt by DateConverter.toCalendar from the stored Long, or from null when
      // the column is NULL.
      _tmp_2 = DateConverter.toCalendar(_tmp_1);
      _item.setCreatedAt(_tmp_2);
    }
    if (_cursorIndexOfChemistId != -1) {
      final Long _tmp_3;
      if (_cursor.isNull(_cursorIndexOfChemistId)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _cursor.getLong(_cursorIndexOfChemistId);
      }
      _item.setChemistId(_tmp_3);
    }
    if (_cursorIndexOfChemistName != -1) {
      final String _tmp_4;
      // String columns need no isNull check, since getString already gives null for a NULL value.
      _tmp_4 = _cursor.getString(_cursorIndexOfChemistName);
      _item.setChemistName(_tmp_4);
    }
    if (_cursorIndexOfChemistCode != -1) {
      final String _tmp_5;
      _tmp_5 = _cursor.getString(_cursorIndexOfChemistCode);
      _item.setChemistCode(_tmp_5);
    }
    if (_cursorIndexOfSavedOrderJson != -1) {
      final String _tmp_6;
      _tmp_6 = _cursor.getString(_cursorIndexOfSavedOrderJson);
      _item.setSavedOrderJson(_tmp_6);
    }
    if (_cursorIndexOfTotal != -1) {
      final Double _tmp_7;
      // The isNull check matters here: getDouble returns 0.0 for NULL, so without it a missing
      // total would read back as 0.0 instead of null.
      if (_cursor.isNull(_cursorIndexOfTotal)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = _cursor.getDouble(_cursorIndexOfTotal);
      }
      _item.setTotal(_tmp_7);
    }
    if (_cursorIndexOfDeliveryDate != -1) {
      final Long _tmp_8;
      if (_cursor.isNull(_cursorIndexOfDeliveryDate)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = _cursor.getLong(_cursorIndexOfDeliveryDate);
      }
      final Calendar _tmp_9;
      _tmp_9 = DateConverter.toCalendar(_tmp_8);
      _item.setDeliveryDate(_tmp_9);
    }
    return _item;
  }

  @Override
  public void deleteById(final Long id) {
    // A null id binds NULL, and __id == NULL never holds, so nothing is deleted; an id with no
    // matching row also deletes nothing.
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = this.deleteByIdStatement.acquire();
    if (id == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, id);
    }
    this.db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.deleteByIdStatement.release(stmt);
    }
  }

  @Override
  public LiveData<List<DmsOrder>> getAll() {
    // Descending __id puts the largest id first: rows with __id 3, 7 and 5 come back as 7, 5, 3.
    final String _sql = "SELECT * FROM dms_orders ORDER BY __id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return this.db.getInvalidationTracker().createLiveData(new String[] {"dms_orders"}, false, new Callable<List<DmsOrder>>() {
      @Override
      public List<DmsOrder> call() {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Sized from getCount so the list holds every row without growing; an empty table gives
          // an empty list, not null.
          final List<DmsOrder> _result = new ArrayList<DmsOrder>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DmsOrder _item = readDmsOrder(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only when the Callable is collected, since each rerun of the
        // LiveData uses it again.
        _statement.release();
      }
    });
  }

  /**
   * Unlike the list writers, this passes one entity to insertionAdapter.insert(order). With OR
   * REPLACE, a clashing key overwrites the existing row.
   */
  @Override
  public void insert(final DmsOrder order) {
    // The transaction keeps the single write atomic; if the adapter throws,
    // setTransactionSuccessful is skipped and nothing is committed.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.insertionAdapter.insert(order);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }
}
