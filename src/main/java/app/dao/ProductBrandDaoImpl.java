package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.c_2;
import androidx.room.j_2;
import androidx.room.m;
import androidx.room.q_2;

import app.distribution.TorbeViaFlag;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes the product_brands table. Each write runs between db.c() and db.g(), with g()
 * in a finally block.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductBrandDaoImpl extends ProductBrandDao {
  private final j_2 db;

  private final c_2<TorbeViaFlag> insertAdapter;

  private final q_2 deleteAllStatement;

  public ProductBrandDaoImpl(final j_2 __db) {
    this.db = __db;
    this.insertAdapter = new c_2<TorbeViaFlag>(__db) {
      @Override
      public String d() {
        // INSERT OR REPLACE replaces a row that collides on a key. Bind indexes follow this column
        // order: 1 __id, 2 id, 3 name, 4 commercial.
        return "INSERT OR REPLACE INTO `product_brands` (`__id`,`id`,`name`,`commercial`) VALUES (?,?,?,?)";
      }

      @Override
      public void g(final o1.f_2 statement, final TorbeViaFlag entity) {
        if (entity.d() == null) {
          statement.c0(1);
        } else {
          statement.F(1, entity.d());
        }
        if (entity.b() == null) {
          statement.c0(2);
        } else {
          statement.F(2, entity.b());
        }
        if (entity.c() == null) {
          statement.c0(3);
        } else {
          statement.m(3, entity.c());
        }
        // commercial is written as 1 for true, 0 for false and NULL for null. The filter in c()
        // relies on true being stored as exactly 1.
        final Integer _tmp;
        if (entity.a() == null) {
          _tmp = null;
        } else {
          _tmp = entity.a() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.c0(4);
        } else {
          statement.F(4, _tmp);
        }
      }
    };
    this.deleteAllStatement = new q_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM product_brands";
        return _query;
      }
    };
  }

  // b() runs before the statement is taken. The statement goes back through f() in finally even if
  // p() throws.
  @Override
  public void a() {
    db.b();
    final o1.f_2 _stmt = deleteAllStatement.a();
    db.c();
    try {
      _stmt.p();
      db.t();
    } finally {
      db.g();
      deleteAllStatement.f(_stmt);
    }
  }

  @Override
  public LiveData<List<TorbeViaFlag>> b() {
    final String _sql = "SELECT * FROM product_brands";
    final m _statement = m.o(_sql, 0);
    return db.i().d(new String[] {"product_brands"},
        false, new Callable<List<TorbeViaFlag>>() {
      @Override
      public List<TorbeViaFlag> call() {
        final Cursor _cursor = n1.c_2.b(db, _statement, false, null);
        try {
          final List<TorbeViaFlag> _result = new ArrayList<TorbeViaFlag>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TorbeViaFlag _item;
            _item = readProductBrand(_cursor);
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
  public LiveData<List<TorbeViaFlag>> c() {
    // commercial=1 matches only rows written with true, so rows holding 0 or NULL are left out.
    final String _sql = "SELECT *FROM product_brands WHERE commercial=1";
    final m _statement = m.o(_sql, 0);
    return db.i().d(new String[] {"product_brands"},
        false, new Callable<List<TorbeViaFlag>>() {
      @Override
      public List<TorbeViaFlag> call() {
        final Cursor _cursor = n1.c_2.b(db, _statement, false, null);
        try {
          final List<TorbeViaFlag> _result = new ArrayList<TorbeViaFlag>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TorbeViaFlag _item;
            _item = readProductBrand(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // _statement is released only when this Callable is finalized, so every run reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void d(final List<TorbeViaFlag> brands) {
    db.b();
    db.c();
    try {
      insertAdapter.h(brands);
      db.t();
    } finally {
      db.g();
    }
  }

  // Columns missing from the cursor give -1 and leave that field unset. A stored NULL in
  // commercial reads as null, 0 reads as false, and any other value reads as true.
  private TorbeViaFlag readProductBrand(final Cursor _cursor) {
    final int _cursorIndexOfRoomId = _cursor.getColumnIndex("__id");
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    final int _cursorIndexOfCommercial = _cursor.getColumnIndex("commercial");
    final TorbeViaFlag _item;
    _item = new TorbeViaFlag();
    final Long _tmpRoomId;
    if (_cursorIndexOfRoomId != -1) {
      if (_cursor.isNull(_cursorIndexOfRoomId)) {
        _tmpRoomId = null;
      } else {
        _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
      }
      _item.h(_tmpRoomId);
    }
    final Long _tmpId;
    if (_cursorIndexOfId != -1) {
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = _cursor.getLong(_cursorIndexOfId);
      }
      _item.f(_tmpId);
    }
    final String _tmpName;
    if (_cursorIndexOfName != -1) {
      _tmpName = _cursor.getString(_cursorIndexOfName);
      _item.g(_tmpName);
    }
    final Boolean _tmpCommercial;
    if (_cursorIndexOfCommercial != -1) {
      final Integer _tmp;
      if (_cursor.isNull(_cursorIndexOfCommercial)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getInt(_cursorIndexOfCommercial);
      }
      if (_tmp == null) {
        _tmpCommercial = null;
      } else {
        _tmpCommercial = _tmp != 0;
      }
      _item.e(_tmpCommercial);
    }
    return _item;
  }
}
