/*
 * Stores RouteStop objects in the market_level table through Room and implements the operations
 * declared by MarketLevelDao. Writes go through a reusable INSERT OR REPLACE adapter and a shared
 * DELETE statement, and each write runs in its own transaction. replaceAll wraps the delete and
 * the insert in one outer transaction, so the table is never left cleared without its new rows.
 * Reads return LiveData that runs its query again whenever market_level is invalidated, and
 * readMarketLevel turns each cursor row into a RouteStop.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.distribution.RouteStop;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class MarketLevelDaoImpl extends MarketLevelDao {
  private final RoomDatabase database;

  /**
   * The insert statement is compiled once per DAO instance, and each insertAll call reuses it by
   * binding every RouteStop in turn.
   */
  private final EntityInsertionAdapter<RouteStop> insertAdapter;

  /**
   * A SharedSQLiteStatement hands out its cached compiled statement when that statement is free
   * and a new one otherwise. Each acquire must therefore be paired with a release, as deleteAll
   * does in its finally block.
   */
  private final SharedSQLiteStatement deleteStatement;

  public MarketLevelDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<RouteStop>(database) {
      @Override
      public String createQuery() {
        // marketLevelName goes to `marketLevelName` and rank to `rank`. The positional binds below
        // must keep this order.
        return "INSERT OR REPLACE INTO `market_level` (`__id`,`id`,`marketLevelName`,`rank`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final RouteStop entity) {
        // Each nullable wrapper is written as SQL NULL instead of being unboxed, so a RouteStop
        // with a null rank or id stores NULL rather than throwing a NullPointerException.
        if (entity.getRowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.getRowId());
        }
        if (entity.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, entity.getId());
        }
        if (entity.getMarketLevelName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getMarketLevelName());
        }
        if (entity.getRank() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, entity.getRank());
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM market_level";
        return _query;
      }
    };
  }

  /**
   * Builds one RouteStop from the cursor's current row. It looks columns up by name, so any
   * projection of market_level works. A column absent from the cursor has index -1, and the
   * matching field keeps whatever value the new RouteStop gave it.
   */
  private RouteStop readMarketLevel(final Cursor cursor) {
    final int _columnIndexOfRecordId = cursor.getColumnIndex("__id");
    final int _columnIndexOfParentId = cursor.getColumnIndex("id");
    final int _columnIndexOfLabel = cursor.getColumnIndex("marketLevelName");
    final int _columnIndexOfSortOrder = cursor.getColumnIndex("rank");
    final RouteStop _item = new RouteStop();
    if (_columnIndexOfRecordId != -1) {
      final Long _tmpRowId;
      // The isNull check keeps a NULL row id as null. Cursor.getLong would return 0 for a NULL
      // column.
      if (cursor.isNull(_columnIndexOfRecordId)) {
        _tmpRowId = null;
      } else {
        _tmpRowId = cursor.getLong(_columnIndexOfRecordId);
      }
      _item.setRowId(_tmpRowId);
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
      _item.setMarketLevelName(_tmpLabel);
    }
    if (_columnIndexOfSortOrder != -1) {
      final Integer _tmpSortOrder;
      if (cursor.isNull(_columnIndexOfSortOrder)) {
        _tmpSortOrder = null;
      } else {
        // getInt narrows the stored rank to int. NULL was already handled above, so a stored NULL
        // rank reads back as null rather than 0.
        _tmpSortOrder = cursor.getInt(_columnIndexOfSortOrder);
      }
      _item.setRank(_tmpSortOrder);
    }
    return _item;
  }

  @Override
  public void deleteAll() {
    // Room's guard that makes this blocking write throw if it is called from within a
    // coroutine-based transaction.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    database.beginTransaction();
    try {
      // Removes every row. On an already empty table it changes nothing and the transaction still
      // commits.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // The release is inside finally, after endTransaction, so the statement goes back to its
      // shared slot even when the delete throws.
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public void replaceAll(final List<RouteStop> value) {
    // deleteAll and insertAll each open their own transaction, and here those nest inside this
    // outer one. Nothing commits until this level marks success. If insertAll throws, the delete
    // is rolled back with it and the old rows stay.
    database.beginTransaction();
    try {
      super.replaceAll(value);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<RouteStop>> getAll() {
    final String _sql = "SELECT * FROM market_level";
    // This is a pooled query with zero bind arguments. It lives as long as the LiveData's
    // callable, because every refresh runs it again, and it is returned to the pool in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData runs the callable again whenever market_level changes while it has active
    // observers. For example, it refreshes after replaceAll commits. The false argument means the
    // query is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"market_level"}, false, new Callable<List<RouteStop>>() {
      @Override
      public List<RouteStop> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // The list is presized from the row count. An empty table yields an empty list, never
          // null.
          final List<RouteStop> _result = new ArrayList<RouteStop>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RouteStop _item;
            _item = readMarketLevel(_cursor);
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
  public LiveData<RouteStop> getByRank(final Integer rank) {
    final String _sql = "SELECT * FROM market_level WHERE rank=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null rank binds NULL, and rank=NULL is never true in SQL, so the LiveData then delivers
    // null.
    if (rank == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, rank);
    }
    return database.getInvalidationTracker().createLiveData(new String[]{"market_level"}, false, new Callable<RouteStop>() {
      @Override
      public RouteStop call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final RouteStop _result;
          // Only the first row is mapped. If two rows share a rank, whichever the cursor returns
          // first wins. If no row matches, the result is null.
          if(_cursor.moveToFirst()) {
            _result = readMarketLevel(_cursor);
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
  public void insertAll(final List<RouteStop> value) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The adapter runs the REPLACE statement for each element, so an element that clashes with
      // an existing row on a unique key replaces that row. An empty list inserts nothing, yet the
      // transaction still commits.
      insertAdapter.insert(value);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
