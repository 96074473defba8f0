package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.distribution.DoctorDataItem;

/**
 * Maps rows of the saved_doctors table to and from DoctorDataItem objects.
 */
public final class SavedDoctorDao_Impl extends SavedDoctorDao {
    private final androidx.room.RoomDatabase database;
    private final androidx.room.EntityInsertionAdapter<DoctorDataItem> insertionAdapter;
    private final androidx.room.SharedSQLiteStatement deleteByIdStatement;

    public SavedDoctorDao_Impl(androidx.room.RoomDatabase database) {
        this.database = database;
        // Positions 1 to 4 in bind() follow the column list in createQuery(). Reordering one
        // without the other stores values in the wrong columns.
        insertionAdapter = new androidx.room.EntityInsertionAdapter<DoctorDataItem>(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes on a unique or primary-key column is deleted
                // and written again instead of failing the insert.
                return "INSERT OR REPLACE INTO `saved_doctors` (`__id`,`id`,`name`,`json`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DoctorDataItem doctor) {
                if (doctor.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, doctor.getId());
                }
                if (doctor.getParentId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, doctor.getParentId());
                }
                if (doctor.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, doctor.getName());
                }
                if (doctor.getCode() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, doctor.getCode());
                }
            }
        };
        deleteByIdStatement = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM saved_doctors WHERE __id = ?";
            }
        };
        // Created but never kept or used by this DAO
        new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM saved_doctors";
            }
        };
    }

    /**
     * getColumnIndex gives -1 for a column the query did not return. Such fields keep the value a
     * new DoctorDataItem starts with.
     */
    private DoctorDataItem fromCursor(Cursor cursor) {
        int localIdIndex = cursor.getColumnIndex("__id");
        int idIndex = cursor.getColumnIndex("id");
        int nameIndex = cursor.getColumnIndex("name");
        int jsonIndex = cursor.getColumnIndex("json");
        DoctorDataItem doctor = new DoctorDataItem();
        Long noValue = null;
        if (localIdIndex != -1) {
            // getLong cannot report NULL, so isNull is checked first to keep a null id distinct
            // from 0.
            doctor.setId(cursor.isNull(localIdIndex) ? null : Long.valueOf(cursor.getLong(localIdIndex)));
        }
        if (idIndex != -1) {
            doctor.setParentId(!cursor.isNull(idIndex) ? Long.valueOf(cursor.getLong(idIndex)) : noValue);
        }
        if (nameIndex != -1) {
            doctor.setName(cursor.getString(nameIndex));
        }
        if (jsonIndex != -1) {
            doctor.setCode(cursor.getString(jsonIndex));
        }
        return doctor;
    }

    @Override
    public void insert(DoctorDataItem doctor) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // setTransactionSuccessful() is reached only when the insert does not throw.
        // endTransaction() runs either way.
        try {
            insertionAdapter.insert(doctor);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<List<DoctorDataItem>> findAll() {
        // Rows come back highest __id first.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM saved_doctors ORDER BY __id DESC", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"saved_doctors"}, false, new Callable<List<DoctorDataItem>>() {
            @Override
            public List<DoctorDataItem> call() {
                Cursor cursor = DBUtil.query(SavedDoctorDao_Impl.this.database, query, false, null);
                List<DoctorDataItem> list;
                try {
                    // The list is sized to the row count, so filling it never grows the array.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(SavedDoctorDao_Impl.this.fromCursor(cursor));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            // call() captures the query, so it is released only when this callable is finalized,
            // not after each run.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public LiveData<DoctorDataItem> findById(Long id) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM saved_doctors WHERE __id=?", 1);
        // The id is bound once here, so the returned LiveData stays tied to this value.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, id);
        }
        return database.getInvalidationTracker().createLiveData(new String[]{"saved_doctors"}, false, new Callable<DoctorDataItem>() {
            @Override
            public DoctorDataItem call() {
                androidx.room.RoomDatabase db = SavedDoctorDao_Impl.this.database;
                androidx.room.RoomSQLiteQuery boundQuery = query;
                DoctorDataItem doctor = null;
                Cursor cursor = DBUtil.query(db, boundQuery, false, null);
                try {
                    // No matching row gives null. If several rows match, only the first is used.
                    return cursor.moveToFirst() ? SavedDoctorDao_Impl.this.fromCursor(cursor) : doctor;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public void deleteById(Long id) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteByIdStatement.acquire();
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id);
        }
        database.beginTransaction();
        // The statement taken before this block goes back through release(statement) in finally,
        // even when executeUpdateDelete() throws.
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByIdStatement.release(statement);
        }
    }
}
