package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.distribution.InventoryRecord;

/**
 * Maps rows of the chemist_sub_segments table to and from InventoryRecord objects. Rows are
 * grouped by chemistId.
 */
public final class ChemistSubSegmentDao extends AbstractChemistSubSegmentDao {
    private final androidx.room.j_2 database;
    private final androidx.room.c_2<InventoryRecord> insertionAdapter;
    private final androidx.room.q_2 deleteAllStatement;
    private final androidx.room.q_2 deleteByChemistStatement;

    public ChemistSubSegmentDao(androidx.room.j_2 database) {
        this.database = database;
        // Positions 1 to 7 in g() follow the column list in d(). Adding or moving a column means
        // changing both in step.
        insertionAdapter = new androidx.room.c_2<InventoryRecord>(database) {
            @Override
            public String d() {
                // OR REPLACE rewrites a row that clashes on a unique or primary-key column instead
                // of failing.
                return "INSERT OR REPLACE INTO `chemist_sub_segments` (`__id`,`id`,`chemistId`,`subSegmentId`,`subSegmentName`,`segmentId`,`segmentName`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void g(o1.f_2 statement, InventoryRecord record) {
                if (record.getLocalId() == null) {
                    statement.c0(1);
                } else {
                    statement.F(1, record.getLocalId());
                }
                if (record.getId() == null) {
                    statement.c0(2);
                } else {
                    statement.F(2, record.getId());
                }
                if (record.getChemistId() == null) {
                    statement.c0(3);
                } else {
                    statement.F(3, record.getChemistId());
                }
                if (record.getSubSegmentId() == null) {
                    statement.c0(4);
                } else {
                    statement.F(4, record.getSubSegmentId());
                }
                if (record.getSubSegmentName() == null) {
                    statement.c0(5);
                } else {
                    statement.m(5, record.getSubSegmentName());
                }
                if (record.getSegmentId() == null) {
                    statement.c0(6);
                } else {
                    statement.F(6, record.getSegmentId());
                }
                if (record.getSegmentName() == null) {
                    statement.c0(7);
                } else {
                    statement.m(7, record.getSegmentName());
                }
            }
        };
        deleteAllStatement = new androidx.room.q_2(database) {
            @Override
            public String d() {
                return "DELETE FROM chemist_sub_segments";
            }
        };
        deleteByChemistStatement = new androidx.room.q_2(database) {
            @Override
            public String d() {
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
            record.setLocalId(cursor.isNull(localIdIndex) ? null : Long.valueOf(cursor.getLong(localIdIndex)));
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
        database.b();
        database.c();
        try {
            // t() is reached only if every item is inserted without throwing. g() runs either way.
            insertionAdapter.h(items);
            database.t();
        } finally {
            database.g();
        }
    }

    @Override
    public void deleteByChemist(Long chemistId) {
        database.b();
        o1.f_2 statement = deleteByChemistStatement.a();
        if (chemistId == null) {
            statement.c0(1);
        } else {
            statement.F(1, chemistId);
        }
        database.c();
        try {
            statement.p();
            database.t();
        } finally {
            database.g();
            // The statement goes back through f() even when p() throws.
            deleteByChemistStatement.f(statement);
        }
    }

    // Runs the inherited replace inside a single transaction
    @Override
    public void replaceByChemist(Long chemistId, List<InventoryRecord> items) {
        database.c();
        try {
            // t() is reached only when both the delete and the insert complete. g() runs in every
            // case.
            super.replaceByChemist(chemistId, items);
            database.t();
        } finally {
            database.g();
        }
    }

    @Override
    public LiveData<List<InventoryRecord>> findByChemist(Long chemistId) {
        // The chemist id is bound once here, so the LiveData always reflects this one chemist.
        androidx.room.m query = androidx.room.m.o("SELECT * FROM chemist_sub_segments WHERE chemistId=?", 1);
        if (chemistId == null) {
            query.c0(1);
        } else {
            query.F(1, chemistId);
        }
        return database.i().d(new String[]{"chemist_sub_segments"}, false, new Callable<List<InventoryRecord>>() {
            @Override
            public List<InventoryRecord> call() {
                Cursor cursor = n1.c_2.b(ChemistSubSegmentDao.this.database, query, false, null);
                List<InventoryRecord> list;
                try {
                    // The list is sized to the row count, so adding rows never grows the array.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(ChemistSubSegmentDao.this.fromCursor(cursor));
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
        database.b();
        o1.f_2 statement = deleteAllStatement.a();
        database.c();
        try {
            statement.p();
            database.t();
        } finally {
            database.g();
            deleteAllStatement.f(statement);
        }
    }
}
