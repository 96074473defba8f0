/*
 * Stores and reads ProfileRecord rows in the SQLite table sites through Room. The constructor
 * prepares one insert adapter and two reusable delete statements, and the write methods share
 * them. Each write runs inside its own transaction, so it either commits whole or leaves the table
 * unchanged. Reads return LiveData whose query is bound once and re-run whenever the sites table
 * changes. Every row they fetch goes through mapCursorToSite to become a ProfileRecord.
 * replaceById and replaceAll add only a transaction around the superclass's own steps.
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

import app.distribution.ProfileRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SiteDaoImpl extends SiteDao {
  /**
   * Every statement and transaction here runs against this database, and its invalidation tracker
   * drives the LiveData returned by getById and search.
   */
  private final RoomDatabase __db;

  /**
   * Built once and shared by insert and insertAll, so both write the same 19 columns in the same
   * order.
   */
  private final EntityInsertionAdapter<ProfileRecord> __insertionAdapterOfSite;

  /**
   * Compiled once and handed out by acquire. Each caller must release it after use so that later
   * calls can reuse the same statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Has one placeholder for the id. deleteById binds it fresh on every call, after acquire and
   * before execute.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public SiteDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSite = new EntityInsertionAdapter<ProfileRecord>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a record that clashes with an existing row on a unique or
        // primary key removes that row and takes its place, instead of making the insert fail.
        return "INSERT OR REPLACE INTO `sites` (`__id`,`id`,`name`,`code`,`secondaryCode`,`address`,`mobile`,`latitude`,`longitude`,`siteTypeId`,`siteTypeName`,`ownerTypeId`,`ownerTypeName`,`ownerName`,`marketList`,`allMarketIdList`,`image`,`isApproved`,`canApprove`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
                       final ProfileRecord entity) {
        // Placeholders are 1-based and follow the column order in createQuery. Each null getter
        // writes SQL NULL rather than a default value such as 0 or an empty string.
        if (entity.getRecordId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getRecordId());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCode());
        }
        if (entity.getSecondaryCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSecondaryCode());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAddress());
        }
        if (entity.getMobile() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMobile());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getLongitude());
        }
        if (entity.getSiteTypeId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getSiteTypeId());
        }
        if (entity.getSiteTypeName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getSiteTypeName());
        }
        if (entity.getOwnerTypeId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getOwnerTypeId());
        }
        if (entity.getOwnerTypeName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getOwnerTypeName());
        }
        if (entity.getOwnerName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getOwnerName());
        }
        if (entity.getMarketList() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getMarketList());
        }
        if (entity.getAllMarketIdList() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getAllMarketIdList());
        }
        if (entity.getImage() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getImage());
        }
        // Booleans are stored as integers: true binds 1, false binds 0, and null stays NULL. The
        // column therefore keeps three distinct states that mapCursorToSite reads back.
        final Integer _tmp;
        if (entity.getIsApproved() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getIsApproved() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getCanApprove() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getCanApprove() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sites";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sites WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ProfileRecord site) {
    // Room rejects this call on the main thread unless the database was built to allow main-thread
    // queries, so callers must run it on a background thread.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The insert and its commit sit in one transaction. If the insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the change back.
      __insertionAdapterOfSite.insert(site);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<ProfileRecord> sites) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The whole list goes into one transaction, so an exception on any record rolls back every
      // record inserted before it. An empty list commits nothing.
      __insertionAdapterOfSite.insert(sites);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotMainThread();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction. It therefore goes back to the shared slot even when execute throws.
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
  public void deleteById(final Long id) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // A null id binds NULL. Because id = NULL is never true in SQL, no row is deleted in that
    // case.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.execute();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void replaceById(final Long id, final ProfileRecord site) {
    // The transaction only makes the superclass's steps commit or roll back together. If the
    // caller already holds a transaction, this one nests inside it and commits only when the outer
    // one does.
    __db.beginTransaction();
    try {
      super.replaceById(id, site);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(final List<ProfileRecord> sites) {
    // The superclass's work on the whole list succeeds or fails as one unit, so a failure partway
    // leaves the table as it was before the call.
    __db.beginTransaction();
    try {
      super.replaceAll(sites);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads the cursor's current row by column name rather than by position, so it fits any SELECT
   * on sites whatever the column order. A column the cursor lacks has index -1; that setter is
   * then skipped and the field keeps the default of a new ProfileRecord.
   */
  private ProfileRecord mapCursorToSite(final Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("__id");
    final int _cursorIndexOfParentId = cursor.getColumnIndex("id");
    final int _cursorIndexOfLabel = cursor.getColumnIndex("name");
    final int _cursorIndexOfDescription = cursor.getColumnIndex("code");
    final int _cursorIndexOfImageUrl = cursor.getColumnIndex("secondaryCode");
    final int _cursorIndexOfThumbnailUrl = cursor.getColumnIndex("address");
    final int _cursorIndexOfSlug = cursor.getColumnIndex("mobile");
    final int _cursorIndexOfLatitude = cursor.getColumnIndex("latitude");
    final int _cursorIndexOfLongitude = cursor.getColumnIndex("longitude");
    final int _cursorIndexOfSortOrder = cursor.getColumnIndex("siteTypeId");
    final int _cursorIndexOfColorHex = cursor.getColumnIndex("siteTypeName");
    final int _cursorIndexOfVersion = cursor.getColumnIndex("ownerTypeId");
    final int _cursorIndexOfCategory = cursor.getColumnIndex("ownerTypeName");
    final int _cursorIndexOfTitle = cursor.getColumnIndex("image");
    final int _cursorIndexOfIconName = cursor.getColumnIndex("marketList");
    final int _cursorIndexOfSummary = cursor.getColumnIndex("allMarketIdList");
    final int _cursorIndexOfSubtitle = cursor.getColumnIndex("ownerName");
    final int _cursorIndexOfEnabled = cursor.getColumnIndex("isApproved");
    final int _cursorIndexOfVisible = cursor.getColumnIndex("canApprove");
    final ProfileRecord _result = new ProfileRecord();
    // Numeric columns check isNull first because getLong on a NULL value may read as 0. That would
    // erase the difference between a missing value and a stored 0.
    if (_cursorIndexOfId != -1) {
      final Long _tmp;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmp = null;
      } else {
        _tmp = cursor.getLong(_cursorIndexOfId);
      }
      _result.setRecordId(_tmp);
    }
    if (_cursorIndexOfParentId != -1) {
      final Long _tmp_1;
      if (cursor.isNull(_cursorIndexOfParentId)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getLong(_cursorIndexOfParentId);
      }
      _result.setId(_tmp_1);
    }
    // String columns need no null check, because getString gives null for SQL NULL.
    if (_cursorIndexOfLabel != -1) {
      final String _tmp_2;
      _tmp_2 = cursor.getString(_cursorIndexOfLabel);
      _result.setName(_tmp_2);
    }
    if (_cursorIndexOfDescription != -1) {
      final String _tmp_3;
      _tmp_3 = cursor.getString(_cursorIndexOfDescription);
      _result.setCode(_tmp_3);
    }
    if (_cursorIndexOfImageUrl != -1) {
      final String _tmp_4;
      _tmp_4 = cursor.getString(_cursorIndexOfImageUrl);
      _result.setSecondaryCode(_tmp_4);
    }
    if (_cursorIndexOfThumbnailUrl != -1) {
      final String _tmp_5;
      _tmp_5 = cursor.getString(_cursorIndexOfThumbnailUrl);
      _result.setAddress(_tmp_5);
    }
    if (_cursorIndexOfSlug != -1) {
      final String _tmp_6;
      _tmp_6 = cursor.getString(_cursorIndexOfSlug);
      _result.setMobile(_tmp_6);
    }
    // Coordinates use the same isNull guard, so a NULL latitude stays null rather than turning
    // into 0.0.
    if (_cursorIndexOfLatitude != -1) {
      final Double _tmp_7;
      if (cursor.isNull(_cursorIndexOfLatitude)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = cursor.getDouble(_cursorIndexOfLatitude);
      }
      _result.setLatitude(_tmp_7);
    }
    if (_cursorIndexOfLongitude != -1) {
      final Double _tmp_8;
      if (cursor.isNull(_cursorIndexOfLongitude)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = cursor.getDouble(_cursorIndexOfLongitude);
      }
      _result.setLongitude(_tmp_8);
    }
    if (_cursorIndexOfSortOrder != -1) {
      final Long _tmp_9;
      if (cursor.isNull(_cursorIndexOfSortOrder)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = cursor.getLong(_cursorIndexOfSortOrder);
      }
      _result.setSiteTypeId(_tmp_9);
    }
    if (_cursorIndexOfColorHex != -1) {
      final String _tmp_10;
      _tmp_10 = cursor.getString(_cursorIndexOfColorHex);
      _result.setSiteTypeName(_tmp_10);
    }
    if (_cursorIndexOfVersion != -1) {
      final Long _tmp_11;
      if (cursor.isNull(_cursorIndexOfVersion)) {
        _tmp_11 = null;
      } else {
        _tmp_11 = cursor.getLong(_cursorIndexOfVersion);
      }
      _result.setOwnerTypeId(_tmp_11);
    }
    if (_cursorIndexOfCategory != -1) {
      final String _tmp_12;
      _tmp_12 = cursor.getString(_cursorIndexOfCategory);
      _result.setOwnerTypeName(_tmp_12);
    }
    if (_cursorIndexOfTitle != -1) {
      final String _tmp_13;
      _tmp_13 = cursor.getString(_cursorIndexOfTitle);
      _result.setImage(_tmp_13);
    }
    if (_cursorIndexOfIconName != -1) {
      final String _tmp_14;
      _tmp_14 = cursor.getString(_cursorIndexOfIconName);
      _result.setMarketList(_tmp_14);
    }
    if (_cursorIndexOfSummary != -1) {
      final String _tmp_15;
      _tmp_15 = cursor.getString(_cursorIndexOfSummary);
      _result.setAllMarketIdList(_tmp_15);
    }
    if (_cursorIndexOfSubtitle != -1) {
      final String _tmp_16;
      _tmp_16 = cursor.getString(_cursorIndexOfSubtitle);
      _result.setOwnerName(_tmp_16);
    }
    // Any nonzero integer maps to true: a stored 2 reads back as true, 0 as false, and NULL as
    // null.
    if (_cursorIndexOfEnabled != -1) {
      final Boolean _tmp_17;
      final Integer _tmp_18;
      if (cursor.isNull(_cursorIndexOfEnabled)) {
        _tmp_18 = null;
      } else {
        _tmp_18 = cursor.getInt(_cursorIndexOfEnabled);
      }
      if (_tmp_18 == null) {
        _tmp_17 = null;
      } else {
        _tmp_17 = _tmp_18 != 0;
      }
      _result.setIsApproved(_tmp_17);
    }
    if (_cursorIndexOfVisible != -1) {
      final Boolean _tmp_19;
      final Integer _tmp_20;
      if (cursor.isNull(_cursorIndexOfVisible)) {
        _tmp_20 = null;
      } else {
        _tmp_20 = cursor.getInt(_cursorIndexOfVisible);
      }
      if (_tmp_20 == null) {
        _tmp_19 = null;
      } else {
        _tmp_19 = _tmp_20 != 0;
      }
      _result.setCanApprove(_tmp_19);
    }
    // The caller must have moved the cursor onto a row beforehand. This method neither moves nor
    // closes the cursor.
    return _result;
  }

  @Override
  public LiveData<ProfileRecord> getById(final Long id) {
    // Only the first matching row is mapped. When nothing matches, the LiveData emits null; this
    // includes a null id, since id = NULL never holds.
    final String _sql = "SELECT * FROM sites WHERE id=?";
    // The acquired query has room for one argument and is bound here, once. Every later re-run of
    // the LiveData reuses this binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    // createLiveData re-runs the Callable off the main thread each time the sites table is
    // invalidated. The false argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"sites"}, false, new Callable<ProfileRecord>() {
      @Override
      public ProfileRecord call() throws Exception {
        // The query runs without a cancellation signal. The finally block closes the cursor on
        // every path, including when mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (_cursor.moveToFirst()) {
            return mapCursorToSite(_cursor);
          } else {
            return null;
          }
        } finally {
          _cursor.close();
        }
      }

      // The bound query lives as long as the Callable that uses it, so it goes back to Room's pool
      // only when the Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ProfileRecord>> search(final Boolean isApproved, final Long siteTypeId,
      final Long ownerTypeId, final String marketId) {
    // The isApproved filter is never skipped: null matches only rows whose isApproved is NULL,
    // true matches stored 1, and false matches stored 0. A null siteTypeId or ownerTypeId turns
    // off that test. The market test matches marketId as a whole id of the stored list, so "5"
    // does not match a list containing "15"; an empty marketId matches every list. A null marketId
    // makes the whole pattern NULL, so no row matches. Rows come back sorted by name.
    final String _sql = "SELECT * FROM sites WHERE CASE WHEN ? IS NULL THEN isApproved IS NULL ELSE isApproved = ? END AND (? IS NULL OR sites.siteTypeId = ?) AND (? IS NULL OR sites.ownerTypeId = ?) AND (',' || allMarketIdList || ',') LIKE (CASE ?7 WHEN '' THEN '%' ELSE '%,' || ?7 || ',%' END) ORDER BY name ASC";
    // Seven placeholders in all: two for each of the three numeric filters and one for the market
    // pattern.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    // Each filter is bound twice: once for its NULL check and once for the comparison.
    int _argIndex = 1;
    // The same 1/0 encoding the insert adapter uses for this column, so true compares equal to a
    // stored 1.
    final Integer _tmp;
    if (isApproved == null) {
      _tmp = null;
    } else {
      _tmp = isApproved ? 1 : 0;
    }
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Integer _tmp_1;
    if (isApproved == null) {
      _tmp_1 = null;
    } else {
      _tmp_1 = isApproved ? 1 : 0;
    }
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    if (siteTypeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, siteTypeId);
    }
    _argIndex = 4;
    if (siteTypeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, siteTypeId);
    }
    _argIndex = 5;
    if (ownerTypeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerTypeId);
    }
    _argIndex = 6;
    if (ownerTypeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerTypeId);
    }
    _argIndex = 7;
    if (marketId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, marketId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"sites"}, false, new Callable<List<ProfileRecord>>() {
      @Override
      public List<ProfileRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized with getCount. An empty result gives an empty list, never null.
          final List<ProfileRecord> _result = new ArrayList<ProfileRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProfileRecord _item;
            _item = mapCursorToSite(_cursor);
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
}
