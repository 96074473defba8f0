package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.distribution.RouteToggle;

/**
 * Maps rows of the paymentMethods table to and from RouteToggle objects.
 */
public final class PaymentMethodDao_Impl extends PaymentMethodDao {
    private final androidx.room.RoomDatabase database;
    private final androidx.room.EntityInsertionAdapter<RouteToggle> insertionAdapter;
    private final androidx.room.SharedSQLiteStatement deleteAllStatement;

    public PaymentMethodDao_Impl(androidx.room.RoomDatabase database) {
        this.database = database;
        // Positions 1 to 4 in bind() follow the column list in createQuery(), so both must change
        // together.
        insertionAdapter = new androidx.room.EntityInsertionAdapter<RouteToggle>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE rewrites a row that clashes on a unique or primary-key column instead
                // of failing.
                return "INSERT OR REPLACE INTO `paymentMethods` (`__id`,`id`,`name`,`bankAccountRequired`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RouteToggle method) {
                if (method.getRowId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, method.getRowId());
                }
                if (method.getId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, method.getId());
                }
                if (method.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, method.getName());
                }
                // Booleans are stored as 1/0, null stays null
                Integer bankAccountFlag;
                if (method.getBankAccountRequired() == null) {
                    bankAccountFlag = null;
                } else {
                    bankAccountFlag = method.getBankAccountRequired().booleanValue() ? 1 : 0;
                }
                if (bankAccountFlag == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, bankAccountFlag.intValue());
                }
            }
        };
        deleteAllStatement = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM paymentMethods";
            }
        };
    }

    /**
     * A column missing from the cursor has index -1, and its field keeps the default of a new
     * RouteToggle.
     */
    private RouteToggle fromCursor(Cursor cursor) {
        int localIdIndex = cursor.getColumnIndex("__id");
        int idIndex = cursor.getColumnIndex("id");
        int nameIndex = cursor.getColumnIndex("name");
        int bankAccountRequiredIndex = cursor.getColumnIndex("bankAccountRequired");
        RouteToggle method = new RouteToggle();
        Boolean noValue = null;
        if (localIdIndex != -1) {
            method.setRowId(cursor.isNull(localIdIndex) ? null : Long.valueOf(cursor.getLong(localIdIndex)));
        }
        if (idIndex != -1) {
            // isNull is checked before getLong so a NULL id stays null rather than becoming 0.
            method.setId(cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex)));
        }
        if (nameIndex != -1) {
            method.setName(cursor.getString(nameIndex));
        }
        if (bankAccountRequiredIndex != -1) {
            Integer bankAccountFlag;
            // getInt gives no way to tell NULL from 0, so this check keeps an unknown flag as
            // null.
            if (cursor.isNull(bankAccountRequiredIndex)) {
                bankAccountFlag = null;
            } else {
                bankAccountFlag = cursor.getInt(bankAccountRequiredIndex);
            }
            // Any nonzero value reads as true. For example, 1 or 2 give true, 0 gives false and
            // NULL gives null.
            method.setBankAccountRequired(bankAccountFlag != null ? Boolean.valueOf(bankAccountFlag.intValue() != 0) : noValue);
        }
        return method;
    }

    @Override
    public void insertAll(List<RouteToggle> items) {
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
    public LiveData<List<RouteToggle>> getAll() {
        // There is no ORDER BY, so row order is whatever SQLite returns.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM paymentMethods", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"paymentMethods"}, false, new Callable<List<RouteToggle>>() {
            @Override
            public List<RouteToggle> call() {
                Cursor cursor = DBUtil.query(PaymentMethodDao_Impl.this.database, query, false, null);
                List<RouteToggle> list;
                try {
                    // The list is sized to the row count, so filling it never grows the array.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(PaymentMethodDao_Impl.this.fromCursor(cursor));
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
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // This removes every row. The statement goes back through release(statement) even if
            // executeUpdateDelete() throws.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(statement);
        }
    }

    // Runs the inherited replace inside a single transaction
    @Override
    public void replaceAll(List<RouteToggle> items) {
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
