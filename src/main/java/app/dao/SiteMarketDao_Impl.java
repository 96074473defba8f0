package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.distribution.MetricRecord;

import java.util.List;

/**
 * Access to the site_markets table. Every write runs inside a transaction, so a batch either
 * commits fully or leaves the table unchanged.
 */
public final class SiteMarketDao_Impl extends SiteMarketDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<MetricRecord> insertAdapter;
    private final SharedSQLiteStatement clearStatement;
    private final SharedSQLiteStatement deleteBySiteStatement;

    public SiteMarketDao_Impl(RoomDatabase database) {
        db = database;
        insertAdapter = new EntityInsertionAdapter<MetricRecord>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that clashes on a key overwrites the stored row instead
                // of failing the batch. The placeholder order here must match bind indexes 1 to 6
                // below.
                return "INSERT OR REPLACE INTO `site_markets` (`__id`,`id`,`siteId`,`marketId`,`marketCode`,`marketName`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MetricRecord item) {
                if(item.getRowId() == null) statement.bindNull(1);
                else statement.bindLong(1, item.getRowId());

                if(item.getId() == null) statement.bindNull(2);
                else statement.bindLong(2, item.getId());

                if(item.getSiteId() == null) statement.bindNull(3);
                else statement.bindLong(3, item.getSiteId());

                if(item.getMarketId() == null) statement.bindNull(4);
                else statement.bindLong(4, item.getMarketId());

                if(item.getMarketCode() == null) statement.bindNull(5);
                else statement.bindString(5, item.getMarketCode());

                if(item.getMarketName() == null) statement.bindNull(6);
                else statement.bindString(6, item.getMarketName());
            }
        };
        clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM site_markets";
            }
        };
        deleteBySiteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM site_markets WHERE siteId = ?";
            }
        };
    }

    @Override
    public void clear(Long siteId) {
        db.assertNotMainThread();
        final SupportSQLiteStatement stmt = deleteBySiteStatement.acquire();
        // A null siteId binds NULL, and "siteId = NULL" matches no row, so nothing is deleted.
        if(siteId == null) stmt.bindNull(1);
        else stmt.bindLong(1, siteId);

        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            // The pooled statement is released only after the transaction ends, and it is also
            // released when the delete throws.
            db.endTransaction();
            deleteBySiteStatement.release(stmt);
        }
    }

    @Override
    public void clear() {
        db.assertNotMainThread();
        final SupportSQLiteStatement stmt = clearStatement.acquire();
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            clearStatement.release(stmt);
        }
    }

    @Override
    public void mayReplace(Long id, List<MetricRecord> vendors) {
        // Whatever the inherited method writes commits as one unit. A failure in any step leaves
        // the table as it was.
        db.beginTransaction();
        try {
            super.mayReplace(id, vendors);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void replaceAll(List<MetricRecord> vendors) {
        // Same all-or-nothing rule as mayReplace.
        db.beginTransaction();
        try {
            super.replaceAll(vendors);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insert(List<MetricRecord> entities) {
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            // One failing row also rolls back the rows inserted before it in this list.
            insertAdapter.insert(entities);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
