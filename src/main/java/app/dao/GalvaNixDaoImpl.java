/*
 * Keeps GalvaNixModel objects in the doctor_categories table, exposing the whole table as
 * LiveData. Inserts use OR REPLACE, so re-sending an entity whose key already exists overwrites
 * it. delete empties the table through one reusable compiled statement, and replace runs delete
 * then upsert under a single outer transaction. The LiveData is tied to the doctor_categories
 * table, so any of these writes causes it to re-query and emit the new contents.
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

import app.distribution.GalvaNixModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class GalvaNixDaoImpl extends GalvaNixDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GalvaNixModel> __insertionAdapterOfGalvaNixModel;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public GalvaNixDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGalvaNixModel = new EntityInsertionAdapter<GalvaNixModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `doctor_categories` (`__id`,`id`,`name`) VALUES (?,?,?)";
      }

      // Binds __id, id and name in that order from getInternalId, getId and getName; a null value
      // binds NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, GalvaNixModel value) {
        if (value.getOwnerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getOwnerId());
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
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM doctor_categories";
        return _query;
      }
    };
  }

  @Override
  public void upsert(final List<GalvaNixModel> categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGalvaNixModel.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(final List<GalvaNixModel> categories) {
    // The outer transaction makes the inherited delete-then-upsert atomic: the inner transactions
    // nest, so an exception during upsert undoes the deletion too.
    __db.beginTransaction();
    try {
      super.replace(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<GalvaNixModel>> getAll() {
    final String _sql = "SELECT * FROM doctor_categories";
    // The query takes no arguments and is held for every re-run of the LiveData; it is released
    // only in the callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each invalidation of doctor_categories re-runs call() and emits a newly built list. The
    // false argument runs the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"doctor_categories"}, false, new Callable<List<GalvaNixModel>>() {
      @Override
      public List<GalvaNixModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the cursor's row count, so an empty table produces an empty
          // list rather than null.
          final List<GalvaNixModel> _result = new ArrayList<GalvaNixModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GalvaNixModel _item;
            _item = __entityCursorConverter_appDaoGalvaNixModel(_cursor);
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
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, after
    // endTransaction, so the same compiled DELETE serves every call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Resolves each column by name, and any column absent from the cursor (index -1) is skipped. A
   * NULL in __id or id yields a null Long, while name is read as the cursor returns it.
   */
  private GalvaNixModel __entityCursorConverter_appDaoGalvaNixModel(Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("__id");
    final int _cursorIndexOfId_1 = cursor.getColumnIndex("id");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final GalvaNixModel _entity = new GalvaNixModel();
    if (_cursorIndexOfId != -1) {
      _entity.setOwnerId(cursor.isNull(_cursorIndexOfId) ? null : cursor.getLong(_cursorIndexOfId));
    }
    if (_cursorIndexOfId_1 != -1) {
      _entity.setId(cursor.isNull(_cursorIndexOfId_1) ? null : cursor.getLong(_cursorIndexOfId_1));
    }
    if (_cursorIndexOfName != -1) {
      final String _tmp;
      _tmp = cursor.getString(_cursorIndexOfName);
      _entity.setName(_tmp);
    }
    return _entity;
  }
}
