package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.List;

import app.distribution.DoctorEntity;

/**
 * Writes rows of the doctor_sub_segments table from DoctorEntity objects. Rows are grouped by
 * doctorId.
 */
public final class DoctorSubSegmentDao_Impl extends DoctorSubSegmentDao {
    private final androidx.room.RoomDatabase database;
    private final androidx.room.EntityInsertionAdapter<DoctorEntity> insertionAdapter;
    private final androidx.room.SharedSQLiteStatement deleteByDoctorIdStatement;

    public DoctorSubSegmentDao_Impl(androidx.room.RoomDatabase database) {
        this.database = database;
        // Positions 1 to 7 in bind() follow the column list in createQuery(). Reordering either one
        // misplaces values.
        insertionAdapter = new androidx.room.EntityInsertionAdapter<DoctorEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE rewrites a row that clashes on a unique or primary-key column instead
                // of failing.
                return "INSERT OR REPLACE INTO `doctor_sub_segments` (`__id`,`id`,`doctorId`,`subSegmentId`,`subSegmentName`,`segmentId`,`segmentName`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DoctorEntity entity) {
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
                if (entity.getDoctorId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getDoctorId());
                }
                if (entity.getSubSegmentId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getSubSegmentId());
                }
                if (entity.getSubSegmentName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getSubSegmentName());
                }
                if (entity.getSegmentId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getSegmentId());
                }
                if (entity.getSegmentName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getSegmentName());
                }
            }
        };
        // Created but never kept or used by this DAO
        new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM doctor_sub_segments";
            }
        };
        deleteByDoctorIdStatement = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM doctor_sub_segments WHERE doctorId = ?";
            }
        };
    }

    @Override
    public void insertAll(List<DoctorEntity> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // setTransactionSuccessful() is reached only if every item is inserted without throwing.
        // endTransaction() runs either way.
        try {
            insertionAdapter.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteByDoctorId(Long doctorId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteByDoctorIdStatement.acquire();
        if (doctorId == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, doctorId);
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement goes back through release(statement) even when executeUpdateDelete()
            // throws.
            deleteByDoctorIdStatement.release(statement);
        }
    }

    // Runs the inherited replace inside a single transaction
    @Override
    public void replaceForDoctor(Long doctorId, List<DoctorEntity> items) {
        database.beginTransaction();
        try {
            // setTransactionSuccessful() is reached only when both the delete and the insert
            // complete. endTransaction() runs in every case.
            super.replaceForDoctor(doctorId, items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

}
