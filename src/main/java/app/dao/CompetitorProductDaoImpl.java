/*
 * Stores RouteAssignment objects as rows of competitor_products and reads them back, either as
 * whole rows through readCompetitorProduct() or as id, code and name summaries built into
 * CustomerProfile objects by readCompetitorProductSummary(). Writes go through one shared INSERT
 * OR REPLACE adapter or one of two cached DELETE statements, and each is wrapped in its own
 * transaction on the RoomDatabase held in db. The three queries return LiveData created by the
 * database's invalidation tracker, which reruns the query callable after competitor_products
 * changes, so writes made here reach the observers of those queries. Each query keeps one pooled
 * RoomSQLiteQuery for the life of its LiveData and hands it back only in finalize().
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.distribution.CustomerProfile;
import app.distribution.RouteAssignment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes the competitor_products table. Every write runs between db.beginTransaction()
 * and db.endTransaction(), with endTransaction() in a finally block so it runs even when the write
 * throws.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CompetitorProductDaoImpl extends CompetitorProductDao {
  // Shared by every method: its transaction calls bracket each write, and its invalidation tracker
  // builds the LiveData that reruns a query after competitor_products changes.
  private final RoomDatabase db;

  // Built once in the constructor and used by insert() and insertAll(); each entity passes through
  // bind() below before the INSERT OR REPLACE runs.
  private final EntityInsertionAdapter<RouteAssignment> insertAdapter;

  // Cached DELETE with no arguments; deleteAll() borrows it with acquire() and must hand it back
  // with release() so the next call can reuse it.
  private final SharedSQLiteStatement deleteAllStatement;

  // Cached DELETE with one placeholder, used only by deleteById(), which binds the id again on
  // every call before executing.
  private final SharedSQLiteStatement deleteByIdStatement;

  // Only builds the adapter and the two statement objects; no SQL runs in the constructor.
  public CompetitorProductDaoImpl(final RoomDatabase __db) {
    this.db = __db;
    this.insertAdapter = new EntityInsertionAdapter<RouteAssignment>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that collides on a unique or primary key replaces the
        // stored row instead of failing the insert. The column order here fixes the bind indexes
        // used in bind() below.
        return "INSERT OR REPLACE INTO `competitor_products` (`__id`,`id`,`code`,`name`,`tradePrice`,`competitorId`,`competitorName`) VALUES (?,?,?,?,?,?,?)";
      }

      // Bind index n must match the nth column above: 1 __id, 2 id, 3 code, 4 name, 5 tradePrice,
      // 6 competitorId, 7 competitorName. A null getter result takes the bindNull path, so
      // bindLong, bindString and bindDouble only receive non-null values.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RouteAssignment entity) {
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
        if (entity.getCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCode());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getTradePrice() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getTradePrice());
        }
        if (entity.getCompetitorId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCompetitorId());
        }
        if (entity.getCompetitorName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCompetitorName());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM competitor_products";
        return _query;
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // An id = ? comparison is never true when the argument is NULL, so deleteById(null) deletes
        // no rows.
        final String _query = "DELETE FROM competitor_products where id=?";
        return _query;
      }
    };
  }

  // assertNotSuspendingTransaction() is called before the statement is taken. The statement goes
  // back through release(_stmt) in the finally block even if executeUpdateDelete() throws, and
  // setTransactionSuccessful() is reached only when executeUpdateDelete() returns normally.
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

  // Puts super.replace inside its own
  // beginTransaction()/setTransactionSuccessful()/endTransaction() bracket. If super.replace
  // throws, setTransactionSuccessful() is skipped and endTransaction() still runs.
  @Override
  public void replace(final RouteAssignment competitorProduct) {
    db.beginTransaction();
    try {
      super.replace(competitorProduct);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Every row whose id equals the argument is deleted, so several rows sharing one id all go. An
  // id with no matching row changes nothing, and the transaction still commits.
  @Override
  public void deleteById(final Long teamCompetitorProductId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    // A null id is bound through bindNull. As noted on the DELETE text, it then matches no row.
    if (teamCompetitorProductId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, teamCompetitorProductId);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteByIdStatement.release(_stmt);
    }
  }

  // The callable reruns SELECT * each time the invalidation tracker reports a change to
  // competitor_products. The false argument means the callable is not wrapped in a transaction.
  @Override
  public LiveData<List<RouteAssignment>> getAll() {
    final String _sql = "SELECT * FROM competitor_products";
    // With zero arguments to bind, the same pooled statement can serve every rerun of call()
    // without being rebound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[] {"competitor_products"},
        false, new Callable<List<RouteAssignment>>() {
      @Override
      public List<RouteAssignment> call() {
        // The false argument skips copying the cursor into memory first, and the null passes no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // getCount() only presizes the list, so an empty table yields an empty list, never null.
          final List<RouteAssignment> _result = new ArrayList<RouteAssignment>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RouteAssignment _item;
            // Each row becomes a new RouteAssignment, and the helper looks up the column indexes
            // again for every row.
            _item = readCompetitorProduct(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when reading a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this callable is garbage collected, because
        // call() may run again for as long as the LiveData is alive.
        _statement.release();
      }
    });
  }

  // Selects only id, code and name, so readCompetitorProductSummary() finds just these three
  // columns and skips the setter for every other column, including the row id.
  @Override
  public LiveData<List<CustomerProfile>> getSummaries() {
    final String _sql = "SELECT id AS id, code AS code, name AS name FROM competitor_products";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[] {"competitor_products"},
        false, new Callable<List<CustomerProfile>>() {
      @Override
      public List<CustomerProfile> call() {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<CustomerProfile> _result = new ArrayList<CustomerProfile>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomerProfile _item;
            _item = readCompetitorProductSummary(_cursor);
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

  // Builds the IN list from the ids at call time. For ids [5, null, 9] the text ends in IN
  // (?,?,?), with 5 bound at 1, NULL at 2 and 9 at 3. The NULL slot matches no row, so only rows
  // with id 5 or 9 come back. A null list throws NullPointerException at size(), and editing the
  // list afterwards does not change the query.
  @Override
  public LiveData<List<CustomerProfile>> getSummariesByIds(final List<Long> teamCompetitorProductIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT id AS id, code AS code, name AS name FROM competitor_products WHERE id IN (");
    final int _inputSize = teamCompetitorProductIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There is one argument per id and no others, so _argCount equals the number of placeholders
    // appended above.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : teamCompetitorProductIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The callable reuses the bindings set above on every rerun. A change to the table triggers a
    // rerun, but a later change to the id list does not.
    return db.getInvalidationTracker().createLiveData(new String[] {"competitor_products"},
        false, new Callable<List<CustomerProfile>>() {
      @Override
      public List<CustomerProfile> call() {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<CustomerProfile> _result = new ArrayList<CustomerProfile>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomerProfile _item_1;
            _item_1 = readCompetitorProductSummary(_cursor);
            _result.add(_item_1);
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

  // Inserts one row through insertAdapter.insert(competitorProduct). A key collision replaces the
  // stored row.
  @Override
  public void insert(final RouteAssignment competitorProduct) {
    // Checks that the caller is not inside a suspending transaction before this method opens its
    // own.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertAdapter.insert(competitorProduct);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // The whole list goes through insertAdapter.insert(competitorProducts) inside one bracket. If it
  // throws, setTransactionSuccessful() is skipped and endTransaction() still runs.
  @Override
  public void insertAll(final List<RouteAssignment> competitorProducts) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All rows go in under one transaction, so a throw partway through leaves none of the list
      // written. An empty list writes nothing and still commits. If two entries collide on a key,
      // the later one in the list is the one stored.
      insertAdapter.insert(competitorProducts);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Maps the current cursor row to a RouteAssignment by column name, so it serves any SELECT that
  // names these columns. A column the cursor lacks gives index -1, and its setter is never called.
  private RouteAssignment readCompetitorProduct(final Cursor _cursor) {
    final int _cursorIndexOfRoomId = _cursor.getColumnIndex("__id");
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfCode = _cursor.getColumnIndex("code");
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    final int _cursorIndexOfTradePrice = _cursor.getColumnIndex("tradePrice");
    final int _cursorIndexOfCompetitorId = _cursor.getColumnIndex("competitorId");
    final int _cursorIndexOfCompetitorName = _cursor.getColumnIndex("competitorName");
    final RouteAssignment _item;
    _item = new RouteAssignment();
    final Long _tmpRoomId;
    // Numeric columns are checked with isNull first because getLong and getDouble read NULL as 0,
    // which would turn a NULL id into 0.
    if (_cursorIndexOfRoomId != -1) {
      if (_cursor.isNull(_cursorIndexOfRoomId)) {
        _tmpRoomId = null;
      } else {
        _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
      }
      // setRowId receives null when __id is NULL, so the entity's row id matches the stored value.
      _item.setRowId(_tmpRoomId);
    }
    final Long _tmpId;
    if (_cursorIndexOfId != -1) {
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = _cursor.getLong(_cursorIndexOfId);
      }
      _item.setId(_tmpId);
    }
    final String _tmpCode;
    if (_cursorIndexOfCode != -1) {
      // getString already returns null for a NULL column, so the text columns need no isNull
      // check.
      _tmpCode = _cursor.getString(_cursorIndexOfCode);
      _item.setCode(_tmpCode);
    }
    final String _tmpName;
    if (_cursorIndexOfName != -1) {
      _tmpName = _cursor.getString(_cursorIndexOfName);
      _item.setName(_tmpName);
    }
    final Double _tmpTradePrice;
    if (_cursorIndexOfTradePrice != -1) {
      if (_cursor.isNull(_cursorIndexOfTradePrice)) {
        _tmpTradePrice = null;
      } else {
        _tmpTradePrice = _cursor.getDouble(_cursorIndexOfTradePrice);
      }
      _item.setTradePrice(_tmpTradePrice);
    }
    final Long _tmpCompetitorId;
    if (_cursorIndexOfCompetitorId != -1) {
      if (_cursor.isNull(_cursorIndexOfCompetitorId)) {
        _tmpCompetitorId = null;
      } else {
        _tmpCompetitorId = _cursor.getLong(_cursorIndexOfCompetitorId);
      }
      _item.setCompetitorId(_tmpCompetitorId);
    }
    final String _tmpCompetitorName;
    if (_cursorIndexOfCompetitorName != -1) {
      _tmpCompetitorName = _cursor.getString(_cursorIndexOfCompetitorName);
      _item.setCompetitorName(_tmpCompetitorName);
    }
    return _item;
  }

  // Looks up twenty-one column names, but the summary queries select only id, code and name. Every
  // other lookup returns -1, and its block is skipped. id is read as a nullable Long, while code
  // and name are read as strings.
  private CustomerProfile readCompetitorProductSummary(final Cursor _cursor) {
    final int _cursorIndexOfRoomId = _cursor.getColumnIndex("__id");
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfCode = _cursor.getColumnIndex("code");
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    final int _cursorIndexOfTp = _cursor.getColumnIndex("tp");
    final int _cursorIndexOfMrp = _cursor.getColumnIndex("mrp");
    final int _cursorIndexOfVat = _cursor.getColumnIndex("vat");
    final int _cursorIndexOfDiscount = _cursor.getColumnIndex("discount");
    final int _cursorIndexOfProductBrandId = _cursor.getColumnIndex("productBrandId");
    final int _cursorIndexOfProductBrandName = _cursor.getColumnIndex("productBrandName");
    final int _cursorIndexOfCommercial = _cursor.getColumnIndex("commercial");
    final int _cursorIndexOfSample = _cursor.getColumnIndex("sample");
    final int _cursorIndexOfGift = _cursor.getColumnIndex("gift");
    final int _cursorIndexOfDescription = _cursor.getColumnIndex("description");
    final int _cursorIndexOfImageUrlList = _cursor.getColumnIndex("imageUrlList");
    final int _cursorIndexOfStrength = _cursor.getColumnIndex("strength");
    final int _cursorIndexOfPresentation = _cursor.getColumnIndex("presentation");
    final int _cursorIndexOfPpm = _cursor.getColumnIndex("ppm");
    final int _cursorIndexOfAvailableForOrder = _cursor.getColumnIndex("availableForOrder");
    final int _cursorIndexOfJournal = _cursor.getColumnIndex("journal");
    final int _cursorIndexOfUnitOfMeasurement = _cursor.getColumnIndex("unitOfMeasurement");
    final CustomerProfile _item;
    _item = new CustomerProfile();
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
      _item.setCustomerId(_tmpId);
    }
    final String _tmpCode;
    if (_cursorIndexOfCode != -1) {
      _tmpCode = _cursor.getString(_cursorIndexOfCode);
      _item.setCustomerName(_tmpCode);
    }
    final String _tmpName;
    if (_cursorIndexOfName != -1) {
      _tmpName = _cursor.getString(_cursorIndexOfName);
      _item.setPhone(_tmpName);
    }
    final Double _tmpTp;
    if (_cursorIndexOfTp != -1) {
      if (_cursor.isNull(_cursorIndexOfTp)) {
        _tmpTp = null;
      } else {
        _tmpTp = _cursor.getDouble(_cursorIndexOfTp);
      }
      _item.setCreditLimit(_tmpTp);
    }
    final Double _tmpMrp;
    if (_cursorIndexOfMrp != -1) {
      if (_cursor.isNull(_cursorIndexOfMrp)) {
        _tmpMrp = null;
      } else {
        _tmpMrp = _cursor.getDouble(_cursorIndexOfMrp);
      }
      _item.setBalance(_tmpMrp);
    }
    final Double _tmpVat;
    if (_cursorIndexOfVat != -1) {
      if (_cursor.isNull(_cursorIndexOfVat)) {
        _tmpVat = null;
      } else {
        _tmpVat = _cursor.getDouble(_cursorIndexOfVat);
      }
      _item.setDiscount(_tmpVat);
    }
    final Double _tmpDiscount;
    if (_cursorIndexOfDiscount != -1) {
      if (_cursor.isNull(_cursorIndexOfDiscount)) {
        _tmpDiscount = null;
      } else {
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
      }
      _item.setTaxRate(_tmpDiscount);
    }
    final Long _tmpProductBrandId;
    if (_cursorIndexOfProductBrandId != -1) {
      if (_cursor.isNull(_cursorIndexOfProductBrandId)) {
        _tmpProductBrandId = null;
      } else {
        _tmpProductBrandId = _cursor.getLong(_cursorIndexOfProductBrandId);
      }
      _item.setTerritoryId(_tmpProductBrandId);
    }
    final String _tmpProductBrandName;
    if (_cursorIndexOfProductBrandName != -1) {
      _tmpProductBrandName = _cursor.getString(_cursorIndexOfProductBrandName);
      _item.setTerritoryName(_tmpProductBrandName);
    }
    // Boolean columns are first read as a nullable int: NULL stays null, 0 gives false, and any
    // other value, such as 1 or 2, gives true.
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
      _item.setActive(_tmpCommercial);
    }
    final Boolean _tmpSample;
    if (_cursorIndexOfSample != -1) {
      final Integer _tmp_1;
      if (_cursor.isNull(_cursorIndexOfSample)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getInt(_cursorIndexOfSample);
      }
      if (_tmp_1 == null) {
        _tmpSample = null;
      } else {
        _tmpSample = _tmp_1 != 0;
      }
      _item.setVip(_tmpSample);
    }
    final Boolean _tmpGift;
    if (_cursorIndexOfGift != -1) {
      final Integer _tmp_2;
      if (_cursor.isNull(_cursorIndexOfGift)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _cursor.getInt(_cursorIndexOfGift);
      }
      if (_tmp_2 == null) {
        _tmpGift = null;
      } else {
        _tmpGift = _tmp_2 != 0;
      }
      _item.setBlocked(_tmpGift);
    }
    final String _tmpDescription;
    if (_cursorIndexOfDescription != -1) {
      _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
      _item.setEmail(_tmpDescription);
    }
    final String _tmpImageUrlList;
    if (_cursorIndexOfImageUrlList != -1) {
      _tmpImageUrlList = _cursor.getString(_cursorIndexOfImageUrlList);
      _item.setAddress(_tmpImageUrlList);
    }
    final String _tmpStrength;
    if (_cursorIndexOfStrength != -1) {
      _tmpStrength = _cursor.getString(_cursorIndexOfStrength);
      _item.setCity(_tmpStrength);
    }
    final String _tmpPresentation;
    if (_cursorIndexOfPresentation != -1) {
      _tmpPresentation = _cursor.getString(_cursorIndexOfPresentation);
      _item.setZipCode(_tmpPresentation);
    }
    final Boolean _tmpPpm;
    if (_cursorIndexOfPpm != -1) {
      final Integer _tmp_3;
      if (_cursor.isNull(_cursorIndexOfPpm)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _cursor.getInt(_cursorIndexOfPpm);
      }
      if (_tmp_3 == null) {
        _tmpPpm = null;
      } else {
        _tmpPpm = _tmp_3 != 0;
      }
      _item.setTaxExempt(_tmpPpm);
    }
    final Boolean _tmpAvailableForOrder;
    if (_cursorIndexOfAvailableForOrder != -1) {
      final Integer _tmp_4;
      if (_cursor.isNull(_cursorIndexOfAvailableForOrder)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _cursor.getInt(_cursorIndexOfAvailableForOrder);
      }
      if (_tmp_4 == null) {
        _tmpAvailableForOrder = null;
      } else {
        _tmpAvailableForOrder = _tmp_4 != 0;
      }
      _item.setPreferred(_tmpAvailableForOrder);
    }
    final Boolean _tmpJournal;
    if (_cursorIndexOfJournal != -1) {
      final Integer _tmp_5;
      if (_cursor.isNull(_cursorIndexOfJournal)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = _cursor.getInt(_cursorIndexOfJournal);
      }
      if (_tmp_5 == null) {
        _tmpJournal = null;
      } else {
        _tmpJournal = _tmp_5 != 0;
      }
      _item.setVerified(_tmpJournal);
    }
    final String _tmpUnitOfMeasurement;
    if (_cursorIndexOfUnitOfMeasurement != -1) {
      _tmpUnitOfMeasurement = _cursor.getString(_cursorIndexOfUnitOfMeasurement);
      _item.setNotes(_tmpUnitOfMeasurement);
    }
    return _item;
  }
}
