package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.distribution.RouteRecord;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

public final class SiteProductLineDaoImpl extends SiteProductLineDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<RouteRecord> insertionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  private final SharedSQLiteStatement deleteBySiteStatement;

  public SiteProductLineDaoImpl(final RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<RouteRecord>(__db) {
      @Override
      public String createQuery() {
        // Fields bind in column order: rowId to __id, id to id, siteId to siteId, productLineId
        // to productLineId, productLineName to productLineName. With OR REPLACE, a row that
        // clashes on a key overwrites the existing row instead of failing.
        return "INSERT OR REPLACE INTO `site_product_lines` (`__id`,`id`,`siteId`,`productLineId`,`productLineName`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final RouteRecord entity) {
        if (entity.getRowId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getRowId());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2,entity.getId());
        }
        if (entity.getSiteId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getSiteId());
        }
        if (entity.getProductLineId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getProductLineId());
        }
        if (entity.getProductLineName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5,entity.getProductLineName());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM site_product_lines";
      }
    };
    this.deleteBySiteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM site_product_lines WHERE siteId = ?";
      }
    };
  }

  /**
   * ownerId is compared with siteId, the column that holds each record's siteId value. A null
   * ownerId makes the test siteId = NULL, which never holds in SQL, so no row is deleted.
   */
  @Override
  public void deleteByOwnerId(final Long ownerId) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = this.deleteBySiteStatement.acquire();
    if (ownerId == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1,ownerId);
    }
    this.db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.deleteBySiteStatement.release(stmt);
    }
  }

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

  /**
   * super.replaceByOwnerId runs between beginTransaction() and setTransactionSuccessful(). If it
   * throws, setTransactionSuccessful() is skipped and endTransaction() still runs in finally.
   */
  @Override
  public void replaceByOwnerId(final Long id, final List<RouteRecord> items) {
    this.db.beginTransaction();
    try {
      super.replaceByOwnerId(id, items);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Same wrapping as replaceByOwnerId, around super.replaceAll.
   */
  @Override
  public void replaceAll(final List<RouteRecord> items) {
    this.db.beginTransaction();
    try {
      super.replaceAll(items);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<RouteRecord> items) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.insertionAdapter.insert(items);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }
}
