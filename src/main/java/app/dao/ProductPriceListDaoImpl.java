/*
 * Persists BatchItem rows into the product_price_lists table and empties that table,
 * running every write inside a database transaction. The insertion adapter maps each entity's five
 * properties to statement parameters, and the shared statement deletes every row. replace wraps
 * the inherited delete-then-upsert in one outer transaction, so the caller's list supersedes
 * whatever was stored before as a single unit.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.DateConverter;
import app.distribution.BatchItem;

import java.util.List;

@SuppressWarnings("unchecked")
public final class ProductPriceListDaoImpl extends ProductPriceListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BatchItem> __insertionAdapterOfProductPriceList;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ProductPriceListDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds parameters 1 to 5 in the column order of the INSERT, and a null property binds SQL
    // NULL. OR REPLACE makes a row that collides on a key constraint overwrite the stored row
    // instead of failing the batch.
    this.__insertionAdapterOfProductPriceList = new EntityInsertionAdapter<BatchItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `product_price_lists` (`__id`,`id`,`name`,`validFrom`,`validTo`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BatchItem value) {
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
        final Long _tmp;
        // Both dates are stored as longs through DateConverter.toTimestamp; when it returns null,
        // the column gets NULL.
        _tmp = DateConverter.toTimestamp(value.getValidFrom());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(value.getValidTo());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product_price_lists";
        return _query;
      }
    };
  }

  @Override
  public void upsert(final List<BatchItem> priceLists) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductPriceList.insert(priceLists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(final List<BatchItem> priceLists) {
    // The delete and upsert called by super.replace open inner transactions that nest inside this
    // one. If upsert throws, setTransactionSuccessful is skipped, so the earlier deletion of the
    // whole table is rolled back as well.
    __db.beginTransaction();
    try {
      super.replace(priceLists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }
}
