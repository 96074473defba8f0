/*
 * Stores and reads SensorRecord rows in the institute_markets table, using a Room database passed
 * to the constructor. Writes use one shared INSERT OR REPLACE adapter and two reusable DELETE
 * statements, and each write runs in its own transaction. Both reads bind an institute id and
 * return LiveData, which runs the query again whenever a watched table changes. One private cursor
 * converter turns each result row into a SensorRecord for both reads. The two replace methods run
 * the superclass's method bodies inside a transaction, so all of their steps commit or roll back
 * together.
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

import app.distribution.SensorRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for institute_markets. SensorRecord fields map to columns as follows: rowId to __id,
 * and id, instituteId, marketId and marketName to the columns of the same name.
 */
public final class InstituteMarketDaoImpl extends InstituteMarketDao {
    /**
     * Owns every statement, transaction and invalidation tracker used in this class, so all of
     * them share one database.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<SensorRecord> __insertionAdapterOfInstituteMarket;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByInstituteId;

    public InstituteMarketDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Binds the five values in the order of the INSERT column list. Under OR REPLACE, a row
        // that conflicts with a primary key or unique constraint replaces the stored row instead
        // of making the insert fail.
        this.__insertionAdapterOfInstituteMarket = new EntityInsertionAdapter<SensorRecord>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `institute_markets` (`__id`,`id`,`instituteId`,`marketId`,`marketName`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SensorRecord value) {
                // Each getter returns a boxed value, so a null must become SQL NULL here. Passing
                // it to bindLong would unbox it and throw a NullPointerException.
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
                if (value.getInstituteId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getInstituteId());
                }
                if (value.getMarketId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getMarketId());
                }
                if (value.getMarketName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMarketName());
                }
            }
        };
        // Compiled once and reused. acquire hands out the shared statement and release gives it
        // back, so each caller releases it in a finally block.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM institute_markets";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByInstituteId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM institute_markets WHERE instituteId = ?";
                return _query;
            }
        };
    }

    /**
     * Finds columns by name. A missing column has index -1, and its field keeps whatever new
     * SensorRecord() gave it, so a narrower SELECT still converts. isNull is checked first, so a
     * NULL number stays a null Long instead of being read as a number.
     */
    private SensorRecord __entityCursorConverter_InstituteMarket(final Cursor cursor) {
        final int _cursorIndexOfId = cursor.getColumnIndex("__id");
        final int _cursorIndexOfId_1 = cursor.getColumnIndex("id");
        final int _cursorIndexOfInstituteId = cursor.getColumnIndex("instituteId");
        final int _cursorIndexOfMarketId = cursor.getColumnIndex("marketId");
        final int _cursorIndexOfMarketName = cursor.getColumnIndex("marketName");
        final SensorRecord _entity;
        _entity = new SensorRecord();
        if (_cursorIndexOfId != -1) {
            final Long _tmpRootId;
            if (cursor.isNull(_cursorIndexOfId)) {
                _tmpRootId = null;
            } else {
                _tmpRootId = cursor.getLong(_cursorIndexOfId);
            }
            _entity.setRowId(_tmpRootId);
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
        if (_cursorIndexOfInstituteId != -1) {
            final Long _tmpPosition;
            if (cursor.isNull(_cursorIndexOfInstituteId)) {
                _tmpPosition = null;
            } else {
                _tmpPosition = cursor.getLong(_cursorIndexOfInstituteId);
            }
            _entity.setInstituteId(_tmpPosition);
        }
        if (_cursorIndexOfMarketId != -1) {
            final Long _tmpCount;
            if (cursor.isNull(_cursorIndexOfMarketId)) {
                _tmpCount = null;
            } else {
                _tmpCount = cursor.getLong(_cursorIndexOfMarketId);
            }
            _entity.setMarketId(_tmpCount);
        }
        if (_cursorIndexOfMarketName != -1) {
            final String _tmpTitle;
            _tmpTitle = cursor.getString(_cursorIndexOfMarketName);
            _entity.setMarketName(_tmpTitle);
        }
        return _entity;
    }

    @Override
    public void deleteByInstituteId(final Long instituteId) {
        // Room throws here on the main thread, because this write blocks until the database
        // finishes.
        __db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByInstituteId.acquire();
        int _argIndex = 1;
        // A null id binds NULL, and the WHERE clause becomes instituteId = NULL, which SQL never
        // treats as true. So a null id deletes no rows.
        if (instituteId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, instituteId);
        }
        // If executeUpdateDelete throws before setTransactionSuccessful, endTransaction in the
        // finally block rolls the delete back. The shared statement is released whether or not the
        // delete succeeds.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByInstituteId.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        // Clears the whole table in one transaction, with the same acquire, try and release order
        // as deleteByInstituteId.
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
    public void replaceByInstitute(final Long instituteId, final List<SensorRecord> records) {
        // The inherited replaceByInstitute runs in this one transaction, so an exception from any
        // of its steps rolls back all of its changes.
        __db.beginTransaction();
        try {
            super.replaceByInstitute(instituteId, records);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void replaceAll(final List<SensorRecord> records) {
        // Works like replaceByInstitute: the inherited body commits only if it returns normally.
        __db.beginTransaction();
        try {
            super.replaceAll(records);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<SensorRecord>> getMarketsByInstitute(final Long instituteId) {
        // A null instituteId matches no rows, for the same reason as in deleteByInstituteId, so
        // the LiveData gives an empty list.
        final String _sql = "SELECT * FROM institute_markets WHERE instituteId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (instituteId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, instituteId);
        }
        // false means the query does not run in a transaction. The callable runs again each time
        // institute_markets changes while the data is observed, and it reuses this one bound
        // statement. finalize gives the statement back to Room's pool once the callable is
        // collected.
        return __db.getInvalidationTracker().createLiveData(new String[]{"institute_markets"}, false, new Callable<List<SensorRecord>>() {
            @Override
            public List<SensorRecord> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The list is sized from the cursor count, so it never has to grow. With no
                    // matching rows, the result is an empty list and not null.
                    final List<SensorRecord> _result = new ArrayList<SensorRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SensorRecord _item;
                        _item = __entityCursorConverter_InstituteMarket(_cursor);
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
    public LiveData<List<SensorRecord>> getInstituteMarketsWithMarkets(final Long instituteId) {
        // Keeps only rows whose marketId is an id in markets. A NULL marketId is dropped too,
        // because NULL IN (...) is never true. Example: rows with marketId 5 and 9, while markets
        // holds only id 5, give just the row with 5.
        final String _sql = "SELECT * FROM institute_markets WHERE instituteId=? AND marketId IN (Select m.id from markets m) ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (instituteId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, instituteId);
        }
        // Both tables are watched, so adding or removing a market runs the query again even when
        // institute_markets has not changed.
        return __db.getInvalidationTracker().createLiveData(new String[]{"institute_markets", "markets"}, false, new Callable<List<SensorRecord>>() {
            @Override
            public List<SensorRecord> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<SensorRecord> _result = new ArrayList<SensorRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SensorRecord _item;
                        _item = __entityCursorConverter_InstituteMarket(_cursor);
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
    public void insertAll(final List<SensorRecord> im) {
        // Writes the whole list in one transaction, so rows become visible together. An empty list
        // commits nothing. The adapter uses INSERT OR REPLACE, so this behaves the same as
        // insertOrReplaceAll.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __insertionAdapterOfInstituteMarket.insert(im);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertOrReplaceAll(final List<SensorRecord> records) {
        // Uses the same adapter and statement as insertAll, so rows that conflict replace the
        // stored ones.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __insertionAdapterOfInstituteMarket.insert(records);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
