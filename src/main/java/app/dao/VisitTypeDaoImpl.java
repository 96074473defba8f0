/*
 * Persists CustomerStatus values in visit_types over a Room database, storing its three Boolean
 * flags as 1, 0 or NULL. upsertAll writes through the INSERT OR REPLACE adapter, insertAll hands
 * the list to the superclass inside a transaction, and deleteAll runs one shared DELETE. Three
 * LiveData queries (all rows, customerRequired rows and siteRequired rows) each rerun when
 * visit_types changes and rebuild rows with readVisitType, which reverses the adapter's bind.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.distribution.CustomerStatus;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class VisitTypeDaoImpl extends VisitTypeDao {
  private final RoomDatabase db;

  /**
   * Used only by upsertAll; binds six columns of one CustomerStatus per row.
   */
  private final EntityInsertionAdapter<CustomerStatus> insertionAdapter;

  /**
   * Shared compiled DELETE without parameters, acquired and released around each deleteAll.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  public VisitTypeDaoImpl(final RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<CustomerStatus>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `visit_types` (`__id`,`id`,`name`,`customerRequired`,`doctorRequired`,`siteRequired`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CustomerStatus entity) {
        // Row id and id are checked for null first because bindLong takes a primitive long.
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
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        final Integer _tmp;
        // A Boolean flag becomes an integer: true binds 1, false binds 0, and null binds NULL, so
        // the column holds only those three values when written here.
        _tmp = entity.getCustomerRequired() == null ? null : (entity.getCustomerRequired() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = entity.getDoctorRequired() == null ? null : (entity.getDoctorRequired() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = entity.getSiteRequired() == null ? null : (entity.getSiteRequired() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM visit_types";
      }
    };
  }

  /**
   * Maps the current cursor row to a new CustomerStatus. Index names stand as they are:
   * _cursorIndexOfApproved reads customerRequired, _cursorIndexOfDeleted reads doctorRequired and
   * _cursorIndexOfLocked reads siteRequired. A column absent from the result gives -1 and its
   * setter is skipped.
   */
  private CustomerStatus readVisitType(final Cursor _cursor) {
    final int _cursorIndexOfRowId = _cursor.getColumnIndex("__id");
    final int _cursorIndexOfCustomerId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    final int _cursorIndexOfApproved = _cursor.getColumnIndex("customerRequired");
    final int _cursorIndexOfDeleted = _cursor.getColumnIndex("doctorRequired");
    final int _cursorIndexOfLocked = _cursor.getColumnIndex("siteRequired");
    final CustomerStatus _item = new CustomerStatus();
    if (_cursorIndexOfRowId != -1) {
      final Long _tmp;
      if (_cursor.isNull(_cursorIndexOfRowId)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getLong(_cursorIndexOfRowId);
      }
      _item.setRowId(_tmp);
    }
    if (_cursorIndexOfCustomerId != -1) {
      final Long _tmp_1;
      if (_cursor.isNull(_cursorIndexOfCustomerId)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getLong(_cursorIndexOfCustomerId);
      }
      _item.setId(_tmp_1);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmp_2;
      _tmp_2 = _cursor.getString(_cursorIndexOfName);
      _item.setName(_tmp_2);
    }
    if (_cursorIndexOfApproved != -1) {
      final Boolean _tmp_3;
      final Integer _tmp_4;
      // isNull must come first because getInt returns 0 for NULL, which would turn an unknown flag
      // into false.
      if (_cursor.isNull(_cursorIndexOfApproved)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _cursor.getInt(_cursorIndexOfApproved);
      }
      // Any nonzero integer reads as true: 1 and 2 both give true, 0 gives false, NULL gives null.
      _tmp_3 = _tmp_4 == null ? null : _tmp_4 != 0;
      _item.setCustomerRequired(_tmp_3);
    }
    if (_cursorIndexOfDeleted != -1) {
      final Boolean _tmp_5;
      final Integer _tmp_6;
      if (_cursor.isNull(_cursorIndexOfDeleted)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = _cursor.getInt(_cursorIndexOfDeleted);
      }
      _tmp_5 = _tmp_6 == null ? null : _tmp_6 != 0;
      _item.setDoctorRequired(_tmp_5);
    }
    if (_cursorIndexOfLocked != -1) {
      final Boolean _tmp_7;
      final Integer _tmp_8;
      if (_cursor.isNull(_cursorIndexOfLocked)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = _cursor.getInt(_cursorIndexOfLocked);
      }
      _tmp_7 = _tmp_8 == null ? null : _tmp_8 != 0;
      _item.setSiteRequired(_tmp_7);
    }
    return _item;
  }

  /**
   * release(stmt) sits in finally so it runs even when executeUpdateDelete() throws.
   */
  @Override
  public void deleteAll() {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
    this.db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.deleteAllStatement.release(stmt);
    }
  }

  @Override
  public void insertAll(final List<CustomerStatus> items) {
    // Unlike upsertAll, no suspending-transaction check runs here; the superclass call runs inside
    // this transaction, so its writes commit only if it returns normally.
    this.db.beginTransaction();
    try {
      super.insertAll(items);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public LiveData<List<CustomerStatus>> getAllLive() {
    final String _sql = "SELECT * FROM visit_types";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns SELECT * each time visit_types changes; an empty table gives an empty list.
    return this.db.getInvalidationTracker().createLiveData(new String[] {"visit_types"}, false, new Callable<List<CustomerStatus>>() {
      @Override
      public List<CustomerStatus> call() {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Capacity comes from getCount so the list never grows while rows are added.
          final List<CustomerStatus> _result = new ArrayList<CustomerStatus>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomerStatus _item = readVisitType(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query only once the Callable is collected, since reruns reuse it.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<CustomerStatus>> getSecondLive() {
    // Matches only rows whose customerRequired is exactly 1; rows with 0 or NULL are left out, and
    // since bind writes true as 1, every true flag stored here matches.
    final String _sql = "SELECT * FROM visit_types WHERE customerRequired == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Shares the visit_types watch with getAllLive, so one write can refresh both lists.
    return this.db.getInvalidationTracker().createLiveData(new String[] {"visit_types"}, false, new Callable<List<CustomerStatus>>() {
      @Override
      public List<CustomerStatus> call() {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<CustomerStatus> _result = new ArrayList<CustomerStatus>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomerStatus _item = readVisitType(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same release as the other queries, once this Callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<CustomerStatus>> getThirdLive() {
    // Filters on siteRequired the same way: only a stored 1 matches, so 0 and NULL rows are
    // excluded.
    final String _sql = "SELECT * FROM visit_types WHERE siteRequired == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return this.db.getInvalidationTracker().createLiveData(new String[] {"visit_types"}, false, new Callable<List<CustomerStatus>>() {
      @Override
      public List<CustomerStatus> call() {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<CustomerStatus> _result = new ArrayList<CustomerStatus>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomerStatus _item = readVisitType(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same release as the other queries, once this Callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Writes straight through the adapter, while insertAll delegates to super between
   * beginTransaction() and setTransactionSuccessful().
   */
  @Override
  public void upsertAll(final List<CustomerStatus> items) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Each item is bound and executed in turn inside the transaction; an exception leaves none
      // of the rows committed, and an empty list writes nothing.
      this.insertionAdapter.insert(items);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }
}
