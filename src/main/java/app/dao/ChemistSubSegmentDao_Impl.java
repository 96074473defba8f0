package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.distribution.InventoryRecord;

/**
 * Maps rows of the chemist_sub_segments table to and from InventoryRecord objects. Rows are
 * grouped by chemistId.
 */
public final class ChemistSubSegmentDao_Impl extends ChemistSubSegmentDao {
    private final androidx.room.RoomDatabase database;
    private final androidx.room.EntityInsertionAdapter<InventoryRecord> insertionAdapter;
    private final androidx.room.SharedSQLiteStatement deleteAllStatement;
    private final androidx.room.SharedSQLiteStatement deleteByChemistStatement;

    public ChemistSubSegmentDao_Impl(androidx.room.RoomDatabase database) {
        this.database = database;
        // Positions 1 to 7 in bind() follow the column list in createQuery(). Adding or moving a
        // column means changing both in step.
        insertionAdapter = new androidx.room.EntityInsertionAdapter<InventoryRecord>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE rewrites a row that clashes on a unique or primary-key column instead
                // of failing.
                return "INSERT OR REPLACE INTO `chemist_sub_segments` (`__id`,`id`,`chemistId`,`subSegmentId`,`subSegmentName`,`segmentId`,`segmentName`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, InventoryRecord record) {
                if (record.getRecordId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, record.getRecordId());
                }
                if (record.getId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, record.getId());
                }
                if (record.getChemistId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, record.getChemistId());
                }
                if (record.getSubSegmentId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, record.getSubSegmentId());
                }
                if (record.getSubSegmentName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, record.getSubSegmentName());
                }
                if (record.getSegmentId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, record.getSegmentId());
                }
                if (record.getSegmentName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, record.getSegmentName());
                }
            }
        };
        deleteAllStatement = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM chemist_sub_segments";
            }
        };
        deleteByChemistStatement = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM chemist_sub_segments WHERE chemistId = ?";
            }
        };
    }

    /**
     * Any column the cursor lacks has index -1, and its field keeps the default of a new
     * InventoryRecord.
     */
    private InventoryRecord fromCursor(Cursor cursor) {
        int localIdIndex = cursor.getColumnIndex("__id");
        int idIndex = cursor.getColumnIndex("id");
        int chemistIdIndex = cursor.getColumnIndex("chemistId");
        int subSegmentIdIndex = cursor.getColumnIndex("subSegmentId");
        int subSegmentNameIndex = cursor.getColumnIndex("subSegmentName");
        int segmentIdIndex = cursor.getColumnIndex("segmentId");
        int segmentNameIndex = cursor.getColumnIndex("segmentName");
        InventoryRecord record = new InventoryRecord();
        Long noValue = null;
        if (localIdIndex != -1) {
            // Each numeric column is checked with isNull first because getLong cannot tell NULL
            // from 0.
            record.setRecordId(cursor.isNull(localIdIndex) ? null : Long.valueOf(cursor.getLong(localIdIndex)));
        }
        if (idIndex != -1) {
            record.setId(cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex)));
        }
        if (chemistIdIndex != -1) {
            record.setChemistId(cursor.isNull(chemistIdIndex) ? null : Long.valueOf(cursor.getLong(chemistIdIndex)));
        }
        if (subSegmentIdIndex != -1) {
            record.setSubSegmentId(cursor.isNull(subSegmentIdIndex) ? null : Long.valueOf(cursor.getLong(subSegmentIdIndex)));
        }
        if (subSegmentNameIndex != -1) {
            record.setSubSegmentName(cursor.getString(subSegmentNameIndex));
        }
        if (segmentIdIndex != -1) {
            record.setSegmentId(!cursor.isNull(segmentIdIndex) ? Long.valueOf(cursor.getLong(segmentIdIndex)) : noValue);
        }
        if (segmentNameIndex != -1) {
            record.setSegmentName(cursor.getString(segmentNameIndex));
        }
        return record;
    }

    @Override
    public void insertAll(List<InventoryRecord> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // setTransactionSuccessful() is reached only if every item is inserted without
            // throwing. endTransaction() runs either way.
            insertionAdapter.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteByChemist(Long chemistId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteByChemistStatement.acquire();
        if (chemistId == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, chemistId);
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement goes back through release(statement) even when executeUpdateDelete()
            // throws.
            deleteByChemistStatement.release(statement);
        }
    }

    // Runs the inherited replace inside a single transaction
    @Override
    public void replaceByChemist(Long chemistId, List<InventoryRecord> items) {
        database.beginTransaction();
        try {
            // setTransactionSuccessful() is reached only when both the delete and the insert
            // complete. endTransaction() runs in every case.
            super.replaceByChemist(chemistId, items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<List<InventoryRecord>> findByChemist(Long chemistId) {
        // The chemist id is bound once here, so the LiveData always reflects this one chemist.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM chemist_sub_segments WHERE chemistId=?", 1);
        if (chemistId == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, chemistId);
        }
        return database.getInvalidationTracker().createLiveData(new String[]{"chemist_sub_segments"}, false, new Callable<List<InventoryRecord>>() {
            @Override
            public List<InventoryRecord> call() {
                Cursor cursor = DBUtil.query(ChemistSubSegmentDao_Impl.this.database, query, false, null);
                List<InventoryRecord> list;
                try {
                    // The list is sized to the row count, so adding rows never grows the array.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(ChemistSubSegmentDao_Impl.this.fromCursor(cursor));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            // call() captures the query, so it is released only when this callable is finalized.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public void deleteAll() {
        // Unlike deleteByChemist, this clears rows for every chemist.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(statement);
        }
    }
}
