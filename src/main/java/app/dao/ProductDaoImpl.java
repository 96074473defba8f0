/*
 * Stores and reads rows of the products table, carrying each row as a CustomerProfile object.
 * Writes go through insertAll, which binds 21 properties into an INSERT OR REPLACE inside one
 * transaction, and deleteAll, which empties the table; both first check that they are not running
 * on the main thread. Every read builds a pooled query with its arguments bound once, then hands a
 * Callable to the database's invalidation tracker, so the returned LiveData runs the query again
 * whenever an observed table changes. Each Callable turns cursor rows into objects through the one
 * private converter, which reads columns by name and undoes the insert binding property for
 * property. The pooled query goes back to its pool only when the Callable is finalized.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.distribution.CustomerProfile;

import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDaoImpl extends ProductDao {
  // Database every statement, transaction and invalidation tracker here comes from; set once in
  // the constructor and shared by all methods.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE text and the 21-column binding; insertAll is its only user and
  // wraps it in a transaction.
  private final EntityInsertionAdapter<CustomerProfile> __insertionAdapterOfProduct;

  // Compiled DELETE that is reused across calls: deleteAll must acquire it before use and release
  // it afterwards, or the next call has to compile a fresh one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the two write helpers; no SQL runs until a method is called, so constructing this
  // against an unopened database does no I/O.
  public ProductDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter calls createQuery once to compile the statement and then calls bind for each
    // object before executing it.
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<CustomerProfile>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind positions: 21 columns and 21 placeholders, so position
        // n in bind must feed the n-th column listed. If a row collides with an existing one on a
        // uniqueness constraint, SQLite deletes the old row and inserts this one rather than
        // failing.
        return "INSERT OR REPLACE INTO `products` (`__id`,`id`,`code`,`name`,`tp`,`mrp`,`vat`,`discount`,`productBrandId`,`productBrandName`,`commercial`,`sample`,`gift`,`description`,`imageUrlList`,`strength`,`presentation`,`ppm`,`availableForOrder`,`journal`,`unitOfMeasurement`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerProfile value) {
        // Each nullable property becomes SQL NULL when absent and a typed value otherwise;
        // position 1 (__id) gets getRowId and position 2 (id) gets getCustomerId, which is the
        // column the id lookups and id lists below filter on.
        if (value.getRowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRowId());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCustomerId());
        }
        // Text columns line up by position, not by name: code takes getCustomerName and name takes
        // getPhone, and the converter reads them back into the same properties, so a stored object
        // comes back unchanged.
        if (value.getCustomerName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCustomerName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhone());
        }
        // tp and mrp receive getCreditLimit and getBalance as REAL values; a null Double binds
        // NULL instead of being unboxed, which would otherwise throw NullPointerException.
        if (value.getCreditLimit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getCreditLimit());
        }
        if (value.getBalance() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getBalance());
        }
        // Column vat takes getDiscount while column discount takes getTaxRate; the converter
        // reverses the same pairing, so moving either line without the matching read would swap
        // the two values on the next load.
        if (value.getDiscount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getDiscount());
        }
        if (value.getTaxRate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getTaxRate());
        }
        // productBrandId receives getTerritoryId, and that column is what the ByBrandIds queries
        // and the chemist join match on.
        if (value.getTerritoryId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getTerritoryId());
        }
        if (value.getTerritoryName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTerritoryName());
        }
        // Booleans are stored as integers with three states: true becomes 1, false becomes 0, null
        // stays NULL. The flag queries test "= 1", so a row whose commercial column (getActive) is
        // NULL or 0 is left out of findCommercial.
        final Integer _tmp;
        _tmp = value.getActive() == null ? null : (value.getActive() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        // sample takes getVip and gift takes getBlocked, the two flags the findSample and findGift
        // queries select on.
        final Integer _tmp_1;
        _tmp_1 = value.getVip() == null ? null : (value.getVip() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = value.getBlocked() == null ? null : (value.getBlocked() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        if (value.getEmail() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEmail());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAddress());
        }
        if (value.getCity() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCity());
        }
        if (value.getZipCode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getZipCode());
        }
        // ppm takes getTaxExempt, availableForOrder takes getPreferred and journal takes
        // getVerified, following the same 1/0/NULL encoding used above.
        final Integer _tmp_3;
        _tmp_3 = value.getTaxExempt() == null ? null : (value.getTaxExempt() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_3);
        }
        final Integer _tmp_4;
        _tmp_4 = value.getPreferred() == null ? null : (value.getPreferred() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_4);
        }
        final Integer _tmp_5;
        _tmp_5 = value.getVerified() == null ? null : (value.getVerified() ? 1 : 0);
        if (_tmp_5 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_5);
        }
        // Last position, 21, matches the final placeholder; adding a column means extending the
        // query text, this bind and the converter together.
        if (value.getNotes() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getNotes());
        }
      }
    };
    // Shared statement with no arguments, so the same compiled DELETE can be handed out again
    // after each release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM products";
        return _query;
      }
    };
  }

  // Removes every products row in one transaction; observers of any LiveData watching products are
  // re-run once the change commits.
  @Override
  public void deleteAll() {
    __db.assertNotMainThread();
    // Acquired before the transaction opens so the finally block can always hand it back, even if
    // executing the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Marking success before endTransaction is what makes the delete commit; if
      // executeUpdateDelete throws, this line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Transaction is closed before the statement is released, so the statement is back in the
      // shared slot only after the delete has committed or rolled back.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Watches the single row whose id column equals the argument; the LiveData holds null while no
  // such row exists.
  @Override
  public LiveData<CustomerProfile> getByIdLive(Long id) {
    final String _sql = "SELECT * FROM products WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds NULL, and "id=NULL" is never true in SQL, so the result is always null in
    // that case.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, id);
    }
    // Observing only products means any insert or delete on that table re-runs the Callable; the
    // false flag runs it outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"products"}, false, new Callable<CustomerProfile>() {
      @Override
      public CustomerProfile call() throws Exception {
        // The same bound statement is executed on every re-run, so the argument bound above stays
        // fixed for the life of this LiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final CustomerProfile _result;
          // Only the first row is converted; if several rows share the id, the rest are ignored.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_appDistributionCustomerProfile(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once the Callable is garbage collected, which happens only after
      // the LiveData that holds it is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Rows qualify only when both availableForOrder and commercial hold exactly 1, that is, objects
  // stored with getPreferred and getActive both true; 0 and NULL are excluded alike.
  @Override
  public LiveData<List<CustomerProfile>> findAvailableForOrder() {
    final String _sql = "SELECT * FROM products WHERE availableForOrder = 1 AND commercial = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"products"}, false, new Callable<List<CustomerProfile>>() {
      @Override
      public List<CustomerProfile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presizing with getCount fills the cursor window before iteration, and an empty result
          // yields an empty list rather than null.
          final List<CustomerProfile> _result = new ArrayList<CustomerProfile>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomerProfile _item;
            _item = __entityCursorConverter_appDistributionCustomerProfile(_cursor);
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

  // Same shape as findAvailableForOrder with one flag test: commercial must equal 1; rows come
  // back in whatever order SQLite scans them.
  @Override
  public LiveData<List<CustomerProfile>> findCommercial() {
    final String _sql = "SELECT * FROM products WHERE commercial = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"products"}, false, new Callable<List<CustomerProfile>>() {
      @Override
      public List<CustomerProfile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CustomerProfile> _result = new ArrayList<CustomerProfile>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomerProfile _item;
            _item = __entityCursorConverter_appDistributionCustomerProfile(_cursor);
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

  // Selects rows whose gift column is 1, which the insert binding fills from getBlocked.
  @Override
  public LiveData<List<CustomerProfile>> findGift() {
    final String _sql = "SELECT * FROM products WHERE gift = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"products"}, false, new Callable<List<CustomerProfile>>() {
      @Override
      public List<CustomerProfile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CustomerProfile> _result = new ArrayList<CustomerProfile>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomerProfile _item;
            _item = __entityCursorConverter_appDistributionCustomerProfile(_cursor);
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

  // Selects rows whose journal column is 1, which the insert binding fills from getVerified.
  @Override
  public LiveData<List<CustomerProfile>> findJournal() {
    final String _sql = "SELECT * FROM products WHERE journal = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"products"}, false, new Callable<List<CustomerProfile>>() {
      @Override
      public List<CustomerProfile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CustomerProfile> _result = new ArrayList<CustomerProfile>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomerProfile _item;
            _item = __entityCursorConverter_appDistributionCustomerProfile(_cursor);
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

  // Selects rows whose ppm column is 1, which the insert binding fills from getTaxExempt.
  @Override
  public LiveData<List<CustomerProfile>> findPpm() {
    final String _sql = "SELECT * FROM products WHERE ppm = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"products"}, false, new Callable<List<CustomerProfile>>() {
      @Override
      public List<CustomerProfile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CustomerProfile> _result = new ArrayList<CustomerProfile>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomerProfile _item;
            _item = __entityCursorConverter_appDistributionCustomerProfile(_cursor);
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

  // Selects rows whose sample column is 1, which the insert binding fills from getVip.
  @Override
  public LiveData<List<CustomerProfile>> findSample() {
    final String _sql = "SELECT * FROM products WHERE sample = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"products"}, false, new Callable<List<CustomerProfile>>() {
      @Override
      public List<CustomerProfile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CustomerProfile> _result = new ArrayList<CustomerProfile>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomerProfile _item;
            _item = __entityCursorConverter_appDistributionCustomerProfile(_cursor);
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

  // Gift rows limited to a set of brand ids and sorted by name. The SQL text depends on the list
  // size, so it is assembled here instead of being a constant.
  @Override
  public LiveData<List<CustomerProfile>> findGiftByBrandIds(List<Long> brandIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // Trailing "AND" relies on the next append starting with a space so the keywords stay
    // separate.
    _stringBuilder.append(" FROM products WHERE gift = 1 AND");
    _stringBuilder.append(" productBrandId IN (");
    // A null list throws NullPointerException here, before any query is built; an empty list
    // yields "IN ()" with no arguments.
    final int _inputSize = brandIds.size();
    // Writes one comma-separated placeholder per element: for [3, 7] the full text becomes "SELECT
    // * FROM products WHERE gift = 1 AND productBrandId IN (?,?) ORDER BY name ASC".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY name ASC");
    final String _sql = _stringBuilder.toString();
    // Argument count equals the list size because the filter has no other placeholders; for [3, 7]
    // it is 2.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds in list order starting at index 1, so [3, 7] binds 3 at 1 and 7 at 2; a null element
    // binds NULL, which no productBrandId can equal, and duplicates only repeat a placeholder
    // without duplicating rows.
    for (Long _item : brandIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The list is read once above, so changing it after this call does not change what the
    // LiveData queries.
    return __db.getInvalidationTracker().createLiveData(new String[]{"products"}, false, new Callable<List<CustomerProfile>>() {
      @Override
      public List<CustomerProfile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CustomerProfile> _result = new ArrayList<CustomerProfile>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomerProfile _item_1;
            _item_1 = __entityCursorConverter_appDistributionCustomerProfile(_cursor);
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

  // Journal rows limited to the given brand ids, ordered by name; argument handling matches
  // findGiftByBrandIds, one placeholder per element.
  @Override
  public LiveData<List<CustomerProfile>> findJournalByBrandIds(List<Long> brandIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM products WHERE journal = 1 AND");
    _stringBuilder.append(" productBrandId IN (");
    // Size is read once and used both for the placeholder count and for the pooled query's
    // argument count, so the two always agree.
    final int _inputSize = brandIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY name ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : brandIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"products"}, false, new Callable<List<CustomerProfile>>() {
      @Override
      public List<CustomerProfile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CustomerProfile> _result = new ArrayList<CustomerProfile>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomerProfile _item_1;
            _item_1 = __entityCursorConverter_appDistributionCustomerProfile(_cursor);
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

  // Same brand-id filter and name order as the other ByBrandIds queries, with ppm = 1 as the flag
  // test.
  @Override
  public LiveData<List<CustomerProfile>> findPpmByBrandIds(List<Long> brandIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM products WHERE ppm = 1 AND");
    _stringBuilder.append(" productBrandId IN (");
    final int _inputSize = brandIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY name ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each element advances the index by exactly one, keeping bind positions aligned with the
    // placeholders written earlier.
    for (Long _item : brandIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"products"}, false, new Callable<List<CustomerProfile>>() {
      @Override
      public List<CustomerProfile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CustomerProfile> _result = new ArrayList<CustomerProfile>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomerProfile _item_1;
            _item_1 = __entityCursorConverter_appDistributionCustomerProfile(_cursor);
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

  // Sample rows for the given brand ids ordered by name; an empty list simply matches nothing.
  @Override
  public LiveData<List<CustomerProfile>> findSampleByBrandIds(List<Long> brandIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM products WHERE sample = 1 AND");
    _stringBuilder.append(" productBrandId IN (");
    final int _inputSize = brandIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY name ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : brandIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"products"}, false, new Callable<List<CustomerProfile>>() {
      @Override
      public List<CustomerProfile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CustomerProfile> _result = new ArrayList<CustomerProfile>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomerProfile _item_1;
            _item_1 = __entityCursorConverter_appDistributionCustomerProfile(_cursor);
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

  // Watches the row whose code column equals the argument, the column filled from getCustomerName
  // on insert.
  @Override
  public LiveData<CustomerProfile> findByCode(String code) {
    final String _sql = "SELECT * FROM products WHERE code=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null code binds NULL and can never match, so the LiveData then holds null; if several rows
    // share a code, only the first one read is returned.
    if (code == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, code);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"products"}, false, new Callable<CustomerProfile>() {
      @Override
      public CustomerProfile call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final CustomerProfile _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_appDistributionCustomerProfile(_cursor);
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

  // Commercial, orderable products reachable from one chemist through brand and product-line link
  // tables.
  @Override
  public LiveData<List<CustomerProfile>> findCommercialByChemistId(Long chemistId) {
    // Joins run product to brand, brand to its product lines, and product line to chemist lines.
    // Because the WHERE tests chemist_product_lines.chemistId, rows with no matching chemist line
    // are dropped, and a product reached through several matching lines appears once per match.
    // Selecting products.* keeps the columns the converter looks up by name.
    final String _sql = "SELECT products.* FROM products LEFT JOIN product_brands ON products.productBrandId = product_brands.id LEFT JOIN product_brand_product_lines ON product_brands.id = product_brand_product_lines.productBrandId LEFT JOIN chemist_product_lines ON product_brand_product_lines.productLineId = chemist_product_lines.productLineId WHERE products.commercial = 1 AND products.availableForOrder = 1 AND chemist_product_lines.chemistId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null chemistId binds NULL and returns an empty list, since the equality test never
    // succeeds.
    if (chemistId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, chemistId);
    }
    // All four joined tables are observed, so edits to brands or either link table re-run the
    // query too, not only edits to products.
    return __db.getInvalidationTracker().createLiveData(new String[]{"products","product_brands","product_brand_product_lines","chemist_product_lines"}, false, new Callable<List<CustomerProfile>>() {
      @Override
      public List<CustomerProfile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CustomerProfile> _result = new ArrayList<CustomerProfile>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomerProfile _item;
            _item = __entityCursorConverter_appDistributionCustomerProfile(_cursor);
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

  // Returns rows whose id column is one of the given values; there is no ORDER BY, so result order
  // is whatever SQLite produces, not the order of ids.
  @Override
  public LiveData<List<CustomerProfile>> findByIds(List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // For ids [5, 9, 12] this builds "SELECT * FROM products WHERE id IN (?,?,?)" and then binds
    // the three values at positions 1 to 3.
    _stringBuilder.append(" FROM products WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"products"}, false, new Callable<List<CustomerProfile>>() {
      @Override
      public List<CustomerProfile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CustomerProfile> _result = new ArrayList<CustomerProfile>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomerProfile _item_1;
            _item_1 = __entityCursorConverter_appDistributionCustomerProfile(_cursor);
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

  // Writes the whole list inside one transaction so either every object lands or, if any insert
  // throws, none do.
  @Override
  public void insertAll(List<CustomerProfile> products) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its INSERT OR REPLACE once per element; a later element
      // that collides with an earlier one replaces it.
      __insertionAdapterOfProduct.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful was reached; otherwise the whole batch is rolled
      // back. An empty list commits a transaction with no changes.
      __db.endTransaction();
    }
  }

  // Builds one object from the cursor's current row without moving the cursor; callers position it
  // with moveToFirst or moveToNext first.
  private CustomerProfile __entityCursorConverter_appDistributionCustomerProfile(
      final Cursor cursor) {
    final CustomerProfile _entity;
    final CustomerProfile _newItem = new CustomerProfile();
    _entity = _newItem;
    // Columns are located by name, and -1 means the column is absent, in which case the setter is
    // skipped and the property keeps whatever new CustomerProfile left in it.
    final int _cursorIndexOfRowId = cursor.getColumnIndex("__id");
    if (_cursorIndexOfRowId != -1) {
      final Long _tmpRowId;
      // Numeric columns check isNull first because getLong would return 0 for NULL, losing the
      // difference between zero and no value.
      if (cursor.isNull(_cursorIndexOfRowId)) {
        _tmpRowId = null;
      } else {
        _tmpRowId = cursor.getLong(_cursorIndexOfRowId);
      }
      _entity.setRowId(_tmpRowId);
    }
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    if (_cursorIndexOfId != -1) {
      final Long _tmpCustomerId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpCustomerId = null;
      } else {
        _tmpCustomerId = cursor.getLong(_cursorIndexOfId);
      }
      _entity.setCustomerId(_tmpCustomerId);
    }
    // code is read into the customer name and name into the phone, mirroring bind positions 3 and
    // 4.
    final int _cursorIndexOfCode = cursor.getColumnIndex("code");
    if (_cursorIndexOfCode != -1) {
      final String _tmpCustomerName;
      _tmpCustomerName = cursor.getString(_cursorIndexOfCode);
      _entity.setCustomerName(_tmpCustomerName);
    }
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    if (_cursorIndexOfName != -1) {
      final String _tmpPhone;
      _tmpPhone = cursor.getString(_cursorIndexOfName);
      _entity.setPhone(_tmpPhone);
    }
    final int _cursorIndexOfTp = cursor.getColumnIndex("tp");
    if (_cursorIndexOfTp != -1) {
      final Double _tmpCreditLimit;
      if (cursor.isNull(_cursorIndexOfTp)) {
        _tmpCreditLimit = null;
      } else {
        _tmpCreditLimit = cursor.getDouble(_cursorIndexOfTp);
      }
      _entity.setCreditLimit(_tmpCreditLimit);
    }
    final int _cursorIndexOfMrp = cursor.getColumnIndex("mrp");
    if (_cursorIndexOfMrp != -1) {
      final Double _tmpBalance;
      if (cursor.isNull(_cursorIndexOfMrp)) {
        _tmpBalance = null;
      } else {
        _tmpBalance = cursor.getDouble(_cursorIndexOfMrp);
      }
      _entity.setBalance(_tmpBalance);
    }
    // vat goes to setDiscount and discount goes to setTaxRate, the reverse of the insert pairing,
    // so each value returns to the property it came from.
    final int _cursorIndexOfVat = cursor.getColumnIndex("vat");
    if (_cursorIndexOfVat != -1) {
      final Double _tmpDiscount;
      if (cursor.isNull(_cursorIndexOfVat)) {
        _tmpDiscount = null;
      } else {
        _tmpDiscount = cursor.getDouble(_cursorIndexOfVat);
      }
      _entity.setDiscount(_tmpDiscount);
    }
    final int _cursorIndexOfDiscount = cursor.getColumnIndex("discount");
    if (_cursorIndexOfDiscount != -1) {
      final Double _tmpTaxRate;
      if (cursor.isNull(_cursorIndexOfDiscount)) {
        _tmpTaxRate = null;
      } else {
        _tmpTaxRate = cursor.getDouble(_cursorIndexOfDiscount);
      }
      _entity.setTaxRate(_tmpTaxRate);
    }
    final int _cursorIndexOfProductBrandId = cursor.getColumnIndex("productBrandId");
    if (_cursorIndexOfProductBrandId != -1) {
      final Long _tmpTerritoryId;
      if (cursor.isNull(_cursorIndexOfProductBrandId)) {
        _tmpTerritoryId = null;
      } else {
        _tmpTerritoryId = cursor.getLong(_cursorIndexOfProductBrandId);
      }
      _entity.setTerritoryId(_tmpTerritoryId);
    }
    final int _cursorIndexOfProductBrandName = cursor.getColumnIndex("productBrandName");
    if (_cursorIndexOfProductBrandName != -1) {
      final String _tmpTerritoryName;
      _tmpTerritoryName = cursor.getString(_cursorIndexOfProductBrandName);
      _entity.setTerritoryName(_tmpTerritoryName);
    }
    // Integer flags turn into Boolean with three outcomes: NULL stays null, 0 becomes false, and
    // any other value becomes true, so a stored 2 reads as true even though the flag queries,
    // testing "= 1", would skip that row.
    final int _cursorIndexOfCommercial = cursor.getColumnIndex("commercial");
    if (_cursorIndexOfCommercial != -1) {
      final Boolean _tmpActive;
      final Integer _tmp;
      if (cursor.isNull(_cursorIndexOfCommercial)) {
        _tmp = null;
      } else {
        _tmp = cursor.getInt(_cursorIndexOfCommercial);
      }
      _tmpActive = _tmp == null ? null : _tmp != 0;
      _entity.setActive(_tmpActive);
    }
    final int _cursorIndexOfSample = cursor.getColumnIndex("sample");
    if (_cursorIndexOfSample != -1) {
      final Boolean _tmpVip;
      final Integer _tmp_1;
      if (cursor.isNull(_cursorIndexOfSample)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getInt(_cursorIndexOfSample);
      }
      _tmpVip = _tmp_1 == null ? null : _tmp_1 != 0;
      _entity.setVip(_tmpVip);
    }
    final int _cursorIndexOfGift = cursor.getColumnIndex("gift");
    if (_cursorIndexOfGift != -1) {
      final Boolean _tmpBlocked;
      final Integer _tmp_2;
      if (cursor.isNull(_cursorIndexOfGift)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getInt(_cursorIndexOfGift);
      }
      _tmpBlocked = _tmp_2 == null ? null : _tmp_2 != 0;
      _entity.setBlocked(_tmpBlocked);
    }
    final int _cursorIndexOfDescription = cursor.getColumnIndex("description");
    if (_cursorIndexOfDescription != -1) {
      final String _tmpEmail;
      _tmpEmail = cursor.getString(_cursorIndexOfDescription);
      _entity.setEmail(_tmpEmail);
    }
    final int _cursorIndexOfImageUrlList = cursor.getColumnIndex("imageUrlList");
    if (_cursorIndexOfImageUrlList != -1) {
      final String _tmpAddress;
      _tmpAddress = cursor.getString(_cursorIndexOfImageUrlList);
      _entity.setAddress(_tmpAddress);
    }
    final int _cursorIndexOfStrength = cursor.getColumnIndex("strength");
    if (_cursorIndexOfStrength != -1) {
      final String _tmpCity;
      _tmpCity = cursor.getString(_cursorIndexOfStrength);
      _entity.setCity(_tmpCity);
    }
    final int _cursorIndexOfPresentation = cursor.getColumnIndex("presentation");
    if (_cursorIndexOfPresentation != -1) {
      final String _tmpZipCode;
      _tmpZipCode = cursor.getString(_cursorIndexOfPresentation);
      _entity.setZipCode(_tmpZipCode);
    }
    final int _cursorIndexOfPpm = cursor.getColumnIndex("ppm");
    if (_cursorIndexOfPpm != -1) {
      final Boolean _tmpTaxExempt;
      final Integer _tmp_3;
      if (cursor.isNull(_cursorIndexOfPpm)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = cursor.getInt(_cursorIndexOfPpm);
      }
      _tmpTaxExempt = _tmp_3 == null ? null : _tmp_3 != 0;
      _entity.setTaxExempt(_tmpTaxExempt);
    }
    // availableForOrder maps back to setPreferred, the same property insert position 19 reads.
    final int _cursorIndexOfAvailableForOrder = cursor.getColumnIndex("availableForOrder");
    if (_cursorIndexOfAvailableForOrder != -1) {
      final Boolean _tmpPreferred;
      final Integer _tmp_4;
      if (cursor.isNull(_cursorIndexOfAvailableForOrder)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = cursor.getInt(_cursorIndexOfAvailableForOrder);
      }
      _tmpPreferred = _tmp_4 == null ? null : _tmp_4 != 0;
      _entity.setPreferred(_tmpPreferred);
    }
    final int _cursorIndexOfJournal = cursor.getColumnIndex("journal");
    if (_cursorIndexOfJournal != -1) {
      final Boolean _tmpVerified;
      final Integer _tmp_5;
      if (cursor.isNull(_cursorIndexOfJournal)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = cursor.getInt(_cursorIndexOfJournal);
      }
      _tmpVerified = _tmp_5 == null ? null : _tmp_5 != 0;
      _entity.setVerified(_tmpVerified);
    }
    // unitOfMeasurement is the last of the 21 columns and feeds setNotes, matching bind position
    // 21.
    final int _cursorIndexOfUnitOfMeasurement = cursor.getColumnIndex("unitOfMeasurement");
    if (_cursorIndexOfUnitOfMeasurement != -1) {
      final String _tmpNotes;
      _tmpNotes = cursor.getString(_cursorIndexOfUnitOfMeasurement);
      _entity.setNotes(_tmpNotes);
    }
    // The object is never null, even when every lookup returned -1; absent columns just leave
    // defaults in place.
    return _entity;
  }
}
