package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.distribution.TorbeViaRef;

/**
 * Maps rows of the survey_types table to and from TorbeViaRef objects.
 */
public final class SurveyTypeDao extends AbstractSurveyTypeDao {
    private final androidx.room.j_2 database;
    private final androidx.room.c_2<TorbeViaRef> insertionAdapter;
    private final androidx.room.q_2 deleteAllStatement;

    public SurveyTypeDao(androidx.room.j_2 database) {
        this.database = database;
        // Positions 1 to 3 in g() follow the column order in d(), so both must change together.
        insertionAdapter = new androidx.room.c_2<TorbeViaRef>(database) {
            @Override
            public String d() {
                // OR REPLACE rewrites a row that clashes on a unique or primary-key column instead
                // of failing.
                return "INSERT OR REPLACE INTO `survey_types` (`__id`,`id`,`name`) VALUES (?,?,?)";
            }

            @Override
            public void g(o1.f_2 statement, TorbeViaRef item) {
                if (item.getLocalId() == null) {
                    statement.c0(1);
                } else {
                    statement.F(1, item.getLocalId());
                }
                if (item.getId() == null) {
                    statement.c0(2);
                } else {
                    statement.F(2, item.getId());
                }
                if (item.getName() == null) {
                    statement.c0(3);
                } else {
                    statement.m(3, item.getName());
                }
            }
        };
        deleteAllStatement = new androidx.room.q_2(database) {
            @Override
            public String d() {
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
            item.setLocalId(cursor.isNull(localIdIndex) ? null : Long.valueOf(cursor.getLong(localIdIndex)));
        }
        if (idIndex != -1) {
            item.setId(!cursor.isNull(idIndex) ? Long.valueOf(cursor.getLong(idIndex)) : noValue);
        }
        if (nameIndex != -1) {
            item.setName(cursor.getString(nameIndex));
        }
        return item;
    }

    @Override
    public void insertAll(List<TorbeViaRef> items) {
        database.b();
        database.c();
        try {
            insertionAdapter.h(items);
            database.t();
        } finally {
            database.g();
        }
    }

    @Override
    public LiveData<List<TorbeViaRef>> getAll() {
        // There is no ORDER BY, so row order is whatever SQLite returns.
        androidx.room.m query = androidx.room.m.o("SELECT * FROM survey_types", 0);
        return database.i().d(new String[]{"survey_types"}, false, new Callable<List<TorbeViaRef>>() {
            @Override
            public List<TorbeViaRef> call() {
                Cursor cursor = n1.c_2.b(SurveyTypeDao.this.database, query, false, null);
                List<TorbeViaRef> list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(SurveyTypeDao.this.fromCursor(cursor));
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
        database.b();
        o1.f_2 statement = deleteAllStatement.a();
        database.c();
        try {
            // This removes every row. The statement is handed back through f() even if p() throws.
            statement.p();
            database.t();
        } finally {
            database.g();
            deleteAllStatement.f(statement);
        }
    }

    // Runs the inherited replace inside a single transaction
    @Override
    public void replaceAll(List<TorbeViaRef> items) {
        database.c();
        try {
            // t() is reached only when both the delete and the insert finish without throwing. g()
            // runs in every case.
            super.replaceAll(items);
            database.t();
        } finally {
            database.g();
        }
    }
}
