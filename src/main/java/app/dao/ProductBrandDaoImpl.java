/*
 * Stores TorbeViaFlag objects in product_brands and reads them back as LiveData, either all rows
 * or only those whose commercial column is 1. insertAll() writes through an INSERT OR REPLACE
 * adapter and deleteAll() through a cached DELETE, each inside its own transaction on db. Both
 * queries turn rows into objects with readProductBrand() and rerun whenever the invalidation
 * tracker sees product_brands change.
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

import app.distribution.TorbeViaFlag;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes the product_brands table. Each write runs between db.beginTransaction() and
 * db.endTransaction(), with endTransaction() in a finally block.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductBrandDaoImpl extends ProductBrandDao {
  // Supplies the transaction bracket for both writes and the invalidation tracker for both
  // queries.
  private final RoomDatabase db;

  // Used only by insertAll(). It maps getTorbeViaId() to id, getLabel() to name and getEnabled()
  // to commercial.
  private final EntityInsertionAdapter<TorbeViaFlag> insertAdapter;

  // Cached DELETE that deleteAll() borrows and returns.
  private final SharedSQLiteStatement deleteAllStatement;

  public ProductBrandDaoImpl(final RoomDatabase __db) {
    this.db = __db;
    this.insertAdapter = new EntityInsertionAdapter<TorbeViaFlag>(__db) {
      @Override
      public String createQuery() {
        // The column order sets bind indexes 1 to 4 as used in bind(). A row colliding on a key is
        // replaced, not rejected.
        return "INSERT OR REPLACE INTO `product_brands` (`__id`,`id`,`name`,`commercial`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TorbeViaFlag entity) {
        if (entity.getRowId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getRowId());
        }
        if (entity.getTorbeViaId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getTorbeViaId());
        }
        if (entity.getLabel() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLabel());
        }
        // commercial is written as 1 for true, 0 for false and NULL for null. The filter in
        // getCommercial() relies on true being stored as exactly 1.
        final Integer _tmp;
        if (entity.getEnabled() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getEnabled() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product_brands";
        return _query;
      }
    };
  }

  // assertNotSuspendingTransaction() runs before the statement is taken. The statement goes back
  // through release(_stmt) in finally even if executeUpdateDelete() throws.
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

  // With no arguments to bind, one pooled query serves every rerun of call() until finalize()
  // releases it.
  @Override
  public LiveData<List<TorbeViaFlag>> getAll() {
    final String _sql = "SELECT * FROM product_brands";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[] {"product_brands"},
        false, new Callable<List<TorbeViaFlag>>() {
      @Override
      public List<TorbeViaFlag> call() {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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
        // The pooled query is returned only once this callable is collected, since call() can
        // rerun for as long as the LiveData lives.
        _statement.release();
      }
    });
  }

  // The filter runs in SQL. For example, brands saved with enabled true, false and null are stored
  // as 1, 0 and NULL, and only the first comes back.
  @Override
  public LiveData<List<TorbeViaFlag>> getCommercial() {
    final String _sql = "SELECT *FROM product_brands WHERE commercial=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[] {"product_brands"},
        false, new Callable<List<TorbeViaFlag>>() {
      @Override
      public List<TorbeViaFlag> call() {
        // The cursor is not copied into memory and gets no cancellation signal; it is closed in
        // finally even when reading a row throws.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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

  // One transaction covers the whole list, so a throw partway through writes none of it. If two
  // entries in the list share a key, the later one is the one stored.
  @Override
  public void insertAll(final List<TorbeViaFlag> brands) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertAdapter.insert(brands);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Reads the four columns by name and skips any the cursor lacks. id and __id check isNull first
  // so that NULL stays null rather than reading as 0.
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
      _item.setRowId(_tmpRoomId);
    }
    final Long _tmpId;
    if (_cursorIndexOfId != -1) {
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = _cursor.getLong(_cursorIndexOfId);
      }
      _item.setTorbeViaId(_tmpId);
    }
    final String _tmpName;
    if (_cursorIndexOfName != -1) {
      _tmpName = _cursor.getString(_cursorIndexOfName);
      _item.setLabel(_tmpName);
    }
    // commercial comes back as null for NULL, false for 0 and true for any other value.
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
      _item.setEnabled(_tmpCommercial);
    }
    return _item;
  }
}
