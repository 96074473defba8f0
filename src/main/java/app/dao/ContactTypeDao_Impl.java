package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.distribution.SessionFlags;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Access to contact_types. The two flag columns are stored as integers and surfaced as nullable
 * Booleans.
 */
public final class ContactTypeDao_Impl extends ContactTypeDao {
    /**
     * Columns missing from the result are skipped, so those properties keep the SessionFlags
     * defaults.
     */
    private SessionFlags readContactType(Cursor cursor) {
        SessionFlags item = new SessionFlags();
        int index = cursor.getColumnIndex("__id");
        int index2 = cursor.getColumnIndex("id");
        int index3 = cursor.getColumnIndex("name");
        int i4 = cursor.getColumnIndex("requiredForDoctor");
        int i5 = cursor.getColumnIndex("requiredForChemist");
        if(index != -1) item.setRowId(cursor.isNull(index) ? null : Long.valueOf(cursor.getLong(index)));
        if(index2 != -1) item.setId(cursor.isNull(index2) ? null : Long.valueOf(cursor.getLong(index2)));
        if(index3 != -1) item.setName(cursor.getString(index3));
        // requiredForDoctor feeds setRequiredForDoctor and requiredForChemist feeds
        // setRequiredForChemist, matching bind slots 4 and 5. SQL NULL stays null, and any nonzero
        // value, such as 2, reads as true.
        if (i4 != -1) {
            final Integer _tmp;
            if (cursor.isNull(i4)) {
                _tmp = null;
            } else {
                _tmp = cursor.getInt(i4);
            }
            item.setRequiredForDoctor(_tmp == null ? null : _tmp != 0);
        }

        if (i5 != -1) {
            final Integer _tmp_1;
            if (cursor.isNull(i5)) {
                _tmp_1 = null;
            } else {
                _tmp_1 = cursor.getInt(i5);
            }
            item.setRequiredForChemist(_tmp_1 == null ? null : _tmp_1 != 0);
        }

        return item;
    }

    private final RoomDatabase db;
    public ContactTypeDao_Impl(RoomDatabase database) {
        super();
        db = database;
        insertAdapter = new EntityInsertionAdapter<SessionFlags>(database) {
            @Override
            public String createQuery() {
                // The placeholder order must match bind indexes 1 to 5 below.
                return "INSERT OR REPLACE INTO `contact_types` (`__id`,`id`,`name`,`requiredForDoctor`,`requiredForChemist`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SessionFlags item) {
                if(item.getRowId() == null) statement.bindNull(1);
                else statement.bindLong(1, item.getRowId());

                if(item.getId() == null) statement.bindNull(2);
                else statement.bindLong(2, item.getId());

                if(item.getName() == null) statement.bindNull(3);
                else statement.bindString(3, item.getName());

                // booleans are stored as 0/1, null stays null
                Integer _tmp = item.getRequiredForDoctor() == null ? null : item.getRequiredForDoctor() ? 1 : 0;
                if(_tmp == null) statement.bindNull(4);
                else statement.bindLong(4, _tmp);

                Integer _tmp_1 = item.getRequiredForChemist() == null ? null : item.getRequiredForChemist() ? 1 : 0;
                if(_tmp_1 == null) statement.bindNull(5);
                else statement.bindLong(5, _tmp_1);
            }
        };
        clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM contact_types";
            }
        };
    }

    private final EntityInsertionAdapter<SessionFlags> insertAdapter;
    @Override
    public void insertItems(List<SessionFlags> item) {
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            // Must run off the main thread. One failing row rolls back the whole list.
            insertAdapter.insert(item);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private final SharedSQLiteStatement clearStatement;
    @Override
    public void deleteAll() {
        db.assertNotMainThread();
        // The statement returns to the pool after the transaction ends, even if the delete throws.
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
    public void replaceAll(List<SessionFlags> list) {
        // The inherited steps commit as one unit. A failure leaves contact_types unchanged.
        db.beginTransaction();
        try {
            super.replaceAll(list);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public LiveData<List<SessionFlags>> getAll() {
        // The query is released only when the callable is finalized, because every change to
        // contact_types runs it again.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM contact_types", 0);

        return db.getInvalidationTracker().createLiveData(new String[] { "contact_types"},false, new Callable<List<SessionFlags>>() {
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public List<SessionFlags> call() {
                Cursor cursor = DBUtil.query(db, query, false,null);
                try {
                    List<SessionFlags> results = new ArrayList<>(cursor.getCount());
                    while(cursor.moveToNext()) {
                        results.add(readContactType(cursor));
                    }
                    return results;
                } finally {
                    cursor.close();
                }
            }
        });
    }
}
