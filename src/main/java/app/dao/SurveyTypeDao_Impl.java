package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.distribution.TorbeViaRef;

/**
 * Maps rows of the survey_types table to and from TorbeViaRef objects.
 */
public final class SurveyTypeDao_Impl extends SurveyTypeDao {
    private final androidx.room.RoomDatabase database;
    private final androidx.room.EntityInsertionAdapter<TorbeViaRef> insertionAdapter;
    private final androidx.room.SharedSQLiteStatement deleteAllStatement;

    public SurveyTypeDao_Impl(androidx.room.RoomDatabase database) {
        this.database = database;
        // Positions 1 to 3 in bind() follow the column order in createQuery(), so both must change
        // together.
        insertionAdapter = new androidx.room.EntityInsertionAdapter<TorbeViaRef>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE rewrites a row that clashes on a unique or primary-key column instead
                // of failing.
                return "INSERT OR REPLACE INTO `survey_types` (`__id`,`id`,`name`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TorbeViaRef item) {
                if (item.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, item.getId());
                }
                if (item.getTorbeViaId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, item.getTorbeViaId());
                }
                if (item.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, item.getName());
                }
            }
        };
        deleteAllStatement = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM survey_types";
            }
        };
    }

    /**
     * A column missing from the cursor has index -1, and the matching field is left unset.
     */
    private TorbeViaRef fromCursor(Cursor cursor) {
        int localIdIndex = cursor.getColumnIndex("__id");
        int idIndex = cursor.getColumnIndex("id");
        int nameIndex = cursor.getColumnIndex("name");
        TorbeViaRef item = new TorbeViaRef();
        Long noValue = null;
        if (localIdIndex != -1) {
            // isNull is checked before getLong so that a NULL stays null rather than becoming 0.
            item.setId(cursor.isNull(localIdIndex) ? null : Long.valueOf(cursor.getLong(localIdIndex)));
        }
        if (idIndex != -1) {
            item.setTorbeViaId(!cursor.isNull(idIndex) ? Long.valueOf(cursor.getLong(idIndex)) : noValue);
        }
        if (nameIndex != -1) {
            item.setName(cursor.getString(nameIndex));
        }
        return item;
    }

    @Override
    public void insertAll(List<TorbeViaRef> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<List<TorbeViaRef>> getAll() {
        // There is no ORDER BY, so row order is whatever SQLite returns.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM survey_types", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"survey_types"}, false, new Callable<List<TorbeViaRef>>() {
            @Override
            public List<TorbeViaRef> call() {
                Cursor cursor = DBUtil.query(SurveyTypeDao_Impl.this.database, query, false, null);
                List<TorbeViaRef> list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(SurveyTypeDao_Impl.this.fromCursor(cursor));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // This removes every row. The statement is handed back through release(statement) even
            // if executeUpdateDelete() throws.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(statement);
        }
    }

    // Runs the inherited replace inside a single transaction
    @Override
    public void replaceAll(List<TorbeViaRef> items) {
        database.beginTransaction();
        try {
            // setTransactionSuccessful() is reached only when both the delete and the insert finish
            // without throwing. endTransaction() runs in every case.
            super.replaceAll(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
