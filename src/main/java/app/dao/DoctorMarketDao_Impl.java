/*
 * Stores and reads doctor–market link rows in the doctor_markets table through Room, mapping each
 * column onto an AttributeItem property. The constructor builds one insertion adapter and two
 * reusable delete statements, and later methods borrow those statements and return them. Every
 * write runs inside a database transaction. The read methods return LiveData from the invalidation
 * tracker, which re-runs a query whenever a listed table changes and turns each cursor row into an
 * AttributeItem through the shared cursor converter. replaceForKey hands its work to the
 * superclass but wraps it in one transaction.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.distribution.AttributeItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DoctorMarketDao_Impl extends DoctorMarketDao {
  // Database that owns every statement, query and transaction in this class; each method runs
  // against it.
  private final RoomDatabase __db;

  // Reused by insert(List): its single compiled INSERT is bound and executed once per
  // AttributeItem.
  private final EntityInsertionAdapter<AttributeItem> __insertionAdapterOfDoctorMarket;

  // Reusable statements: acquire() lends the compiled statement and release() must hand it back,
  // which the delete methods always do in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByDoctor;

  // All statements are prepared against the given database, so this DAO can only be used with that
  // database instance.
  public DoctorMarketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDoctorMarket = new EntityInsertionAdapter<AttributeItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes on a primary or unique key replace the stored row
        // instead of failing the whole insert. The column order here fixes the bind indexes 1 to
        // 13 used in bind below.
        return "INSERT OR REPLACE INTO `doctor_markets` (`__id`,`id`,`doctorId`,`marketId`,`marketCode`,`marketName`,`categoryId`,`averagePrescriptionCount`,`categoryName`,`topDoctor`,`marketLevelId`,`marketLevelName`,`marketLevelRank`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttributeItem value) {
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
        if (value.getDoctorId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDoctorId());
        }
        if (value.getMarketId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getMarketId());
        }
        if (value.getMarketCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMarketCode());
        }
        if (value.getMarketName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMarketName());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCategoryId());
        }
        if (value.getAveragePrescriptionCount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getAveragePrescriptionCount());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoryName());
        }
        // SQLite has no boolean type, so active is stored as 1 for true, 0 for false and NULL when
        // unset.
        final Integer _tmp;
        if (value.getTopDoctor() == null) {
          _tmp = null;
        } else {
          _tmp = value.getTopDoctor() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        if (value.getMarketLevelId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getMarketLevelId());
        }
        if (value.getMarketLevelName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMarketLevelName());
        }
        if (value.getMarketLevelRank() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getMarketLevelRank());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM doctor_markets";
        return _query;
      }
    };
    // The single placeholder receives the doctorId passed to deleteById.
    this.__preparedStmtOfDeleteByDoctor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM doctor_markets WHERE doctorId=?";
        return _query;
      }
    };
  }

  // Builds an AttributeItem from the cursor's current row. Columns are looked up by name, so the
  // method serves both SELECT * and SELECT dm.* queries. A column the cursor lacks has index -1
  // and leaves that property as a new AttributeItem holds it.
  static AttributeItem __entityCursorConverter_appDistributionDoctorMarket(Cursor cursor) {
    final int _cursorIndexOfRootId = cursor.getColumnIndex("__id");
    final int _cursorIndexOfParentId = cursor.getColumnIndex("id");
    final int _cursorIndexOfOwnerId = cursor.getColumnIndex("doctorId");
    final int _cursorIndexOfGroupId = cursor.getColumnIndex("marketId");
    final int _cursorIndexOfTitle = cursor.getColumnIndex("marketCode");
    final int _cursorIndexOfCode = cursor.getColumnIndex("marketName");
    final int _cursorIndexOfVersion = cursor.getColumnIndex("categoryId");
    final int _cursorIndexOfSequence = cursor.getColumnIndex("averagePrescriptionCount");
    final int _cursorIndexOfDescription = cursor.getColumnIndex("categoryName");
    final int _cursorIndexOfActive = cursor.getColumnIndex("topDoctor");
    final int _cursorIndexOfBatchId = cursor.getColumnIndex("marketLevelId");
    final int _cursorIndexOfNote = cursor.getColumnIndex("marketLevelName");
    final int _cursorIndexOfLevel = cursor.getColumnIndex("marketLevelRank");
    final AttributeItem _item = new AttributeItem();
    if (_cursorIndexOfRootId != -1) {
      // isNull is checked first because getLong returns a primitive long and cannot report NULL;
      // the check keeps a NULL column as a null Long.
      if (cursor.isNull(_cursorIndexOfRootId)) {
        _item.setRowId(null);
      } else {
        _item.setRowId(cursor.getLong(_cursorIndexOfRootId));
      }
    }
    if (_cursorIndexOfParentId != -1) {
      if (cursor.isNull(_cursorIndexOfParentId)) {
        _item.setId(null);
      } else {
        _item.setId(cursor.getLong(_cursorIndexOfParentId));
      }
    }
    if (_cursorIndexOfOwnerId != -1) {
      if (cursor.isNull(_cursorIndexOfOwnerId)) {
        _item.setDoctorId(null);
      } else {
        _item.setDoctorId(cursor.getLong(_cursorIndexOfOwnerId));
      }
    }
    if (_cursorIndexOfGroupId != -1) {
      if (cursor.isNull(_cursorIndexOfGroupId)) {
        _item.setMarketId(null);
      } else {
        _item.setMarketId(cursor.getLong(_cursorIndexOfGroupId));
      }
    }
    if (_cursorIndexOfTitle != -1) {
      final String _tmpTitle;
      // Strings are passed on without an isNull check, so the property receives whatever getString
      // returns for the column, including for NULL.
      _tmpTitle = cursor.getString(_cursorIndexOfTitle);
      _item.setMarketCode(_tmpTitle);
    }
    if (_cursorIndexOfCode != -1) {
      final String _tmpCode;
      _tmpCode = cursor.getString(_cursorIndexOfCode);
      _item.setMarketName(_tmpCode);
    }
    if (_cursorIndexOfVersion != -1) {
      if (cursor.isNull(_cursorIndexOfVersion)) {
        _item.setCategoryId(null);
      } else {
        _item.setCategoryId(cursor.getLong(_cursorIndexOfVersion));
      }
    }
    if (_cursorIndexOfSequence != -1) {
      if (cursor.isNull(_cursorIndexOfSequence)) {
        _item.setAveragePrescriptionCount(null);
      } else {
        _item.setAveragePrescriptionCount(cursor.getLong(_cursorIndexOfSequence));
      }
    }
    if (_cursorIndexOfDescription != -1) {
      final String _tmpDescription;
      _tmpDescription = cursor.getString(_cursorIndexOfDescription);
      _item.setCategoryName(_tmpDescription);
    }
    if (_cursorIndexOfActive != -1) {
      final Integer _tmp;
      if (cursor.isNull(_cursorIndexOfActive)) {
        _tmp = null;
      } else {
        _tmp = cursor.getInt(_cursorIndexOfActive);
      }
      final Boolean _tmpActive;
      if (_tmp == null) {
        _tmpActive = null;
      } else {
        // Any nonzero stored value reads as true. For example, 2 becomes true, 0 becomes false and
        // NULL stays null.
        _tmpActive = _tmp != 0;
      }
      _item.setTopDoctor(_tmpActive);
    }
    if (_cursorIndexOfBatchId != -1) {
      if (cursor.isNull(_cursorIndexOfBatchId)) {
        _item.setMarketLevelId(null);
      } else {
        _item.setMarketLevelId(cursor.getLong(_cursorIndexOfBatchId));
      }
    }
    if (_cursorIndexOfNote != -1) {
      final String _tmpNote;
      _tmpNote = cursor.getString(_cursorIndexOfNote);
      _item.setMarketLevelName(_tmpNote);
    }
    if (_cursorIndexOfLevel != -1) {
      if (cursor.isNull(_cursorIndexOfLevel)) {
        _item.setMarketLevelRank(null);
      } else {
        // marketLevelRank is read with getInt rather than getLong, unlike the other numeric
        // columns.
        _item.setMarketLevelRank(cursor.getInt(_cursorIndexOfLevel));
      }
    }
    return _item;
  }

  @Override
  public void deleteById(final Long doctorId) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDoctor.acquire();
    int _argIndex = 1;
    if (doctorId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, doctorId);
    }
    // The transaction begins after binding. endTransaction commits only if
    // setTransactionSuccessful was reached, so a failing execute rolls back, and the statement is
    // released in either case.
    __db.beginTransaction();
    try {
      _stmt.execute();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByDoctor.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotMainThread();
    // Follows the same acquire, execute and release pattern as deleteById, but binds no argument
    // and clears the whole table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.execute();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void replaceForKey(final Long doctorId, final List<AttributeItem> items) {
    __db.beginTransaction();
    try {
      super.replaceForKey(doctorId, items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByIds(final List<Long> doctorId) {
    __db.assertNotMainThread();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM doctor_markets where doctorId IN (");
    final int _inputSize = doctorId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _query = _stringBuilder.toString();
    // This statement is compiled fresh on each call because the placeholder count varies, and it
    // is not pooled like the shared statements.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_query);
    int _argIndex = 1;
    for (Long _item : doctorId) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.execute();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<AttributeItem>> observeByKey(final Long marketId) {
    final String _sql = "SELECT * FROM doctor_markets WHERE doctorId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (marketId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, marketId);
    }
    // Listing doctor_markets makes the tracker re-run call() whenever that table changes while the
    // LiveData is observed; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"doctor_markets"}, false, new Callable<List<AttributeItem>>() {
      @Override
      public List<AttributeItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The row count sets the list's initial capacity. An empty result yields an empty list,
          // never null.
          final List<AttributeItem> _result = new ArrayList<AttributeItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AttributeItem _item;
            _item = __entityCursorConverter_appDistributionDoctorMarket(_cursor);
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
  public LiveData<List<AttributeItem>> observeByOwner(final Long doctorId) {
    final String _sql = "SELECT * FROM doctor_markets WHERE doctorId=? AND marketId IN (Select m.id from markets m)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (doctorId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, doctorId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"doctor_markets",
        "markets"}, false, new Callable<List<AttributeItem>>() {
      @Override
      public List<AttributeItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AttributeItem> _result = new ArrayList<AttributeItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AttributeItem _item;
            _item = __entityCursorConverter_appDistributionDoctorMarket(_cursor);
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
  public LiveData<List<AttributeItem>> observeByKeyPair(final Long doctorId,
      final Long instituteId) {
    final String _sql = "SELECT dm.* FROM doctor_markets dm LEFT JOIN institute_markets im ON dm.marketId = im.marketId WHERE dm.doctorId = ? AND im.instituteId = ? AND dm.marketId IN (Select m.id from markets m)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (doctorId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, doctorId);
    }
    // The second placeholder takes instituteId; bind indexes follow the order of the ? marks in
    // the SQL.
    _argIndex = 2;
    if (instituteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, instituteId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"doctor_markets",
        "institute_markets",
        "markets"}, false, new Callable<List<AttributeItem>>() {
      @Override
      public List<AttributeItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AttributeItem> _result = new ArrayList<AttributeItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AttributeItem _item;
            _item = __entityCursorConverter_appDistributionDoctorMarket(_cursor);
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
  public void insert(final List<AttributeItem> items) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDoctorMarket.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
