/*
 * Implements DoctorProductBrandDao on one RoomDatabase. The constructor builds an insertion
 * adapter and two shared delete statements, and each write runs in its own transaction.
 * replaceByDoctor adds an outer transaction around the superclass body, which calls deleteByDoctor
 * and then insertAll, so their inner transactions join it. deleteByDoctorIds builds its SQL on
 * each call because the placeholder count depends on the list. The three reads return LiveData
 * driven by the invalidation tracker, mapped by mapDoctorProductBrand or mapBrandSummary.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.distribution.DoctorProductBrand;
import app.distribution.TorbeViaFlag;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

/**
 * Data access for doctor_product_brands rows as DoctorProductBrand objects. The INSERT column
 * list, the bind indexes in bind() and mapDoctorProductBrand must stay in the same order.
 */
public final class DoctorProductBrandDaoImpl extends DoctorProductBrandDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DoctorProductBrand> __insertionAdapterOfDoctorProductBrand;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByDoctor;

  public DoctorProductBrandDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDoctorProductBrand = new EntityInsertionAdapter<DoctorProductBrand>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `doctor_product_brands` (`__id`,`id`,`doctorId`,`productBrandId`,`productBrandName`,`priority`) VALUES (?,?,?,?,?,?)";
      }

      @Override
            public void bind(final SupportSQLiteStatement stmt,
          final DoctorProductBrand value) {
        // Each of the six fields binds NULL when its getter returns null. priority is an Integer
        // bound through bindLong at index 6, and mapDoctorProductBrand reads it back with getInt.
        if (value.getRowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRowId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getDoctorId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDoctorId());
        }
        if (value.getProductBrandId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getProductBrandId());
        }
        if (value.getProductBrandName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductBrandName());
        }
        if (value.getPriority() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getPriority());
        }
      }
    };
    // Compiled when deleteAll first acquires it, then reused on later calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM doctor_product_brands";
        return _query;
      }
    };
    // One placeholder for the doctor id, rebound by every deleteByDoctor call.
    this.__preparedStmtOfDeleteByDoctor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM doctor_product_brands WHERE doctorId=?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DoctorProductBrand> list) {
    // Room check against calling this blocking method from inside a suspending transaction.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    // setTransactionSuccessful() is reached only when insert(list) returns without throwing;
    // endTransaction() in finally runs either way.
    try {
      // Elements go in list order within one transaction, so a failure partway also rolls back the
      // rows already written.
      this.__insertionAdapterOfDoctorProductBrand.insert(list);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try {
      // Removes every row; after the commit, the invalidation tracker re-runs any active LiveData
      // from this class.
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByDoctor(final Long doctorId) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByDoctor.acquire();
    // A null id binds NULL, and since doctorId = NULL is never true, the delete then removes
    // nothing.
    if (doctorId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, doctorId);
    }
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      // Runs after endTransaction(), whether or not executeUpdateDelete() throws.
      this.__preparedStmtOfDeleteByDoctor.release(_stmt);
    }
  }

  @Override
  public void replaceByDoctor(final Long doctorId, final List<DoctorProductBrand> productBrands) {
    // The superclass's delete and insert share one bracket, so setTransactionSuccessful() is
    // skipped if either throws.
    this.__db.beginTransaction();
    try {
      // The superclass runs deleteByDoctor and then insertAll on this object, so both open nested
      // transactions inside this one. If the insert throws, the delete is undone too.
      super.replaceByDoctor(doctorId, productBrands);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteByDoctorIds(final List<Long> doctorIds) {
    this.__db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM doctor_product_brands WHERE doctorId IN(");
    // A null list throws NullPointerException here, before any SQL is built.
    final int _inputSize = doctorIds.size();
    // Appends one comma-separated ? per id: for ids 4, 9, 12 the text becomes DELETE FROM
    // doctor_product_brands WHERE doctorId IN(?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on each call instead of shared, since the SQL text changes with the list size.
    final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
    // Placeholders are 1-based and bound in iteration order, so ids 4, 9, 12 land at indexes 1, 2,
    // 3. A null element binds NULL, which matches no row.
    int _argIndex = 1;
    for (Long _item : doctorIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public LiveData<List<DoctorProductBrand>> findByDoctor(final Long doctorId) {
    // Rows are sorted by priority, then by productBrandName, both ascending; SQLite puts NULLs
    // first in ascending order.
    final String _sql = "SELECT * FROM doctor_product_brands WHERE doctorId =? ORDER BY priority ASC, productBrandName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (doctorId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, doctorId);
    }
    // Re-run whenever doctor_product_brands is invalidated, including by this class's own deletes
    // and inserts.
    return this.__db.getInvalidationTracker().createLiveData(new String[] {"doctor_product_brands"}, false, new Callable<List<DoctorProductBrand>>() {
      @Override
      public List<DoctorProductBrand> call() throws Exception {
        final Cursor _cursor = DBUtil.query(DoctorProductBrandDaoImpl.this.__db, _statement, false, null);
        try {
          // Capacity comes from the row count; an unknown doctor gives an empty list, not null.
          final List<DoctorProductBrand> _result = new ArrayList<DoctorProductBrand>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DoctorProductBrand _item;
            _item = mapDoctorProductBrand(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this callable is finalized, because every re-run
        // reuses the same bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> countByDoctor(final Long doctorId) {
    final String _sql = "SELECT COUNT(*) FROM doctor_product_brands WHERE doctorId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (doctorId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, doctorId);
    }
    return this.__db.getInvalidationTracker().createLiveData(new String[] {"doctor_product_brands"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(DoctorProductBrandDaoImpl.this.__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields one row, so a doctor with no brands gives 0. The null branch
          // covers only a missing row or a NULL first column.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getInt(0);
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
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<TorbeViaFlag>> findBrandSummaries(final Long doctorId) {
    // There is no ORDER BY here, unlike findByDoctor, so rows come in whatever order SQLite
    // returns them.
    final String _sql = "SELECT dpb.productBrandId AS id, dpb.productBrandName AS name FROM doctor_product_brands AS dpb WHERE doctorId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (doctorId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, doctorId);
    }
    return this.__db.getInvalidationTracker().createLiveData(new String[] {"doctor_product_brands"}, false, new Callable<List<TorbeViaFlag>>() {
      @Override
      public List<TorbeViaFlag> call() throws Exception {
        final Cursor _cursor = DBUtil.query(DoctorProductBrandDaoImpl.this.__db, _statement, false, null);
        try {
          final List<TorbeViaFlag> _result = new ArrayList<TorbeViaFlag>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TorbeViaFlag _item;
            _item = mapBrandSummary(_cursor);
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

  /**
   * Builds a DoctorProductBrand from the current row without moving the cursor. A column the query
   * did not return (index -1) leaves its setter uncalled, and NULL numeric columns become null
   * rather than 0.
   */
  private DoctorProductBrand mapDoctorProductBrand(final Cursor cursor) {
    final int _cursorIndexOfRowId = cursor.getColumnIndex("__id");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfDoctorId = cursor.getColumnIndex("doctorId");
    final int _cursorIndexOfProductBrandId = cursor.getColumnIndex("productBrandId");
    final int _cursorIndexOfProductBrandName = cursor.getColumnIndex("productBrandName");
    final int _cursorIndexOfPriority = cursor.getColumnIndex("priority");
    final DoctorProductBrand item = new DoctorProductBrand();
    if (_cursorIndexOfRowId != -1) {
      final Long _tmpRowId;
      if (cursor.isNull(_cursorIndexOfRowId)) {
        _tmpRowId = null;
      } else {
        _tmpRowId = cursor.getLong(_cursorIndexOfRowId);
      }
      item.setRowId(_tmpRowId);
    }
    if (_cursorIndexOfId != -1) {
      final Long _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getLong(_cursorIndexOfId);
      }
      item.setId(_tmpId);
    }
    if (_cursorIndexOfDoctorId != -1) {
      final Long _tmpDoctorId;
      if (cursor.isNull(_cursorIndexOfDoctorId)) {
        _tmpDoctorId = null;
      } else {
        _tmpDoctorId = cursor.getLong(_cursorIndexOfDoctorId);
      }
      item.setDoctorId(_tmpDoctorId);
    }
    if (_cursorIndexOfProductBrandId != -1) {
      final Long _tmpProductBrandId;
      if (cursor.isNull(_cursorIndexOfProductBrandId)) {
        _tmpProductBrandId = null;
      } else {
        _tmpProductBrandId = cursor.getLong(_cursorIndexOfProductBrandId);
      }
      item.setProductBrandId(_tmpProductBrandId);
    }
    if (_cursorIndexOfProductBrandName != -1) {
      final String _tmpProductBrandName;
      _tmpProductBrandName = cursor.getString(_cursorIndexOfProductBrandName);
      item.setProductBrandName(_tmpProductBrandName);
    }
    if (_cursorIndexOfPriority != -1) {
      final Integer _tmpPriority;
      if (cursor.isNull(_cursorIndexOfPriority)) {
        _tmpPriority = null;
      } else {
        _tmpPriority = cursor.getInt(_cursorIndexOfPriority);
      }
      item.setPriority(_tmpPriority);
    }
    return item;
  }

  private TorbeViaFlag mapBrandSummary(final Cursor cursor) {
    // Under the findBrandSummaries select, __id and commercial are absent, so rowId and enabled
    // stay unset. Only torbeViaId and label are filled.
    final int _cursorIndexOfRowId = cursor.getColumnIndex("__id");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfEnabled = cursor.getColumnIndex("commercial");
    final TorbeViaFlag item = new TorbeViaFlag();
    if (_cursorIndexOfRowId != -1) {
      final Long _tmpRowId;
      if (cursor.isNull(_cursorIndexOfRowId)) {
        _tmpRowId = null;
      } else {
        _tmpRowId = cursor.getLong(_cursorIndexOfRowId);
      }
      item.setRowId(_tmpRowId);
    }
    if (_cursorIndexOfId != -1) {
      final Long _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getLong(_cursorIndexOfId);
      }
      item.setTorbeViaId(_tmpId);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      _tmpName = cursor.getString(_cursorIndexOfName);
      item.setLabel(_tmpName);
    }
    // Any non-zero integer becomes true: 0 gives false, 1 or 2 give true, and NULL gives null.
    if (_cursorIndexOfEnabled != -1) {
      final Integer _tmp;
      if (cursor.isNull(_cursorIndexOfEnabled)) {
        _tmp = null;
      } else {
        _tmp = cursor.getInt(_cursorIndexOfEnabled);
      }
      final Boolean _tmpEnabled;
      if (_tmp == null) {
        _tmpEnabled = null;
      } else {
        _tmpEnabled = _tmp != 0;
      }
      item.setEnabled(_tmpEnabled);
    }
    return item;
  }
}
