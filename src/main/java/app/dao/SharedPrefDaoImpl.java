/*
 * Stores key and value strings as LabelEntry rows in `shared_pref_table` and exposes them through
 * LiveData. insert writes one entry with INSERT OR REPLACE, and deleteByKey removes every row with
 * a given key, each inside its own transaction; put wraps the inherited SharedPrefDao logic in a
 * transaction. Three readers, getAll, getAllByKey and getByKey, return LiveData that re-runs its
 * query whenever the table changes, and getByKey yields only the first matching row or null.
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

import app.distribution.LabelEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SharedPrefDaoImpl extends SharedPrefDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<LabelEntry> insertAdapter;

    // Pooled DELETE by `key`; deleteByKey acquires it and returns it in its finally block.
    private final SharedSQLiteStatement deleteByKeyStatement;

    public SharedPrefDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<LabelEntry>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `shared_pref_table` (`__id`,`key`,`value`) VALUES (?,?,?)";
            }

            // `__id`, `key` and `value` are bound at 1, 2 and 3 in that order, matching the column
            // list above; each null getter result binds NULL.
            @Override
            public void bind(SupportSQLiteStatement stmt, LabelEntry value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getKey() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getKey());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getValue());
                }
            }
        };

        this.deleteByKeyStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // `==` means the same as `=` in SQLite. Every row with that key is deleted, and a
                // null key binds NULL, which compares equal to nothing, so no row is removed.
                final String _query = "DELETE FROM shared_pref_table where `key` == ?";
                return _query;
            }
        };
    }

    // Writes one entry per call, committed by its own transaction; any failure rolls the insert
    // back before the exception reaches the caller.
    @Override
    public void insert(LabelEntry keyValuePair) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(keyValuePair);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteByKey(String key) {
        database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released after it in finally, so the pooled
        // statement returns to its holder even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteByKeyStatement.acquire();
        int _argIndex = 1;
        if (key == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, key);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByKeyStatement.release(_stmt);
        }
    }

    // Runs the inherited implementation inside one transaction.
    @Override
    public void put(final String key, final LabelEntry value) {
        // If the inherited put throws, setTransactionSuccessful is skipped, so endTransaction
        // undoes every write it made on this database.
        database.beginTransaction();
        try {
            super.put(key, value);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Returns all rows whose `key` equals the argument, in no defined order since the query has no
    // ORDER BY; a null key matches nothing and yields an empty list.
    @Override
    public LiveData<List<LabelEntry>> getAllByKey(String guid) {
        final String _sql = "SELECT * FROM shared_pref_table WHERE `key`==?";
        // The single argument is bound once, before the LiveData is built, so every re-run after a
        // change to `shared_pref_table` queries the same key.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (guid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, guid);
        }
        return database.getInvalidationTracker().createLiveData(new String[]{"shared_pref_table"}, false, new Callable<List<LabelEntry>>() {
            @Override
            public List<LabelEntry> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<LabelEntry> _result = new ArrayList<LabelEntry>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        LabelEntry _item;
                        final int _cursorIndexOfId = _cursor.getColumnIndex("__id");
                        final int _cursorIndexOfKey = _cursor.getColumnIndex("key");
                        // _cursorIndexOfText holds the index of the `value` column, which is read
                        // as a string, with NULL arriving as null.
                        final int _cursorIndexOfText = _cursor.getColumnIndex("value");
                        _item = new LabelEntry();
                        final Long _tmpId;
                        if (_cursorIndexOfId != -1) {
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                            }
                            _item.setId(_tmpId);
                        }
                        if (_cursorIndexOfKey != -1) {
                            final String _tmpKey;
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                            _item.setKey(_tmpKey);
                        }
                        if (_cursorIndexOfText != -1) {
                            final String _tmpText;
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                            _item.setValue(_tmpText);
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

    // Returns every row of the table, unfiltered and unordered, and re-runs whenever
    // `shared_pref_table` changes.
    @Override
    public LiveData<List<LabelEntry>> getAll() {
        final String _sql = "SELECT * FROM shared_pref_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"shared_pref_table"}, false, new Callable<List<LabelEntry>>() {
            @Override
            public List<LabelEntry> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<LabelEntry> _result = new ArrayList<LabelEntry>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        LabelEntry _item;
                        final int _cursorIndexOfId = _cursor.getColumnIndex("__id");
                        final int _cursorIndexOfKey = _cursor.getColumnIndex("key");
                        final int _cursorIndexOfValue = _cursor.getColumnIndex("value");
                        _item = new LabelEntry();
                        final Long _tmpId;
                        if (_cursorIndexOfId != -1) {
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                            }
                            _item.setId(_tmpId);
                        }
                        if (_cursorIndexOfKey != -1) {
                            final String _tmpKey;
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                            _item.setKey(_tmpKey);
                        }
                        if (_cursorIndexOfValue != -1) {
                            final String _tmpValue;
                            _tmpValue = _cursor.getString(_cursorIndexOfValue);
                            _item.setValue(_tmpValue);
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

    // Uses the same query as getAllByKey but maps only the cursor's first row; further rows
    // sharing the key are ignored, and which row comes first is not fixed without an ORDER BY.
    @Override
    public LiveData<LabelEntry> getByKey(String guid) {
        final String _sql = "SELECT * FROM shared_pref_table WHERE `key`==?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (guid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, guid);
        }
        return database.getInvalidationTracker().createLiveData(new String[]{"shared_pref_table"}, false, new Callable<LabelEntry>() {
            @Override
            public LabelEntry call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final LabelEntry _result;
                    // moveToFirst returns false on an empty result, so the LiveData emits null
                    // when no row has this key, for example before the first insert or after
                    // deleteByKey.
                    if (_cursor.moveToFirst()) {
                        final int _cursorIndexOfId = _cursor.getColumnIndex("__id");
                        final int _cursorIndexOfKey = _cursor.getColumnIndex("key");
                        final int _cursorIndexOfText = _cursor.getColumnIndex("value");
                        _result = new LabelEntry();
                        final Long _tmpId;
                        if (_cursorIndexOfId != -1) {
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                            }
                            _result.setId(_tmpId);
                        }
                        if (_cursorIndexOfKey != -1) {
                            final String _tmpKey;
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                            _result.setKey(_tmpKey);
                        }
                        if (_cursorIndexOfText != -1) {
                            final String _tmpText;
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                            _result.setValue(_tmpText);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled query only once the callable is collected, since each re-run
            // reuses the argument bound in getByKey.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
