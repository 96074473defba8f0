/*
 * Stores and reads ReviewRecord rows in the specialities table. Writes use a shared INSERT OR
 * REPLACE adapter or a reusable DELETE statement, each inside a transaction. getAll returns
 * LiveData over the whole table; it runs again whenever specialities changes and builds its items
 * with a private cursor converter.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.distribution.ReviewRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for specialities. ReviewRecord rowId maps to __id, id to id and name to name.
 */
public final class SpecialityDaoImpl extends SpecialityDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ReviewRecord> __insertionAdapterOfSpeciality;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public SpecialityDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Binds rowId, id and name in the order of the INSERT column list, and a null value binds
        // SQL NULL. Under OR REPLACE, a conflicting row replaces the stored row.
        this.__insertionAdapterOfSpeciality = new EntityInsertionAdapter<ReviewRecord>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `specialities` (`__id`,`id`,`name`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ReviewRecord value) {
                if (value.getRowId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getRowId());
                }
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
            }
        };
        // Compiled once and reused. Each use acquires the statement and releases it in a finally
        // block.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM specialities";
                return _query;
            }
        };
    }

    /**
     * Finds each column by name and skips any the query did not return (index -1). For the two
     * numeric columns, isNull is checked first, so NULL stays a null Long instead of becoming a
     * number.
     */
    private ReviewRecord __entityCursorConverter_Speciality(final Cursor cursor) {
        final int _cursorIndexOfId = cursor.getColumnIndex("__id");
        final int _cursorIndexOfId_1 = cursor.getColumnIndex("id");
        final int _cursorIndexOfName = cursor.getColumnIndex("name");
        final ReviewRecord _entity;
        _entity = new ReviewRecord();
        if (_cursorIndexOfId != -1) {
            final Long _tmpId;
            if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
            } else {
                _tmpId = cursor.getLong(_cursorIndexOfId);
            }
            _entity.setRowId(_tmpId);
        }
        if (_cursorIndexOfId_1 != -1) {
            final Long _tmpParentId;
            if (cursor.isNull(_cursorIndexOfId_1)) {
                _tmpParentId = null;
            } else {
                _tmpParentId = cursor.getLong(_cursorIndexOfId_1);
            }
            _entity.setId(_tmpParentId);
        }
        if (_cursorIndexOfName != -1) {
            final String _tmpName;
            _tmpName = cursor.getString(_cursorIndexOfName);
            _entity.setName(_tmpName);
        }
        return _entity;
    }

    @Override
    public void deleteAll() {
        // Room throws on the main thread. The whole table is cleared in one transaction, and the
        // statement is released even if the delete throws.
        __db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public LiveData<List<ReviewRecord>> getAll() {
        final String _sql = "SELECT * FROM specialities";
        // The query has no parameters, so the statement is acquired with 0 arguments and nothing
        // is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means no transaction wraps the read. The callable runs again each time
        // specialities changes while the data is observed, and finalize gives the pooled statement
        // back once the callable is collected.
        return __db.getInvalidationTracker().createLiveData(new String[]{"specialities"}, false, new Callable<List<ReviewRecord>>() {
            @Override
            public List<ReviewRecord> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The list is sized from the cursor count. An empty table gives an empty list,
                    // never null.
                    final List<ReviewRecord> _result = new ArrayList<ReviewRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ReviewRecord _item;
                        _item = __entityCursorConverter_Speciality(_cursor);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void insertAll(final List<ReviewRecord> specialities) {
        // Writes the whole list in one transaction, so a failure on any row rolls back all rows,
        // and an empty list commits nothing.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSpeciality.insert(specialities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
