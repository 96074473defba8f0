/*
 * Implements the ChemistProductLineDao access to the chemist_product_lines table on one
 * RoomDatabase. The constructor builds an insertion adapter and two shared delete statements. Each
 * write runs inside its own begin/setSuccessful/end transaction, and replaceByChemist wraps the
 * superclass call in an outer one. The two reads bind the chemist id into a pooled RoomSQLiteQuery
 * and hand a Callable to the invalidation tracker, so the returned LiveData re-runs the query
 * whenever the table changes. findByChemist turns each row into a PhotoRecord through
 * mapChemistProductLine.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.distribution.PhotoRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;

/**
 * Data access for chemist_product_lines rows, carried as PhotoRecord objects. The INSERT column
 * list, the bind indexes in bind() and mapChemistProductLine must all stay in the same order.
 */
public final class ChemistProductLineDaoImpl extends ChemistProductLineDao {
  /**
   * Every statement, transaction and LiveData query in this class runs against this one database,
   * fixed at construction.
   */
  private final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE, so a row that conflicts with an existing one under the table's
   * constraints replaces it instead of failing.
   */
  private final EntityInsertionAdapter<PhotoRecord> __insertionAdapterOfChemistProductLine;

  /**
   * acquire() hands out the cached compiled statement and release() returns it; each acquire in
   * this class is paired with a release in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByChemist;

  public ChemistProductLineDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChemistProductLine = new EntityInsertionAdapter<PhotoRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `chemist_product_lines` (`__id`,`id`,`chemistId`,`productLineId`,`productLineName`) VALUES (?,?,?,?,?)";
      }

      @Override
            public void bind(final SupportSQLiteStatement stmt,
          final PhotoRecord value) {
        // Bind order: 1 __id from getRecordId, 2 id from getId, 3 chemistId from
        // getChemistId, 4 productLineId from getProductLineId, 5 productLineName from
        // getProductLineName. Each null field takes its own branch.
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
        if (value.getChemistId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getChemistId());
        }
        if (value.getProductLineId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getProductLineId());
        }
        if (value.getProductLineName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductLineName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chemist_product_lines";
        return _query;
      }
    };
    // Reused by every deleteByChemist call, which rebinds its single placeholder each time.
    this.__preparedStmtOfDeleteByChemist = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chemist_product_lines WHERE chemistId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<PhotoRecord> chemistProductLines) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    // setTransactionSuccessful() is reached only when insert(chemistProductLines) returns without
    // throwing; endTransaction() in finally runs on both paths.
    try {
      // The whole list goes in inside one transaction, so if any element fails, the rows written
      // before it are rolled back as well. An empty list writes nothing but still commits.
      this.__insertionAdapterOfChemistProductLine.insert(chemistProductLines);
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
      // Removes every row in one statement; after the commit, any active LiveData from
      // countByChemist or findByChemist is re-queried.
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      // Runs after endTransaction(), whether or not executeUpdateDelete() throws.
      this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByChemist(final Long chemistId) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByChemist.acquire();
    // A null id binds NULL, and since chemistId = NULL is never true in SQL, the delete then
    // removes nothing.
    if (chemistId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, chemistId);
    }
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteByChemist.release(_stmt);
    }
  }

  @Override
  public void replaceByChemist(final Long chemistId, final List<PhotoRecord> productLines) {
    // The superclass's delete and insert share one
    // beginTransaction()/setTransactionSuccessful()/endTransaction() bracket, so
    // setTransactionSuccessful() is skipped if either throws.
    this.__db.beginTransaction();
    try {
      super.replaceByChemist(chemistId, productLines);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public LiveData<Integer> countByChemist(final Long chemistId) {
    // COUNT(*) without GROUP BY always yields exactly one row, so a chemist with no lines gives 0
    // rather than null.
    final String _sql = "SELECT COUNT(*) FROM chemist_product_lines WHERE chemistId=?";
    // One argument slot. The query stays bound for the LiveData's whole life because every
    // invalidation re-runs it, so it goes back to the pool only in finalize().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (chemistId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, chemistId);
    }
    // Observes only chemist_product_lines; false runs the callable outside a transaction. The
    // callable re-runs while the LiveData is active after each invalidation of that table.
    return this.__db.getInvalidationTracker().createLiveData(new String[] {"chemist_product_lines"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // false asks DBUtil not to copy the cursor, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(ChemistProductLineDaoImpl.this.__db, _statement, false, null);
        try {
          final Integer _result;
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
  public LiveData<List<PhotoRecord>> findByChemist(final Long chemistId) {
    // SELECT * returns every column, and mapChemistProductLine looks each up by name, so the
    // table's column order does not matter here.
    final String _sql = "SELECT * FROM chemist_product_lines WHERE chemistId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (chemistId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, chemistId);
    }
    return this.__db.getInvalidationTracker().createLiveData(new String[] {"chemist_product_lines"}, false, new Callable<List<PhotoRecord>>() {
      @Override
      public List<PhotoRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(ChemistProductLineDaoImpl.this.__db, _statement, false, null);
        try {
          // The list is sized from the row count: three matching rows give capacity 3, filled in
          // cursor order. No match gives an empty list, not null.
          final List<PhotoRecord> _result = new ArrayList<PhotoRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PhotoRecord _item;
            _item = mapChemistProductLine(_cursor);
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
   * Builds one PhotoRecord from the cursor's current row without moving the cursor. A column the
   * query did not return (index -1) leaves its setter uncalled, and a NULL numeric column becomes
   * a null Long rather than 0.
   */
  private PhotoRecord mapChemistProductLine(final Cursor cursor) {
    final int _cursorIndexOfRowId = cursor.getColumnIndex("__id");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfChemistId = cursor.getColumnIndex("chemistId");
    final int _cursorIndexOfProductLineId = cursor.getColumnIndex("productLineId");
    final int _cursorIndexOfProductLineName = cursor.getColumnIndex("productLineName");
    final PhotoRecord item = new PhotoRecord();
    if (_cursorIndexOfRowId != -1) {
      final Long _tmpRowId;
      if (cursor.isNull(_cursorIndexOfRowId)) {
        _tmpRowId = null;
      } else {
        _tmpRowId = cursor.getLong(_cursorIndexOfRowId);
      }
      item.setRecordId(_tmpRowId);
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
    if (_cursorIndexOfChemistId != -1) {
      final Long _tmpChemistId;
      if (cursor.isNull(_cursorIndexOfChemistId)) {
        _tmpChemistId = null;
      } else {
        _tmpChemistId = cursor.getLong(_cursorIndexOfChemistId);
      }
      // chemistId goes into setChemistId and productLineId into setProductLineId, mirroring the
      // insert bindings.
      item.setChemistId(_tmpChemistId);
    }
    if (_cursorIndexOfProductLineId != -1) {
      final Long _tmpProductLineId;
      if (cursor.isNull(_cursorIndexOfProductLineId)) {
        _tmpProductLineId = null;
      } else {
        _tmpProductLineId = cursor.getLong(_cursorIndexOfProductLineId);
      }
      item.setProductLineId(_tmpProductLineId);
    }
    if (_cursorIndexOfProductLineName != -1) {
      final String _tmpProductLineName;
      _tmpProductLineName = cursor.getString(_cursorIndexOfProductLineName);
      item.setProductLineName(_tmpProductLineName);
    }
    return item;
  }
}
