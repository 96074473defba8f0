/*
 * Room implementation that stores ShipmentRecord objects in the markets table and reads them back.
 * The insertion adapter, mapRow and the inline copy in getById pair each column with the same
 * accessor on both sides, for example column name with getCode()/setCode() and isDeleted with
 * getActive()/setActive(), so a record survives a write and a read unchanged. Writes run in their
 * own transactions. The three list queries return LiveData that the invalidation tracker re-runs
 * whenever markets changes, while getById reads once and releases its statement at once.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.distribution.ShipmentRecord;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MarketDaoImpl extends MarketDao {
  private final RoomDatabase __db;

  // Binds all twelve columns in their declared order; each null accessor value becomes SQL NULL.
  private final EntityInsertionAdapter<ShipmentRecord> __insertionAdapterOfShipmentRecord;

  // One compiled DELETE shared across deleteAll calls through acquire() and release().
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MarketDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShipmentRecord = new EntityInsertionAdapter<ShipmentRecord>(__db) {
      @Override
      public String createQuery() {
        // Columns pair with accessors by position: __id getRecordId, id getParentId, name getCode,
        // code getLabel, rank getQuantity, marketLevelId getOwnerId, marketLevelName getUnit,
        // parentMarketId getSequence, effectivePriceListId getGroupId, allMarketIdList
        // getDescription, referenceId getVersion, isDeleted getActive. The column list, the bind
        // indexes and mapRow must change together.
        return "INSERT OR REPLACE INTO `markets` (`__id`,`id`,`name`,`code`,`rank`,`marketLevelId`,`marketLevelName`,`parentMarketId`,`effectivePriceListId`,`allMarketIdList`,`referenceId`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShipmentRecord value) {
        if (value.getRecordId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRecordId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getParentId());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLabel());
        }
        if (value.getQuantity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getQuantity());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOwnerId());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUnit());
        }
        if (value.getSequence() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getSequence());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getGroupId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getVersion());
        }
        // SQLite has no boolean type, so getActive() is stored as 1 for true, 0 for false and NULL
        // when unset.
        final Integer _tmp;
        if (value.getActive() == null) {
          _tmp = null;
        } else {
          _tmp = value.getActive() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM markets";
        return _query;
      }
    };
  }

  @Override
  public void insert(ShipmentRecord area) {
    // Room check that fails fast if a suspending transaction is active, because the blocking
    // begin/end pair below must not run inside one.
    __db.assertNotSuspendingTransaction();
    // Single-record insert in its own transaction; with INSERT OR REPLACE, a record whose key
    // already exists replaces that row.
    __db.beginTransaction();
    try {
      // setTransactionSuccessful() is reached only if insert(area) returns normally;
      // endTransaction() runs on every path.
      __insertionAdapterOfShipmentRecord.insert(area);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Taken before the try so it is released in finally, after endTransaction(), even if the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes every market row, which invalidates all three LiveData queries watching markets.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ShipmentRecord>> getAll() {
    final String _sql = "SELECT * FROM markets";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching markets makes the tracker re-run call() after any write to that table, including
    // the inserts and deleteAll here.
    return __db.getInvalidationTracker().createLiveData(new String[]{"markets"}, false, new Callable<List<ShipmentRecord>>() {
      @Override
      public List<ShipmentRecord> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count; an empty table gives an empty list rather than null.
          final List<ShipmentRecord> _result = new ArrayList<ShipmentRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShipmentRecord _item = mapRow(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement must outlive every re-run of call(), so it returns to Room's pool only when
      // this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Copies the cursor's current row into a new ShipmentRecord using the same column-to-setter
  // pairing the adapter uses for writing. A column absent from the cursor (index -1) is skipped
  // and keeps the new object's default.
  private ShipmentRecord mapRow(final Cursor _cursor) {
    final int _cursorIndexOfGlobalId = _cursor.getColumnIndex("__id");
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    final int _cursorIndexOfCode = _cursor.getColumnIndex("code");
    final int _cursorIndexOfRank = _cursor.getColumnIndex("rank");
    final int _cursorIndexOfLevelId = _cursor.getColumnIndex("marketLevelId");
    final int _cursorIndexOfLevelName = _cursor.getColumnIndex("marketLevelName");
    final int _cursorIndexOfParentMarketId = _cursor.getColumnIndex("parentMarketId");
    final int _cursorIndexOfEffectivePriceListId = _cursor.getColumnIndex("effectivePriceListId");
    final int _cursorIndexOfAllMarketIdList = _cursor.getColumnIndex("allMarketIdList");
    final int _cursorIndexOfReferenceId = _cursor.getColumnIndex("referenceId");
    final int _cursorIndexOfIsDeleted = _cursor.getColumnIndex("isDeleted");
    final ShipmentRecord _item = new ShipmentRecord();
    if (_cursorIndexOfGlobalId != -1) {
      final Long _tmpGlobalId;
      // isNull is checked first so that a NULL column stays null in the record rather than
      // becoming whatever getLong returns for NULL.
      if (_cursor.isNull(_cursorIndexOfGlobalId)) {
        _tmpGlobalId = null;
      } else {
        _tmpGlobalId = _cursor.getLong(_cursorIndexOfGlobalId);
      }
      _item.setRecordId(_tmpGlobalId);
    }
    if (_cursorIndexOfId != -1) {
      final Long _tmpId;
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = _cursor.getLong(_cursorIndexOfId);
      }
      _item.setParentId(_tmpId);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      _tmpName = _cursor.getString(_cursorIndexOfName);
      _item.setCode(_tmpName);
    }
    if (_cursorIndexOfCode != -1) {
      final String _tmpCode;
      _tmpCode = _cursor.getString(_cursorIndexOfCode);
      _item.setLabel(_tmpCode);
    }
    if (_cursorIndexOfRank != -1) {
      final Integer _tmpRank;
      if (_cursor.isNull(_cursorIndexOfRank)) {
        _tmpRank = null;
      } else {
        // rank is the only column read as an Integer; the other numeric columns are read as Long.
        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
      }
      _item.setQuantity(_tmpRank);
    }
    if (_cursorIndexOfLevelId != -1) {
      final Long _tmpLevelId;
      if (_cursor.isNull(_cursorIndexOfLevelId)) {
        _tmpLevelId = null;
      } else {
        _tmpLevelId = _cursor.getLong(_cursorIndexOfLevelId);
      }
      _item.setOwnerId(_tmpLevelId);
    }
    if (_cursorIndexOfLevelName != -1) {
      final String _tmpLevelName;
      _tmpLevelName = _cursor.getString(_cursorIndexOfLevelName);
      _item.setUnit(_tmpLevelName);
    }
    if (_cursorIndexOfParentMarketId != -1) {
      final Long _tmpParentMarketId;
      if (_cursor.isNull(_cursorIndexOfParentMarketId)) {
        _tmpParentMarketId = null;
      } else {
        _tmpParentMarketId = _cursor.getLong(_cursorIndexOfParentMarketId);
      }
      _item.setSequence(_tmpParentMarketId);
    }
    if (_cursorIndexOfEffectivePriceListId != -1) {
      final Long _tmpEffectivePriceListId;
      if (_cursor.isNull(_cursorIndexOfEffectivePriceListId)) {
        _tmpEffectivePriceListId = null;
      } else {
        _tmpEffectivePriceListId = _cursor.getLong(_cursorIndexOfEffectivePriceListId);
      }
      _item.setGroupId(_tmpEffectivePriceListId);
    }
    if (_cursorIndexOfAllMarketIdList != -1) {
      final String _tmpAllMarketIdList;
      _tmpAllMarketIdList = _cursor.getString(_cursorIndexOfAllMarketIdList);
      _item.setDescription(_tmpAllMarketIdList);
    }
    if (_cursorIndexOfReferenceId != -1) {
      final Long _tmpReferenceId;
      if (_cursor.isNull(_cursorIndexOfReferenceId)) {
        _tmpReferenceId = null;
      } else {
        _tmpReferenceId = _cursor.getLong(_cursorIndexOfReferenceId);
      }
      _item.setVersion(_tmpReferenceId);
    }
    if (_cursorIndexOfIsDeleted != -1) {
      final Boolean _tmpIsDeleted;
      final Integer _tmp;
      if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
      }
      // Any nonzero stored value reads back as true: 1 or 2 give true, 0 gives false and NULL
      // gives null.
      _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
      _item.setActive(_tmpIsDeleted);
    }
    return _item;
  }

  @Override
  public void insertAll(List<ShipmentRecord> areas) {
    // The whole list goes in one transaction, so a failure on any element rolls back the earlier
    // ones; an empty list commits with nothing written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful() is reached only if insert(areas) returns normally;
      // endTransaction() runs either way.
      __insertionAdapterOfShipmentRecord.insert(areas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ShipmentRecord>> getByRankAndParent(Integer rank, Long parentMarketId) {
    // A null parent id matches every market of the given rank
    final String _sql = "SELECT * FROM markets WHERE rank=? AND (? IS NULL OR parentMarketId=?)";
    // Three slots, because parentMarketId appears twice in the SQL and each ? is bound separately.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null rank binds NULL, and rank=NULL is never true in SQL, so that call yields an empty
    // list.
    if (rank == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, rank);
    }
    // Slots 2 and 3 both take parentMarketId. With rank 2 and parent 7 the filter reads rank=2 AND
    // (7 IS NULL OR parentMarketId=7), which keeps only the children of 7.
    _argIndex = 2;
    if (parentMarketId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, parentMarketId);
    }
    _argIndex = 3;
    if (parentMarketId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, parentMarketId);
    }
    // The arguments stay bound on _statement, so every re-run after a markets change filters by
    // the same rank and parent.
    return __db.getInvalidationTracker().createLiveData(new String[]{"markets"}, false, new Callable<List<ShipmentRecord>>() {
      @Override
      public List<ShipmentRecord> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ShipmentRecord> _result = new ArrayList<ShipmentRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShipmentRecord _item = mapRow(_cursor);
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

  // Synchronous one-shot read. Unlike the LiveData queries, it releases its statement in finally
  // as soon as it returns.
  @Override
  public ShipmentRecord getById(Long id) {
    final String _sql = "SELECT * FROM markets WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    // Room check that fails fast inside a suspending transaction, because this method blocks while
    // it reads.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGlobalId = _cursor.getColumnIndex("__id");
      final int _cursorIndexOfId = _cursor.getColumnIndex("id");
      final int _cursorIndexOfName = _cursor.getColumnIndex("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndex("code");
      final int _cursorIndexOfRank = _cursor.getColumnIndex("rank");
      final int _cursorIndexOfLevelId = _cursor.getColumnIndex("marketLevelId");
      final int _cursorIndexOfLevelName = _cursor.getColumnIndex("marketLevelName");
      final int _cursorIndexOfParentMarketId = _cursor.getColumnIndex("parentMarketId");
      final int _cursorIndexOfEffectivePriceListId = _cursor.getColumnIndex("effectivePriceListId");
      final int _cursorIndexOfAllMarketIdList = _cursor.getColumnIndex("allMarketIdList");
      final int _cursorIndexOfReferenceId = _cursor.getColumnIndex("referenceId");
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndex("isDeleted");
      final ShipmentRecord _result;
      // Only the first matching row is used, so if several rows share the id the rest are ignored;
      // no matching row yields null.
      if (_cursor.moveToFirst()) {
        // Uses the same column-to-setter pairing as mapRow, so both copies must change together.
        _result = new ShipmentRecord();
        if (_cursorIndexOfGlobalId != -1) {
          final Long _tmpGlobalId;
          if (_cursor.isNull(_cursorIndexOfGlobalId)) {
            _tmpGlobalId = null;
          } else {
            _tmpGlobalId = _cursor.getLong(_cursorIndexOfGlobalId);
          }
          _result.setRecordId(_tmpGlobalId);
        }
        if (_cursorIndexOfId != -1) {
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          _result.setParentId(_tmpId);
        }
        if (_cursorIndexOfName != -1) {
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _result.setCode(_tmpName);
        }
        if (_cursorIndexOfCode != -1) {
          final String _tmpCode;
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
          _result.setLabel(_tmpCode);
        }
        if (_cursorIndexOfRank != -1) {
          final Integer _tmpRank;
          if (_cursor.isNull(_cursorIndexOfRank)) {
            _tmpRank = null;
          } else {
            _tmpRank = _cursor.getInt(_cursorIndexOfRank);
          }
          _result.setQuantity(_tmpRank);
        }
        if (_cursorIndexOfLevelId != -1) {
          final Long _tmpLevelId;
          if (_cursor.isNull(_cursorIndexOfLevelId)) {
            _tmpLevelId = null;
          } else {
            _tmpLevelId = _cursor.getLong(_cursorIndexOfLevelId);
          }
          _result.setOwnerId(_tmpLevelId);
        }
        if (_cursorIndexOfLevelName != -1) {
          final String _tmpLevelName;
          _tmpLevelName = _cursor.getString(_cursorIndexOfLevelName);
          _result.setUnit(_tmpLevelName);
        }
        if (_cursorIndexOfParentMarketId != -1) {
          final Long _tmpParentMarketId;
          if (_cursor.isNull(_cursorIndexOfParentMarketId)) {
            _tmpParentMarketId = null;
          } else {
            _tmpParentMarketId = _cursor.getLong(_cursorIndexOfParentMarketId);
          }
          _result.setSequence(_tmpParentMarketId);
        }
        if (_cursorIndexOfEffectivePriceListId != -1) {
          final Long _tmpEffectivePriceListId;
          if (_cursor.isNull(_cursorIndexOfEffectivePriceListId)) {
            _tmpEffectivePriceListId = null;
          } else {
            _tmpEffectivePriceListId = _cursor.getLong(_cursorIndexOfEffectivePriceListId);
          }
          _result.setGroupId(_tmpEffectivePriceListId);
        }
        if (_cursorIndexOfAllMarketIdList != -1) {
          final String _tmpAllMarketIdList;
          _tmpAllMarketIdList = _cursor.getString(_cursorIndexOfAllMarketIdList);
          _result.setDescription(_tmpAllMarketIdList);
        }
        if (_cursorIndexOfReferenceId != -1) {
          final Long _tmpReferenceId;
          if (_cursor.isNull(_cursorIndexOfReferenceId)) {
            _tmpReferenceId = null;
          } else {
            _tmpReferenceId = _cursor.getLong(_cursorIndexOfReferenceId);
          }
          _result.setVersion(_tmpReferenceId);
        }
        if (_cursorIndexOfIsDeleted != -1) {
          final Boolean _tmpIsDeleted;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
          }
          _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
          _result.setActive(_tmpIsDeleted);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released whether mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ShipmentRecord>> getByAllMarketId(String areaId) {
    // Only markets at the highest rank in the whole table qualify. An empty table makes MAX yield
    // NULL, so no rows match. The pattern matches areaId as a whole id in allMarketIdList, so "12"
    // does not match a list holding "112"; an empty areaId matches every list.
    final String _sql = "SELECT * FROM markets WHERE rank = (SELECT MAX(rank) FROM markets) AND (',' || allMarketIdList || ',') LIKE (CASE ?1 WHEN '' THEN '%' ELSE '%,' || ?1 || ',%' END) ";
    // One slot is enough because ?1 is a numbered parameter used twice in the SQL, and both uses
    // read the single bound value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null areaId binds NULL. CASE NULL WHEN '' then falls to the ELSE branch, concatenating
    // NULL gives a NULL pattern, and LIKE NULL is never true, so no rows come back.
    if (areaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Example: areaId "40" builds the pattern '%,40,%', and the list "3,12,40" becomes
      // ',3,12,40,', which matches. A row whose allMarketIdList is NULL never matches, even for an
      // empty areaId, because its concatenation is NULL. A % or _ inside areaId acts as a LIKE
      // wildcard.
      _statement.bindString(_argIndex, areaId);
    }
    // Each re-run after a write also re-evaluates MAX(rank), so inserting a market with a higher
    // rank changes which rows qualify.
    return __db.getInvalidationTracker().createLiveData(new String[]{"markets"}, false, new Callable<List<ShipmentRecord>>() {
      @Override
      public List<ShipmentRecord> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ShipmentRecord> _result = new ArrayList<ShipmentRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShipmentRecord _item = mapRow(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when the callable is collected, because every re-run reuses the bound
      // areaId.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
