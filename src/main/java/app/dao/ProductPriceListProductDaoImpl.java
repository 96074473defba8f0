/*
 * Stores and reads ItemDiscount rows in product_price_list_products. A shared INSERT OR REPLACE
 * adapter and a reusable DELETE statement write rows inside transactions. A private cursor
 * converter maps rows back and turns the calculateVat integer into a nullable Boolean. The two
 * reads join through product_price_lists to either chemists or markets, keep only lines whose
 * validity window contains the current time in milliseconds, and return LiveData that runs again
 * when any joined table changes. replaceAll runs the superclass's body inside a transaction.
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

import app.distribution.ItemDiscount;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProductPriceListProductDaoImpl extends ProductPriceListProductDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ItemDiscount> __insertionAdapterOfProductPriceListProduct;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ProductPriceListProductDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProductPriceListProduct = new EntityInsertionAdapter<ItemDiscount>(__db) {
            @Override
            public String createQuery() {
                // Under OR REPLACE, a line that conflicts with a stored key replaces the stored
                // line instead of failing the batch.
                return "INSERT OR REPLACE INTO `product_price_list_products` (`__id`,`productPriceListId`,`productId`,`price`,`calculateVat`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ItemDiscount value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getParentId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getParentId());
                }
                if (value.getRefId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getRefId());
                }
                if (value.getRate() == null) {
                    stmt.bindNull(4);
                } else {
                    // price is written as a floating-point double, so the value read back is the
                    // same double.
                    stmt.bindDouble(4, value.getRate());
                }
                // Booleans are stored as 0/1 integers
                final Integer _tmp;
                // Keeps three states: null stays NULL, true becomes 1 and false becomes 0. Unknown
                // therefore stays different from false.
                if (value.getEnabled() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getEnabled() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp);
                }
            }
        };
        // Compiled once and reused. Each use acquires the statement and releases it in a finally
        // block.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM product_price_list_products";
                return _query;
            }
        };
    }

    /**
     * Finds each column by name and skips any column the query did not return (index -1). isNull
     * is checked before each numeric read, so NULL stays null instead of becoming a number.
     */
    private ItemDiscount __entityCursorConverter_ProductPriceListProduct(final Cursor cursor) {
        final int _cursorIndexOfId = cursor.getColumnIndex("__id");
        final int _cursorIndexOfProductPriceListId = cursor.getColumnIndex("productPriceListId");
        final int _cursorIndexOfProductId = cursor.getColumnIndex("productId");
        final int _cursorIndexOfPrice = cursor.getColumnIndex("price");
        final int _cursorIndexOfCalculateVat = cursor.getColumnIndex("calculateVat");
        final ItemDiscount _entity;
        _entity = new ItemDiscount();
        if (_cursorIndexOfId != -1) {
            final Long _tmpId;
            if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
            } else {
                _tmpId = cursor.getLong(_cursorIndexOfId);
            }
            _entity.setId(_tmpId);
        }
        if (_cursorIndexOfProductPriceListId != -1) {
            final Long _tmpProductPriceListId;
            if (cursor.isNull(_cursorIndexOfProductPriceListId)) {
                _tmpProductPriceListId = null;
            } else {
                _tmpProductPriceListId = cursor.getLong(_cursorIndexOfProductPriceListId);
            }
            _entity.setParentId(_tmpProductPriceListId);
        }
        if (_cursorIndexOfProductId != -1) {
            final Long _tmpProductId;
            if (cursor.isNull(_cursorIndexOfProductId)) {
                _tmpProductId = null;
            } else {
                _tmpProductId = cursor.getLong(_cursorIndexOfProductId);
            }
            _entity.setRefId(_tmpProductId);
        }
        if (_cursorIndexOfPrice != -1) {
            final Double _tmpPrice;
            if (cursor.isNull(_cursorIndexOfPrice)) {
                _tmpPrice = null;
            } else {
                _tmpPrice = cursor.getDouble(_cursorIndexOfPrice);
            }
            _entity.setRate(_tmpPrice);
        }
        if (_cursorIndexOfCalculateVat != -1) {
            final Boolean _tmpCalculateVat;
            final Integer _tmp;
            // The column is read as an int, and any non-zero value counts as true: a stored 2
            // reads as true and 0 reads as false. NULL stays a null Boolean.
            if (cursor.isNull(_cursorIndexOfCalculateVat)) {
                _tmp = null;
            } else {
                _tmp = cursor.getInt(_cursorIndexOfCalculateVat);
            }
            if (_tmp == null) {
                _tmpCalculateVat = null;
            } else {
                _tmpCalculateVat = _tmp != 0;
            }
            _entity.setEnabled(_tmpCalculateVat);
        }
        return _entity;
    }

    @Override
    public void deleteAll() {
        // Room throws on the main thread. The table is cleared in one transaction, and the
        // statement is released whether or not the delete succeeds.
        __db.assertNotMainThread();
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
    public void replaceAll(final List<ItemDiscount> records) {
        // The inherited replaceAll runs in this transaction, so an exception in any of its steps
        // rolls back all of its changes.
        __db.beginTransaction();
        try {
            super.replaceAll(records);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<ItemDiscount>> getByChemist(final Long chemistId) {
        // The WHERE test on chemists.id drops rows where a LEFT JOIN found no chemist, so these
        // joins act as inner joins, and a null chemistId matches nothing. strftime('%s','now')
        // gives the current UTC seconds, and multiplying by 1000 gives milliseconds. Example: 1000
        // s becomes 1000000, and a line matches when validFrom ≤ 1000000 ≤ validTo, with both ends
        // included. A NULL bound makes BETWEEN not true.
        final String _sql = "SELECT product_price_list_products.* FROM product_price_list_products LEFT JOIN product_price_lists ON product_price_list_products.productPriceListId = product_price_lists.id LEFT JOIN chemists ON product_price_lists.id = chemists.productPriceListId WHERE chemists.id = ? AND CAST(strftime('%s', 'now') * 1000 AS INTEGER) BETWEEN validFrom AND validTo";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (chemistId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, chemistId);
        }
        // Watches all three joined tables. The time check runs only when the query runs, so the
        // list updates when one of these tables changes, not when a validity window opens or
        // closes on its own.
        return __db.getInvalidationTracker().createLiveData(new String[]{"product_price_list_products", "product_price_lists", "chemists"}, false, new Callable<List<ItemDiscount>>() {
            @Override
            public List<ItemDiscount> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<ItemDiscount> _result = new ArrayList<ItemDiscount>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ItemDiscount _item;
                        _item = __entityCursorConverter_ProductPriceListProduct(_cursor);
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
    public LiveData<List<ItemDiscount>> getByMarket(final Long marketId) {
        // Same as getByChemist, but it reaches the price list through markets.effectivePriceListId
        // instead of chemists.productPriceListId. A null marketId matches no market.
        final String _sql = "SELECT product_price_list_products.* FROM product_price_list_products LEFT JOIN product_price_lists ON product_price_list_products.productPriceListId = product_price_lists.id LEFT JOIN markets ON product_price_lists.id = markets.effectivePriceListId WHERE markets.id = ? AND CAST(strftime('%s', 'now') * 1000 AS INTEGER) BETWEEN validFrom AND validTo";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (marketId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, marketId);
        }
        return __db.getInvalidationTracker().createLiveData(new String[]{"product_price_list_products", "product_price_lists", "markets"}, false, new Callable<List<ItemDiscount>>() {
            @Override
            public List<ItemDiscount> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The list is sized from the cursor count. With no matching rows, the result
                    // is an empty list and not null.
                    final List<ItemDiscount> _result = new ArrayList<ItemDiscount>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ItemDiscount _item;
                        _item = __entityCursorConverter_ProductPriceListProduct(_cursor);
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
    public void insertAll(final List<ItemDiscount> ps) {
        // Writes all lines in one transaction, so a failure partway through rolls back the whole
        // batch. Conflicting lines replace the stored ones.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __insertionAdapterOfProductPriceListProduct.insert(ps);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
