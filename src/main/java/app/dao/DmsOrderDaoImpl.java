package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.c_2;
import androidx.room.j_2;
import androidx.room.m;
import androidx.room.q_2;

import app.converter.DateConverter;
import app.distribution.DmsOrder;
import o1.f_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class DmsOrderDaoImpl extends DmsOrderDao {
  private final j_2 db;

  private final c_2<DmsOrder> insertionAdapter;

  private final q_2 deleteByIdStatement;

  public DmsOrderDaoImpl(final j_2 __db) {
    this.db = __db;
    this.insertionAdapter = new c_2<DmsOrder>(__db) {
      @Override
      public String d() {
        // Fields bind in column order. createdAt and deliveryDate are written as Long values from
        // DateConverter.toTimestamp, and total is the only field bound with u().
        return "INSERT OR REPLACE INTO `dms_orders` (`__id`,`createdAt`,`chemistId`,`chemistName`,`chemistCode`,`savedOrderJson`,`total`,`deliveryDate`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(final f_2 statement, final DmsOrder entity) {
        if (entity.getId() == null) {
          statement.c0(1);
        } else {
          statement.F(1, entity.getId());
        }
        final Long _tmp;
        // A null timestamp from the converter takes the same null branch as the plain fields.
        _tmp = DateConverter.toTimestamp(entity.getCreatedAt());
        if (_tmp == null) {
          statement.c0(2);
        } else {
          statement.F(2, _tmp);
        }
        if (entity.getChemistId() == null) {
          statement.c0(3);
        } else {
          statement.F(3, entity.getChemistId());
        }
        if (entity.getChemistName() == null) {
          statement.c0(4);
        } else {
          statement.m(4, entity.getChemistName());
        }
        if (entity.getChemistCode() == null) {
          statement.c0(5);
        } else {
          statement.m(5, entity.getChemistCode());
        }
        if (entity.getSavedOrderJson() == null) {
          statement.c0(6);
        } else {
          statement.m(6, entity.getSavedOrderJson());
        }
        if (entity.getTotal() == null) {
          statement.c0(7);
        } else {
          statement.u(7, entity.getTotal());
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(entity.getDeliveryDate());
        if (_tmp_1 == null) {
          statement.c0(8);
        } else {
          statement.F(8, _tmp_1);
        }
      }
    };
    // Statement that clears the table; created but never kept or used.
    new q_2(__db) {
      @Override
      public String d() {
        return "DELETE FROM dms_orders";
      }
    };
    this.deleteByIdStatement = new q_2(__db) {
      @Override
      public String d() {
        // A null id makes the test __id == NULL, which never holds, so nothing is deleted.
        return "DELETE FROM dms_orders where __id == ?";
      }
    };
  }

  /**
   * Mirrors the insert column order. A column missing from the cursor gives -1, and that field is
   * left unset.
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
      final Date _tmp_2;
      // The converter also receives null for a NULL column. Whatever it returns for null becomes
      // createdAt.
      _tmp_2 = DateConverter.fromTimestamp(_tmp_1);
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
      if (_cursor.isNull(_cursorIndexOfTotal)) {
        _tmp_7 = null;
      } else {
        // total is read as a Double. A NULL total stays null rather than becoming 0.0.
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
      final Date _tmp_9;
      _tmp_9 = DateConverter.fromTimestamp(_tmp_8);
      _item.setDeliveryDate(_tmp_9);
    }
    return _item;
  }

  @Override
  public void deleteById(final Long id) {
    this.db.b();
    final f_2 stmt = this.deleteByIdStatement.a();
    if (id == null) {
      stmt.c0(1);
    } else {
      stmt.F(1, id);
    }
    this.db.c();
    try {
      stmt.p();
      this.db.t();
    } finally {
      this.db.g();
      this.deleteByIdStatement.f(stmt);
    }
  }

  @Override
  public LiveData<List<DmsOrder>> getAll() {
    // Newest first by __id, so stored ids 3, 7, 5 come back as 7, 5, 3.
    final String _sql = "SELECT * FROM dms_orders ORDER BY __id DESC";
    final m _statement = m.o(_sql, 0);
    return this.db.i().d(new String[] {"dms_orders"}, false, new Callable<List<DmsOrder>>() {
      @Override
      public List<DmsOrder> call() {
        final Cursor _cursor = n1.c_2.b(db, _statement, false, null);
        try {
          // The list is pre-sized to the cursor's row count.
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

      // finalize runs only when this callable is garbage-collected, so the statement is released
      // at no fixed time.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Unlike the list writers, this passes one entity to i(). With OR REPLACE, a clashing key
   * overwrites the existing row.
   */
  @Override
  public void insert(final DmsOrder order) {
    this.db.b();
    this.db.c();
    try {
      this.insertionAdapter.i(order);
      this.db.t();
    } finally {
      this.db.g();
    }
  }
}
