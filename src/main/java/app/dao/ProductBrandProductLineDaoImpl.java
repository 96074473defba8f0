/*
 * Room implementation of ProductBrandProductLineDao that only writes product_brand_product_lines:
 * an insertion adapter and a shared DELETE are compiled once in the constructor, and insert and
 * deleteAll each run in their own transaction. There is no replaceAll, so a caller that deletes
 * and then inserts gets two separate commits unless it opens an outer transaction itself.
 */
package app.dao;

import androidx.room.RoomDatabase;

import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.distribution.AuditTrail;

public final class ProductBrandProductLineDaoImpl extends ProductBrandProductLineDao {
  private final RoomDatabase database;

  private final androidx.room.EntityInsertionAdapter<AuditTrail> insertionAdapter;

  private final androidx.room.SharedSQLiteStatement deleteAllStatement;

  public ProductBrandProductLineDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new androidx.room.EntityInsertionAdapter<AuditTrail>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `product_brand_product_lines` (`__id`,`id`,`productBrandId`,`productLineId`,`productLineName`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final AuditTrail value) {
        // Fields map onto columns by position: __id from getRowId, id from getId,
        // productBrandId from getProductBrandId, productLineId from getProductLineId,
        // productLineName from getProductLineName; each null is bound as NULL.
        if (value.getRowId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getRowId());
        }
        if (value.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getId());
        }
        if (value.getProductBrandId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getProductBrandId());
        }
        if (value.getProductLineId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getProductLineId());
        }
        if (value.getProductLineName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getProductLineName());
        }
      }
    };
    this.deleteAllStatement = new androidx.room.SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product_brand_product_lines";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released in finally so the shared statement returns to Room even when the delete throws.
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void insert(final List<AuditTrail> serviceCategories) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // All rows go in under one transaction, so one failing row rolls back the whole list.
      insertionAdapter.insert(serviceCategories);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
