/*
 * Room data access for the distribution_routes table, storing and loading ChemistAddress rows.
 * insertAll binds each route into an INSERT OR REPLACE statement inside one transaction, deleteAll
 * runs a shared DELETE statement in a transaction, and findByTorbeViaId returns LiveData that
 * reruns its SELECT when the table changes. readRow turns each result row back into a
 * ChemistAddress and skips any column the result lacks. All three methods work through the
 * RoomDatabase given to the constructor.
 */
package app.distribution;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DistributionRouteDaoImpl extends DistributionRouteDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChemistAddress> __insertionAdapterOfChemistAddress;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DistributionRouteDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is built once and reused for every insert. bind fills placeholders 1 to 5 in the
    // order of the column list in createQuery, so the two must stay aligned.
    this.__insertionAdapterOfChemistAddress = new EntityInsertionAdapter<ChemistAddress>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a key clash into an overwrite rather than an error: reinserting a route
        // whose rowId is 4 replaces row 4.
        return "INSERT OR REPLACE INTO `distribution_routes` (`__id`,`id`,`name`,`code`,`torbeViaId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChemistAddress value) {
        // A null rowId binds NULL into __id, which makes SQLite assign a new key. Every other
        // nullable field is bound as NULL in the same way rather than unboxed.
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
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCode());
        }
        if (value.getTorbeViaId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTorbeViaId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM distribution_routes";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<ChemistAddress> routes) {
    // Throws when the thread is already inside a suspending transaction, because this blocking
    // method opens its own transaction.
    __db.assertNotSuspendingTransaction();
    // All routes go in under one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls every row back. An empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChemistAddress.insert(routes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, after
    // endTransaction, so it returns to the shared slot even when the delete throws.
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
  public LiveData<List<ChemistAddress>> findByTorbeViaId(final Long torbeViaId) {
    final String _sql = "SELECT * FROM distribution_routes WHERE torbeViaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL. Since "torbeViaId = NULL" matches no row, the result is then an
    // empty list.
    if (torbeViaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, torbeViaId);
    }
    // Room runs the Callable on a background executor when the LiveData becomes active and again
    // whenever distribution_routes is invalidated. false means the query runs outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"distribution_routes"}, false, new Callable<List<ChemistAddress>>() {
      @Override
      public List<ChemistAddress> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list in advance. When no row matches, the result is an empty list,
          // not null.
          final List<ChemistAddress> _result = new ArrayList<ChemistAddress>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChemistAddress _item = readRow(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same RoomSQLiteQuery is reused on each rerun, so it goes back to Room's pool only when
      // the Callable is garbage collected, not after the first run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private ChemistAddress readRow(final Cursor _cursor) {
    final ChemistAddress _item = new ChemistAddress();
      // getColumnIndex returns -1 for a column missing from the result, and the guarded block then
      // leaves that field unset.
      int _cursorIndexOfRowId = _cursor.getColumnIndex("__id");
      int _cursorIndexOfId = _cursor.getColumnIndex("id");
      int _cursorIndexOfName = _cursor.getColumnIndex("name");
      int _cursorIndexOfCode = _cursor.getColumnIndex("code");
      int _cursorIndexOfTorbeViaId = _cursor.getColumnIndex("torbeViaId");

      // isNull is checked first because getLong returns 0 for NULL. This keeps a NULL key as null
      // rather than 0.
      if (_cursorIndexOfRowId != -1) {
          _item.setRowId(_cursor.isNull(_cursorIndexOfRowId) ? null : _cursor.getLong(_cursorIndexOfRowId));
      }

      if (_cursorIndexOfId != -1) {
          _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId));
      }

      // getString already returns null for a NULL value, so the text columns need no isNull guard.
      if (_cursorIndexOfName != -1) {
          _item.setName(_cursor.getString(_cursorIndexOfName));
      }

      if (_cursorIndexOfCode != -1) {
          _item.setCode(_cursor.getString(_cursorIndexOfCode));
      }

      if (_cursorIndexOfTorbeViaId != -1) {
          _item.setTorbeViaId(_cursor.isNull(_cursorIndexOfTorbeViaId) ? null : _cursor.getLong(_cursorIndexOfTorbeViaId));
      }

      return _item;
  }

}
