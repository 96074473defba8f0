package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.distribution.ListingRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of ChemistDao for the chemists table.
 */
public final class ChemistDao_Impl extends ChemistDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<ListingRecord> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<ListingRecord> updateAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  private final SharedSQLiteStatement deleteByIdStatement;

  public ChemistDao_Impl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ListingRecord>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `chemists` (`__id`,`id`,`code`,`secondaryCode`,`name`,`address`,`latitude`,`longitude`,`mobile`,`phone`,`email`,`ownerName`,`chemistTypeId`,`chemistTypeName`,`productPriceListId`,`image`,`balance`,`creditLimit`,`division`,`district`,`thana`,`union`,`subSegmentList`,`torbeViaId`,`distributionRouteId`,`distributionRouteName`,`marketList`,`allMarketIdList`,`isApproved`,`canEdit`,`canApprove`,`approvalList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final ListingRecord value) {
        bindChemist(stmt, value);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ListingRecord>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `chemists` SET `__id` = ?,`id` = ?,`code` = ?,`secondaryCode` = ?,`name` = ?,`address` = ?,`latitude` = ?,`longitude` = ?,`mobile` = ?,`phone` = ?,`email` = ?,`ownerName` = ?,`chemistTypeId` = ?,`chemistTypeName` = ?,`productPriceListId` = ?,`image` = ?,`balance` = ?,`creditLimit` = ?,`division` = ?,`district` = ?,`thana` = ?,`union` = ?,`subSegmentList` = ?,`torbeViaId` = ?,`distributionRouteId` = ?,`distributionRouteName` = ?,`marketList` = ?,`allMarketIdList` = ?,`isApproved` = ?,`canEdit` = ?,`canApprove` = ?,`approvalList` = ? WHERE `__id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final ListingRecord value) {
        bindChemist(stmt, value);
        if (value.getRecordId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getRecordId());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM chemists";
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM chemists WHERE id = ?";
      }
    };
  }

  @Override
  public void updateById(final Long id, final ListingRecord listingRecord) {
    database.beginTransaction();
    try {
      super.updateById(id, listingRecord);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<ListingRecord> listingRecords) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(listingRecords);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(final ListingRecord listingRecord) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(listingRecord);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<ListingRecord>> getAll() {
    final String _sql = "SELECT * FROM chemists ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[] {"chemists"}, false, new Callable<List<ListingRecord>>() {
      @Override
      public List<ListingRecord> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<ListingRecord> _result = new ArrayList<ListingRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readChemist(_cursor));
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
  public LiveData<ListingRecord> getById(final Long id) {
    final String _sql = "SELECT * FROM chemists WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    return database.getInvalidationTracker().createLiveData(new String[] {"chemists"}, false, new Callable<ListingRecord>() {
      @Override
      public ListingRecord call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final ListingRecord _result;
          if (_cursor.moveToFirst()) {
            _result = readChemist(_cursor);
          } else {
            _result = null;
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
  public LiveData<List<ListingRecord>> searchRaw(final SupportSQLiteQuery query) {
    final SupportSQLiteQuery _internalQuery = query;
    return database.getInvalidationTracker().createLiveData(new String[] {"chemists"}, false, new Callable<List<ListingRecord>>() {
      @Override
      public List<ListingRecord> call() {
        final Cursor _cursor = DBUtil.query(database, _internalQuery, false, null);
        try {
          final List<ListingRecord> _result = new ArrayList<ListingRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readChemist(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData<List<ListingRecord>> getActive() {
    final String _sql = "SELECT * FROM chemists WHERE isApproved = 1 ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[] {"chemists"}, false, new Callable<List<ListingRecord>>() {
      @Override
      public List<ListingRecord> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<ListingRecord> _result = new ArrayList<ListingRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readChemist(_cursor));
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
  public LiveData<List<ListingRecord>> getNearby(final double currentLat, final double currentLon, final Boolean filterByPrescriberId) {
    final String _sql = "SELECT * FROM chemists WHERE latitude IS NOT NULL AND longitude IS NOT NULL AND (? IS NULL OR isApproved = ?) ORDER BY ((latitude - ?) * (latitude - ?) + (longitude - ?) * (longitude - ?)) ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    final Integer _tmp0 = filterByPrescriberId == null ? null : (filterByPrescriberId ? 1 : 0);
    if (_tmp0 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp0);
    }
    _argIndex = 2;
    final Integer _tmp1 = filterByPrescriberId == null ? null : (filterByPrescriberId ? 1 : 0);
    if (_tmp1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp1);
    }
    _argIndex = 3;
    _statement.bindDouble(_argIndex, currentLat);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, currentLat);
    _argIndex = 5;
    _statement.bindDouble(_argIndex, currentLon);
    _argIndex = 6;
    _statement.bindDouble(_argIndex, currentLon);
    return database.getInvalidationTracker().createLiveData(new String[] {"chemists"}, false, new Callable<List<ListingRecord>>() {
      @Override
      public List<ListingRecord> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<ListingRecord> _result = new ArrayList<ListingRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readChemist(_cursor));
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
  public LiveData<Integer> getTotalCount() {
    final String _sql = "SELECT COUNT(*) FROM chemists";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[] {"chemists"}, false, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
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
  public LiveData<Integer> getCount() {
    final String _sql = "SELECT COUNT(*) FROM chemists WHERE isApproved = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[] {"chemists"}, false, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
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
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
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

  @Override
  public void deleteById(final Long localId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    int _argIndex = 1;
    if (localId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, localId);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public void update(final ListingRecord listingRecord) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handle(listingRecord);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Binds the 32 columns of chemists, in the order of the INSERT column list, to places 1 to 32;
   * the UPDATE binds them the same way and adds `__id` at 33 for its WHERE.
   */
  private static void bindChemist(final SupportSQLiteStatement stmt, final ListingRecord value) {
    if (value.getRecordId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getRecordId());
    }
    if (value.getId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindLong(2, value.getId());
    }
    if (value.getCode() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getCode());
    }
    if (value.getSecondaryCode() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getSecondaryCode());
    }
    if (value.getName() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getName());
    }
    if (value.getAddress() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getAddress());
    }
    if (value.getLatitude() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindDouble(7, value.getLatitude());
    }
    if (value.getLongitude() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindDouble(8, value.getLongitude());
    }
    if (value.getMobile() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getMobile());
    }
    if (value.getPhone() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getPhone());
    }
    if (value.getEmail() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getEmail());
    }
    if (value.getOwnerName() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getOwnerName());
    }
    if (value.getChemistTypeId() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindLong(13, value.getChemistTypeId());
    }
    if (value.getChemistTypeName() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.getChemistTypeName());
    }
    if (value.getProductPriceListId() == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindLong(15, value.getProductPriceListId());
    }
    if (value.getImage() == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, value.getImage());
    }
    if (value.getBalance() == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindDouble(17, value.getBalance());
    }
    if (value.getCreditLimit() == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindDouble(18, value.getCreditLimit());
    }
    if (value.getDivision() == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, value.getDivision());
    }
    if (value.getDistrict() == null) {
      stmt.bindNull(20);
    } else {
      stmt.bindString(20, value.getDistrict());
    }
    if (value.getThana() == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindString(21, value.getThana());
    }
    if (value.getUnion() == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindString(22, value.getUnion());
    }
    if (value.getSubSegmentList() == null) {
      stmt.bindNull(23);
    } else {
      stmt.bindString(23, value.getSubSegmentList());
    }
    if (value.getTorbeViaId() == null) {
      stmt.bindNull(24);
    } else {
      stmt.bindLong(24, value.getTorbeViaId());
    }
    if (value.getDistributionRouteId() == null) {
      stmt.bindNull(25);
    } else {
      stmt.bindLong(25, value.getDistributionRouteId());
    }
    if (value.getDistributionRouteName() == null) {
      stmt.bindNull(26);
    } else {
      stmt.bindString(26, value.getDistributionRouteName());
    }
    if (value.getMarketList() == null) {
      stmt.bindNull(27);
    } else {
      stmt.bindString(27, value.getMarketList());
    }
    if (value.getAllMarketIdList() == null) {
      stmt.bindNull(28);
    } else {
      stmt.bindString(28, value.getAllMarketIdList());
    }
    final Integer _tmp_29 = value.getIsApproved() == null ? null : (value.getIsApproved() ? 1 : 0);
    if (_tmp_29 == null) {
      stmt.bindNull(29);
    } else {
      stmt.bindLong(29, _tmp_29);
    }
    final Integer _tmp_30 = value.getCanEdit() == null ? null : (value.getCanEdit() ? 1 : 0);
    if (_tmp_30 == null) {
      stmt.bindNull(30);
    } else {
      stmt.bindLong(30, _tmp_30);
    }
    final Integer _tmp_31 = value.getCanApprove() == null ? null : (value.getCanApprove() ? 1 : 0);
    if (_tmp_31 == null) {
      stmt.bindNull(31);
    } else {
      stmt.bindLong(31, _tmp_31);
    }
    if (value.getApprovalList() == null) {
      stmt.bindNull(32);
    } else {
      stmt.bindString(32, value.getApprovalList());
    }
  }

  private ListingRecord readChemist(final Cursor cursor) {
    final int _cursorIndexOfRowId = cursor.getColumnIndex("__id");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfCode = cursor.getColumnIndex("code");
    final int _cursorIndexOfSecondaryCode = cursor.getColumnIndex("secondaryCode");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfAddress = cursor.getColumnIndex("address");
    final int _cursorIndexOfLatitude = cursor.getColumnIndex("latitude");
    final int _cursorIndexOfLongitude = cursor.getColumnIndex("longitude");
    final int _cursorIndexOfMobile = cursor.getColumnIndex("mobile");
    final int _cursorIndexOfPhone = cursor.getColumnIndex("phone");
    final int _cursorIndexOfEmail = cursor.getColumnIndex("email");
    final int _cursorIndexOfOwnerName = cursor.getColumnIndex("ownerName");
    final int _cursorIndexOfChemistTypeId = cursor.getColumnIndex("chemistTypeId");
    final int _cursorIndexOfChemistTypeName = cursor.getColumnIndex("chemistTypeName");
    final int _cursorIndexOfProductPriceListId = cursor.getColumnIndex("productPriceListId");
    final int _cursorIndexOfImage = cursor.getColumnIndex("image");
    final int _cursorIndexOfBalance = cursor.getColumnIndex("balance");
    final int _cursorIndexOfCreditLimit = cursor.getColumnIndex("creditLimit");
    final int _cursorIndexOfDivision = cursor.getColumnIndex("division");
    final int _cursorIndexOfDistrict = cursor.getColumnIndex("district");
    final int _cursorIndexOfThana = cursor.getColumnIndex("thana");
    final int _cursorIndexOfUnion = cursor.getColumnIndex("union");
    final int _cursorIndexOfSubSegmentList = cursor.getColumnIndex("subSegmentList");
    final int _cursorIndexOfTorbeViaId = cursor.getColumnIndex("torbeViaId");
    final int _cursorIndexOfDistributionRouteId = cursor.getColumnIndex("distributionRouteId");
    final int _cursorIndexOfDistributionRouteName = cursor.getColumnIndex("distributionRouteName");
    final int _cursorIndexOfMarketList = cursor.getColumnIndex("marketList");
    final int _cursorIndexOfAllMarketIdList = cursor.getColumnIndex("allMarketIdList");
    final int _cursorIndexOfIsApproved = cursor.getColumnIndex("isApproved");
    final int _cursorIndexOfCanEdit = cursor.getColumnIndex("canEdit");
    final int _cursorIndexOfCanApprove = cursor.getColumnIndex("canApprove");
    final int _cursorIndexOfApprovalList = cursor.getColumnIndex("approvalList");
    final ListingRecord _entity = new ListingRecord();
    if (_cursorIndexOfRowId != -1) {
      final Long _tmpRowId;
      if (cursor.isNull(_cursorIndexOfRowId)) {
        _tmpRowId = null;
      } else {
        _tmpRowId = cursor.getLong(_cursorIndexOfRowId);
      }
      _entity.setRecordId(_tmpRowId);
    }
    if (_cursorIndexOfId != -1) {
      final Long _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getLong(_cursorIndexOfId);
      }
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfCode != -1) {
      _entity.setCode(cursor.getString(_cursorIndexOfCode));
    }
    if (_cursorIndexOfSecondaryCode != -1) {
      _entity.setSecondaryCode(cursor.getString(_cursorIndexOfSecondaryCode));
    }
    if (_cursorIndexOfName != -1) {
      _entity.setName(cursor.getString(_cursorIndexOfName));
    }
    if (_cursorIndexOfAddress != -1) {
      _entity.setAddress(cursor.getString(_cursorIndexOfAddress));
    }
    if (_cursorIndexOfLatitude != -1) {
      final Double _tmpLatitude;
      if (cursor.isNull(_cursorIndexOfLatitude)) {
        _tmpLatitude = null;
      } else {
        _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
      }
      _entity.setLatitude(_tmpLatitude);
    }
    if (_cursorIndexOfLongitude != -1) {
      final Double _tmpLongitude;
      if (cursor.isNull(_cursorIndexOfLongitude)) {
        _tmpLongitude = null;
      } else {
        _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
      }
      _entity.setLongitude(_tmpLongitude);
    }
    if (_cursorIndexOfMobile != -1) {
      _entity.setMobile(cursor.getString(_cursorIndexOfMobile));
    }
    if (_cursorIndexOfPhone != -1) {
      _entity.setPhone(cursor.getString(_cursorIndexOfPhone));
    }
    if (_cursorIndexOfEmail != -1) {
      _entity.setEmail(cursor.getString(_cursorIndexOfEmail));
    }
    if (_cursorIndexOfOwnerName != -1) {
      _entity.setOwnerName(cursor.getString(_cursorIndexOfOwnerName));
    }
    if (_cursorIndexOfChemistTypeId != -1) {
      final Long _tmpChemistTypeId;
      if (cursor.isNull(_cursorIndexOfChemistTypeId)) {
        _tmpChemistTypeId = null;
      } else {
        _tmpChemistTypeId = cursor.getLong(_cursorIndexOfChemistTypeId);
      }
      _entity.setChemistTypeId(_tmpChemistTypeId);
    }
    if (_cursorIndexOfChemistTypeName != -1) {
      _entity.setChemistTypeName(cursor.getString(_cursorIndexOfChemistTypeName));
    }
    if (_cursorIndexOfProductPriceListId != -1) {
      final Long _tmpProductPriceListId;
      if (cursor.isNull(_cursorIndexOfProductPriceListId)) {
        _tmpProductPriceListId = null;
      } else {
        _tmpProductPriceListId = cursor.getLong(_cursorIndexOfProductPriceListId);
      }
      _entity.setProductPriceListId(_tmpProductPriceListId);
    }
    if (_cursorIndexOfImage != -1) {
      _entity.setImage(cursor.getString(_cursorIndexOfImage));
    }
    if (_cursorIndexOfBalance != -1) {
      final Double _tmpBalance;
      if (cursor.isNull(_cursorIndexOfBalance)) {
        _tmpBalance = null;
      } else {
        _tmpBalance = cursor.getDouble(_cursorIndexOfBalance);
      }
      _entity.setBalance(_tmpBalance);
    }
    if (_cursorIndexOfCreditLimit != -1) {
      final Double _tmpCreditLimit;
      if (cursor.isNull(_cursorIndexOfCreditLimit)) {
        _tmpCreditLimit = null;
      } else {
        _tmpCreditLimit = cursor.getDouble(_cursorIndexOfCreditLimit);
      }
      _entity.setCreditLimit(_tmpCreditLimit);
    }
    if (_cursorIndexOfDivision != -1) {
      _entity.setDivision(cursor.getString(_cursorIndexOfDivision));
    }
    if (_cursorIndexOfDistrict != -1) {
      _entity.setDistrict(cursor.getString(_cursorIndexOfDistrict));
    }
    if (_cursorIndexOfThana != -1) {
      _entity.setThana(cursor.getString(_cursorIndexOfThana));
    }
    if (_cursorIndexOfUnion != -1) {
      _entity.setUnion(cursor.getString(_cursorIndexOfUnion));
    }
    if (_cursorIndexOfSubSegmentList != -1) {
      _entity.setSubSegmentList(cursor.getString(_cursorIndexOfSubSegmentList));
    }
    if (_cursorIndexOfTorbeViaId != -1) {
      final Long _tmpTorbeViaId;
      if (cursor.isNull(_cursorIndexOfTorbeViaId)) {
        _tmpTorbeViaId = null;
      } else {
        _tmpTorbeViaId = cursor.getLong(_cursorIndexOfTorbeViaId);
      }
      _entity.setTorbeViaId(_tmpTorbeViaId);
    }
    if (_cursorIndexOfDistributionRouteId != -1) {
      final Long _tmpDistributionRouteId;
      if (cursor.isNull(_cursorIndexOfDistributionRouteId)) {
        _tmpDistributionRouteId = null;
      } else {
        _tmpDistributionRouteId = cursor.getLong(_cursorIndexOfDistributionRouteId);
      }
      _entity.setDistributionRouteId(_tmpDistributionRouteId);
    }
    if (_cursorIndexOfDistributionRouteName != -1) {
      _entity.setDistributionRouteName(cursor.getString(_cursorIndexOfDistributionRouteName));
    }
    if (_cursorIndexOfMarketList != -1) {
      _entity.setMarketList(cursor.getString(_cursorIndexOfMarketList));
    }
    if (_cursorIndexOfAllMarketIdList != -1) {
      _entity.setAllMarketIdList(cursor.getString(_cursorIndexOfAllMarketIdList));
    }
    if (_cursorIndexOfIsApproved != -1) {
      final Integer _tmpIsApproved;
      if (cursor.isNull(_cursorIndexOfIsApproved)) {
        _tmpIsApproved = null;
      } else {
        _tmpIsApproved = cursor.getInt(_cursorIndexOfIsApproved);
      }
      _entity.setIsApproved(_tmpIsApproved == null ? null : _tmpIsApproved != 0);
    }
    if (_cursorIndexOfCanEdit != -1) {
      final Integer _tmpCanEdit;
      if (cursor.isNull(_cursorIndexOfCanEdit)) {
        _tmpCanEdit = null;
      } else {
        _tmpCanEdit = cursor.getInt(_cursorIndexOfCanEdit);
      }
      _entity.setCanEdit(_tmpCanEdit == null ? null : _tmpCanEdit != 0);
    }
    if (_cursorIndexOfCanApprove != -1) {
      final Integer _tmpCanApprove;
      if (cursor.isNull(_cursorIndexOfCanApprove)) {
        _tmpCanApprove = null;
      } else {
        _tmpCanApprove = cursor.getInt(_cursorIndexOfCanApprove);
      }
      _entity.setCanApprove(_tmpCanApprove == null ? null : _tmpCanApprove != 0);
    }
    if (_cursorIndexOfApprovalList != -1) {
      _entity.setApprovalList(cursor.getString(_cursorIndexOfApprovalList));
    }
    return _entity;
  }
}
