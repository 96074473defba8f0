/*
 * Keeps WarehouseRef records in the `tour_types` table. insertAll writes a list with INSERT OR
 * REPLACE, deleteAll empties the table, and replaceAll runs the inherited TourTypeDao logic inside
 * one transaction. getAll returns LiveData holding every row, which refreshes after any of these
 * writes commits. Each write method commits or rolls back as a whole.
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

import app.distribution.WarehouseRef;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TourTypeDaoImpl extends TourTypeDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<WarehouseRef> insertAdapter;

    private final SharedSQLiteStatement deleteAllStatement;


    public TourTypeDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<WarehouseRef>(database) {
            @Override
            public String createQuery() {
                // Two id columns: `__id` receives getRowId() and `id` receives getId(); getAll
                // reads them back through setRowId and setId respectively.
                return "INSERT OR REPLACE INTO `tour_types` (`__id`,`id`,`name`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WarehouseRef value) {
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

        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row is removed; on an empty table nothing changes.
                final String _query = "DELETE FROM tour_types";
                return _query;
            }
        };

    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // Acquired outside the transaction and released in finally after endTransaction, so the
        // statement returns to its holder even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }


    // Runs the inherited implementation inside one transaction.
    @Override
    public void replaceAll(final List<WarehouseRef> list) {
        // A throw inside the inherited call skips setTransactionSuccessful, so endTransaction
        // rolls back its writes and the table stays as it was before the call.
        database.beginTransaction();
        try {
            super.replaceAll(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<List<WarehouseRef>> getAll() {
        // No ORDER BY, so row order is whatever SQLite returns; callers that need an order must
        // sort.
        final String _sql = "SELECT * FROM tour_types";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"tour_types"}, false, new Callable<List<WarehouseRef>>() {
            @Override
            public List<WarehouseRef> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<WarehouseRef> _result = new ArrayList<WarehouseRef>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        WarehouseRef _item;
                        final int _cursorIndexOfRowId = _cursor.getColumnIndex("__id");
                        // _cursorIndexOfTourId is the index of the `id` column; the isNull check
                        // below turns NULL there into a null id rather than 0.
                        final int _cursorIndexOfTourId = _cursor.getColumnIndex("id");
                        final int _cursorIndexOfName = _cursor.getColumnIndex("name");
                        _item = new WarehouseRef();
                        final Long _tmpRowId;
                        if (_cursorIndexOfRowId != -1) {
                            if (_cursor.isNull(_cursorIndexOfRowId)) {
                                _tmpRowId = null;
                            } else {
                                _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
                            }
                            _item.setRowId(_tmpRowId);
                        }
                        final Long _tmpId;
                        if (_cursorIndexOfTourId != -1) {
                            if (_cursor.isNull(_cursorIndexOfTourId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getLong(_cursorIndexOfTourId);
                            }
                            _item.setId(_tmpId);
                        }
                        if (_cursorIndexOfName != -1) {
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                            _item.setName(_tmpName);
                        }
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

    // The adapter inserts the elements one by one in list order inside this single transaction, so
    // either all are stored or, on a failure, none are. An empty list writes nothing, and a later
    // element that clashes on a unique key replaces the earlier row.
    @Override
    public void insertAll(List<WarehouseRef> list) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
