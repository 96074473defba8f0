package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.distribution.Doctor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import app.distribution.AttributeItem;
import app.distribution.CatalogRecord;

import model.DoctorListItem;

import java.util.HashMap;

/**
 * Room implementation of DoctorDao for the doctors table. The list-item query reads each doctor
 * row and then that doctor's chambers and market rows by doctor id.
 */
public final class DoctorDao_Impl extends DoctorDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<Doctor> insertionAdapter;

  private final SharedSQLiteStatement deleteByIdStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  private final SharedSQLiteStatement updateMarketStatement;

  private final SharedSQLiteStatement updateCategoryStatement;

  public DoctorDao_Impl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Doctor>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `doctors` (`__id`,`id`,`code`,`name`,`image`,`degreeList`,`degreeListJson`,`doctorDesignationId`,`doctorDesignationName`,`specialityList`,`specialityListJson`,`subSpecialityList`,`subSpecialityListJson`,`brandList`,`brandListJson`,`categoryList`,`instituteListJson`,`instituteListCsvForDisplay`,`chamberTypeId`,`chamberTypeName`,`chamberAddress`,`division`,`district`,`thana`,`union`,`remarks`,`isApproved`,`canEdit`,`canApprove`,`allMarketIdList`,`subSegmentListJson`,`doctorContactListJson`,`doctorImageListJson`,`additionalFieldsJson`,`maritalStatus`,`religion`,`hobby`,`yearlyBusinessCapacity`,`address`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Doctor value) {
        stmt.bindLong(1, value.getSerial());
        if (value.getOwnerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOwnerId());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAlias());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRegion());
        }
        if (value.getCity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCity());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCountry());
        }
        if (value.getBatchId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getBatchId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatus());
        }
        if (value.getPath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPath());
        }
        if (value.getGroup() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGroup());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSubtitle());
        }
        if (value.getStreet() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStreet());
        }
        if (value.getLine() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLine());
        }
        if (value.getState() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getState());
        }
        if (value.getTheme() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTheme());
        }
        if (value.getTag() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTag());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLabel());
        }
        if (value.getTicketId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getTicketId());
        }
        if (value.getToken() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getToken());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUrl());
        }
        if (value.getVendor() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getVendor());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUnit());
        }
        if (value.getExtra() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getExtra());
        }
        if (value.getKind() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getKind());
        }
        if (value.getZone() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getZone());
        }
        final Integer _tmp_27 = value.getEnabled() == null ? null : (value.getEnabled() ? 1 : 0);
        if (_tmp_27 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, _tmp_27);
        }
        final Integer _tmp_28 = value.getVisible() == null ? null : (value.getVisible() ? 1 : 0);
        if (_tmp_28 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_28);
        }
        final Integer _tmp_29 = value.getLocked() == null ? null : (value.getLocked() ? 1 : 0);
        if (_tmp_29 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_29);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getTitle());
        }
        if (value.getPostcode() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPostcode());
        }
        if (value.getFooter() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getFooter());
        }
        if (value.getHeader() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getHeader());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSummary());
        }
        if (value.getNoteText() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getNoteText());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getRemarks());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getCategory());
        }
        if (value.getScore() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindDouble(38, value.getScore());
        }
        if (value.getReference() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getReference());
        }
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM doctors WHERE id = ?";
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM doctors";
      }
    };
    this.updateMarketStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "UPDATE doctor_markets SET marketName = ? WHERE doctorId = ? AND marketId = ?";
      }
    };
    this.updateCategoryStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "UPDATE doctor_markets SET categoryId = ?, categoryName = ? WHERE doctorId = ?";
      }
    };
  }

  @Override
  public LiveData<List<Doctor>> getAll() {
    final String _sql = "SELECT * FROM doctors";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[] {"doctors"}, false, new Callable<List<Doctor>>() {
      @Override
      public List<Doctor> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<Doctor> _result = new ArrayList<Doctor>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readDoctor(_cursor));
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
  public LiveData<List<Doctor>> getByRawQuery(final SupportSQLiteQuery query) {
    final SupportSQLiteQuery _internalQuery = query;
    return database.getInvalidationTracker().createLiveData(new String[] {"doctors"}, false, new Callable<List<Doctor>>() {
      @Override
      public List<Doctor> call() {
        final Cursor _cursor = DBUtil.query(database, _internalQuery, false, null);
        try {
          final List<Doctor> _result = new ArrayList<Doctor>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readDoctor(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData<List<DoctorListItem>> getListItemsByRawQuery(final SupportSQLiteQuery query) {
    final SupportSQLiteQuery _internalQuery = query;
    return database.getInvalidationTracker().createLiveData(new String[] {"chambers", "doctor_markets", "doctors"}, true, new Callable<List<DoctorListItem>>() {
      @Override
      public List<DoctorListItem> call() {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _internalQuery, true, null);
          try {
            final HashMap<Long, List<CatalogRecord>> _chambers = new HashMap<Long, List<CatalogRecord>>();
            final HashMap<Long, List<AttributeItem>> _markets = new HashMap<Long, List<AttributeItem>>();
            final List<DoctorListItem> _result = new ArrayList<DoctorListItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DoctorListItem _item = new DoctorListItem();
              final Doctor _doctor = readDoctor(_cursor);
              _item.setDoctor(_doctor);
              final Long _doctorId = _doctor.getOwnerId();
              if (_doctorId != null && !_chambers.containsKey(_doctorId)) {
                _chambers.put(_doctorId, new ArrayList<CatalogRecord>());
                _markets.put(_doctorId, new ArrayList<AttributeItem>());
              }
              _result.add(_item);
            }
            fetchChambers(_chambers);
            fetchMarkets(_markets);
            for (DoctorListItem _item : _result) {
              final Long _doctorId = _item.getDoctor().getOwnerId();
              _item.setChambers(_doctorId == null ? new ArrayList<CatalogRecord>() : _chambers.get(_doctorId));
              _item.setAttributes(_doctorId == null ? new ArrayList<AttributeItem>() : _markets.get(_doctorId));
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Fills each list in the map with the chambers rows whose doctorId is its key, reading the keys in
   * batches that stay under SQLite's bound-parameter limit.
   */
  private void fetchChambers(final HashMap<Long, List<CatalogRecord>> byDoctor) {
    final List<Long> _keys = new ArrayList<Long>(byDoctor.keySet());
    for (int _from = 0; _from < _keys.size(); _from += RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final List<Long> _batch = _keys.subList(_from, Math.min(_keys.size(), _from + RoomDatabase.MAX_BIND_PARAMETER_CNT));
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("SELECT * FROM `chambers` WHERE `doctorId` IN (");
      StringUtil.appendPlaceholders(_stringBuilder, _batch.size());
      _stringBuilder.append(")");
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _batch.size());
      int _argIndex = 1;
      for (Long _key : _batch) {
        _statement.bindLong(_argIndex, _key);
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        while (_cursor.moveToNext()) {
          final CatalogRecord _row = ChamberDao_Impl.readCursor(_cursor);
          final List<CatalogRecord> _list = byDoctor.get(_row.getOwnerId());
          if (_list != null) {
            _list.add(_row);
          }
        }
      } finally {
        _cursor.close();
        _statement.release();
      }
    }
  }

  /**
   * Fills each list in the map with the doctor_markets rows whose doctorId is its key, reading the keys in
   * batches that stay under SQLite's bound-parameter limit.
   */
  private void fetchMarkets(final HashMap<Long, List<AttributeItem>> byDoctor) {
    final List<Long> _keys = new ArrayList<Long>(byDoctor.keySet());
    for (int _from = 0; _from < _keys.size(); _from += RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final List<Long> _batch = _keys.subList(_from, Math.min(_keys.size(), _from + RoomDatabase.MAX_BIND_PARAMETER_CNT));
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("SELECT * FROM `doctor_markets` WHERE `doctorId` IN (");
      StringUtil.appendPlaceholders(_stringBuilder, _batch.size());
      _stringBuilder.append(")");
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _batch.size());
      int _argIndex = 1;
      for (Long _key : _batch) {
        _statement.bindLong(_argIndex, _key);
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        while (_cursor.moveToNext()) {
          final AttributeItem _row = DoctorMarketDao_Impl.__entityCursorConverter_appDistributionDoctorMarket(_cursor);
          final List<AttributeItem> _list = byDoctor.get(_row.getDoctorId());
          if (_list != null) {
            _list.add(_row);
          }
        }
      } finally {
        _cursor.close();
        _statement.release();
      }
    }
  }

  @Override
  public LiveData<Doctor> getById(final Long id) {
    final String _sql = "SELECT * FROM doctors WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    return database.getInvalidationTracker().createLiveData(new String[] {"doctors"}, false, new Callable<Doctor>() {
      @Override
      public Doctor call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Doctor _result;
          if (_cursor.moveToFirst()) {
            _result = readDoctor(_cursor);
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
  public void insert(final Doctor visit) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(visit);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Doctor> visits) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(visits);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteById(final Long id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, id);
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
  public void deleteByIds(final List<Long> ids) {
    database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM doctors WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertWithId(final Long id, final Doctor entry) {
    database.beginTransaction();
    try {
      super.insertWithId(id, entry);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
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
  public LiveData<List<Doctor>> getByName(final String name) {
    final String _sql = "SELECT * FROM doctors WHERE name LIKE '%' || ? || '%' ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return database.getInvalidationTracker().createLiveData(new String[] {"doctors"}, false, new Callable<List<Doctor>>() {
      @Override
      public List<Doctor> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<Doctor> _result = new ArrayList<Doctor>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readDoctor(_cursor));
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
  public LiveData<Doctor> getByCode(final String code) {
    final String _sql = "SELECT * FROM doctors WHERE code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    return database.getInvalidationTracker().createLiveData(new String[] {"doctors"}, false, new Callable<Doctor>() {
      @Override
      public Doctor call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Doctor _result;
          if (_cursor.moveToFirst()) {
            _result = readDoctor(_cursor);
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
  public LiveData<List<Doctor>> getAllSummaries() {
    final String _sql = "SELECT * FROM doctors ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[] {"doctors"}, false, new Callable<List<Doctor>>() {
      @Override
      public List<Doctor> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<Doctor> _result = new ArrayList<Doctor>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readDoctor(_cursor));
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
  public LiveData<Integer> count() {
    final String _sql = "SELECT COUNT(*) FROM doctors WHERE isApproved = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[] {"doctors"}, false, new Callable<Integer>() {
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
  public LiveData<Integer> countAll() {
    final String _sql = "SELECT COUNT(*) FROM doctors";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[] {"doctors"}, false, new Callable<Integer>() {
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
  public void updateMarket(final Long doctorId, final Long marketId, final String marketValue) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateMarketStatement.acquire();
    int _argIndex = 1;
    if (marketValue == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, marketValue);
    }
    _argIndex = 2;
    if (doctorId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, doctorId);
    }
    _argIndex = 3;
    if (marketId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, marketId);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateMarketStatement.release(_stmt);
    }
  }

  @Override
  public void updateCategory(final Long doctorId, final String categoryId, final String categoryValue) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateCategoryStatement.acquire();
    int _argIndex = 1;
    if (categoryId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, categoryId);
    }
    _argIndex = 2;
    if (categoryValue == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, categoryValue);
    }
    _argIndex = 3;
    if (doctorId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, doctorId);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateCategoryStatement.release(_stmt);
    }
  }

  private Doctor readDoctor(final Cursor cursor) {
    final int _cursorIndexOfRowId = cursor.getColumnIndex("__id");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfCode = cursor.getColumnIndex("code");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfImage = cursor.getColumnIndex("image");
    final int _cursorIndexOfDegreeList = cursor.getColumnIndex("degreeList");
    final int _cursorIndexOfDegreeListJson = cursor.getColumnIndex("degreeListJson");
    final int _cursorIndexOfDoctorDesignationId = cursor.getColumnIndex("doctorDesignationId");
    final int _cursorIndexOfDoctorDesignationName = cursor.getColumnIndex("doctorDesignationName");
    final int _cursorIndexOfSpecialityList = cursor.getColumnIndex("specialityList");
    final int _cursorIndexOfSpecialityListJson = cursor.getColumnIndex("specialityListJson");
    final int _cursorIndexOfSubSpecialityList = cursor.getColumnIndex("subSpecialityList");
    final int _cursorIndexOfSubSpecialityListJson = cursor.getColumnIndex("subSpecialityListJson");
    final int _cursorIndexOfBrandList = cursor.getColumnIndex("brandList");
    final int _cursorIndexOfBrandListJson = cursor.getColumnIndex("brandListJson");
    final int _cursorIndexOfCategoryList = cursor.getColumnIndex("categoryList");
    final int _cursorIndexOfInstituteListJson = cursor.getColumnIndex("instituteListJson");
    final int _cursorIndexOfInstituteListCsvForDisplay = cursor.getColumnIndex("instituteListCsvForDisplay");
    final int _cursorIndexOfChamberTypeId = cursor.getColumnIndex("chamberTypeId");
    final int _cursorIndexOfChamberTypeName = cursor.getColumnIndex("chamberTypeName");
    final int _cursorIndexOfChamberAddress = cursor.getColumnIndex("chamberAddress");
    final int _cursorIndexOfDivision = cursor.getColumnIndex("division");
    final int _cursorIndexOfDistrict = cursor.getColumnIndex("district");
    final int _cursorIndexOfThana = cursor.getColumnIndex("thana");
    final int _cursorIndexOfUnion = cursor.getColumnIndex("union");
    final int _cursorIndexOfRemarks = cursor.getColumnIndex("remarks");
    final int _cursorIndexOfIsApproved = cursor.getColumnIndex("isApproved");
    final int _cursorIndexOfCanEdit = cursor.getColumnIndex("canEdit");
    final int _cursorIndexOfCanApprove = cursor.getColumnIndex("canApprove");
    final int _cursorIndexOfAllMarketIdList = cursor.getColumnIndex("allMarketIdList");
    final int _cursorIndexOfSubSegmentListJson = cursor.getColumnIndex("subSegmentListJson");
    final int _cursorIndexOfDoctorContactListJson = cursor.getColumnIndex("doctorContactListJson");
    final int _cursorIndexOfDoctorImageListJson = cursor.getColumnIndex("doctorImageListJson");
    final int _cursorIndexOfAdditionalFieldsJson = cursor.getColumnIndex("additionalFieldsJson");
    final int _cursorIndexOfMaritalStatus = cursor.getColumnIndex("maritalStatus");
    final int _cursorIndexOfReligion = cursor.getColumnIndex("religion");
    final int _cursorIndexOfHobby = cursor.getColumnIndex("hobby");
    final int _cursorIndexOfYearlyBusinessCapacity = cursor.getColumnIndex("yearlyBusinessCapacity");
    final int _cursorIndexOfAddress = cursor.getColumnIndex("address");
    final Doctor _entity = new Doctor();
    if (_cursorIndexOfRowId != -1) {
      _entity.setSerial(cursor.getLong(_cursorIndexOfRowId));
    }
    if (_cursorIndexOfId != -1) {
      final Long _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getLong(_cursorIndexOfId);
      }
      _entity.setOwnerId(_tmpId);
    }
    if (_cursorIndexOfCode != -1) {
      _entity.setAlias(cursor.getString(_cursorIndexOfCode));
    }
    if (_cursorIndexOfName != -1) {
      _entity.setDescription(cursor.getString(_cursorIndexOfName));
    }
    if (_cursorIndexOfImage != -1) {
      _entity.setRegion(cursor.getString(_cursorIndexOfImage));
    }
    if (_cursorIndexOfDegreeList != -1) {
      _entity.setCity(cursor.getString(_cursorIndexOfDegreeList));
    }
    if (_cursorIndexOfDegreeListJson != -1) {
      _entity.setCountry(cursor.getString(_cursorIndexOfDegreeListJson));
    }
    if (_cursorIndexOfDoctorDesignationId != -1) {
      final Long _tmpDoctorDesignationId;
      if (cursor.isNull(_cursorIndexOfDoctorDesignationId)) {
        _tmpDoctorDesignationId = null;
      } else {
        _tmpDoctorDesignationId = cursor.getLong(_cursorIndexOfDoctorDesignationId);
      }
      _entity.setBatchId(_tmpDoctorDesignationId);
    }
    if (_cursorIndexOfDoctorDesignationName != -1) {
      _entity.setStatus(cursor.getString(_cursorIndexOfDoctorDesignationName));
    }
    if (_cursorIndexOfSpecialityList != -1) {
      _entity.setPath(cursor.getString(_cursorIndexOfSpecialityList));
    }
    if (_cursorIndexOfSpecialityListJson != -1) {
      _entity.setGroup(cursor.getString(_cursorIndexOfSpecialityListJson));
    }
    if (_cursorIndexOfSubSpecialityList != -1) {
      _entity.setSubtitle(cursor.getString(_cursorIndexOfSubSpecialityList));
    }
    if (_cursorIndexOfSubSpecialityListJson != -1) {
      _entity.setStreet(cursor.getString(_cursorIndexOfSubSpecialityListJson));
    }
    if (_cursorIndexOfBrandList != -1) {
      _entity.setLine(cursor.getString(_cursorIndexOfBrandList));
    }
    if (_cursorIndexOfBrandListJson != -1) {
      _entity.setState(cursor.getString(_cursorIndexOfBrandListJson));
    }
    if (_cursorIndexOfCategoryList != -1) {
      _entity.setTheme(cursor.getString(_cursorIndexOfCategoryList));
    }
    if (_cursorIndexOfInstituteListJson != -1) {
      _entity.setTag(cursor.getString(_cursorIndexOfInstituteListJson));
    }
    if (_cursorIndexOfInstituteListCsvForDisplay != -1) {
      _entity.setLabel(cursor.getString(_cursorIndexOfInstituteListCsvForDisplay));
    }
    if (_cursorIndexOfChamberTypeId != -1) {
      final Long _tmpChamberTypeId;
      if (cursor.isNull(_cursorIndexOfChamberTypeId)) {
        _tmpChamberTypeId = null;
      } else {
        _tmpChamberTypeId = cursor.getLong(_cursorIndexOfChamberTypeId);
      }
      _entity.setTicketId(_tmpChamberTypeId);
    }
    if (_cursorIndexOfChamberTypeName != -1) {
      _entity.setToken(cursor.getString(_cursorIndexOfChamberTypeName));
    }
    if (_cursorIndexOfChamberAddress != -1) {
      _entity.setUrl(cursor.getString(_cursorIndexOfChamberAddress));
    }
    if (_cursorIndexOfDivision != -1) {
      _entity.setVendor(cursor.getString(_cursorIndexOfDivision));
    }
    if (_cursorIndexOfDistrict != -1) {
      _entity.setUnit(cursor.getString(_cursorIndexOfDistrict));
    }
    if (_cursorIndexOfThana != -1) {
      _entity.setExtra(cursor.getString(_cursorIndexOfThana));
    }
    if (_cursorIndexOfUnion != -1) {
      _entity.setKind(cursor.getString(_cursorIndexOfUnion));
    }
    if (_cursorIndexOfRemarks != -1) {
      _entity.setZone(cursor.getString(_cursorIndexOfRemarks));
    }
    if (_cursorIndexOfIsApproved != -1) {
      final Integer _tmpIsApproved;
      if (cursor.isNull(_cursorIndexOfIsApproved)) {
        _tmpIsApproved = null;
      } else {
        _tmpIsApproved = cursor.getInt(_cursorIndexOfIsApproved);
      }
      _entity.setEnabled(_tmpIsApproved == null ? null : _tmpIsApproved != 0);
    }
    if (_cursorIndexOfCanEdit != -1) {
      final Integer _tmpCanEdit;
      if (cursor.isNull(_cursorIndexOfCanEdit)) {
        _tmpCanEdit = null;
      } else {
        _tmpCanEdit = cursor.getInt(_cursorIndexOfCanEdit);
      }
      _entity.setVisible(_tmpCanEdit == null ? null : _tmpCanEdit != 0);
    }
    if (_cursorIndexOfCanApprove != -1) {
      final Integer _tmpCanApprove;
      if (cursor.isNull(_cursorIndexOfCanApprove)) {
        _tmpCanApprove = null;
      } else {
        _tmpCanApprove = cursor.getInt(_cursorIndexOfCanApprove);
      }
      _entity.setLocked(_tmpCanApprove == null ? null : _tmpCanApprove != 0);
    }
    if (_cursorIndexOfAllMarketIdList != -1) {
      _entity.setTitle(cursor.getString(_cursorIndexOfAllMarketIdList));
    }
    if (_cursorIndexOfSubSegmentListJson != -1) {
      _entity.setPostcode(cursor.getString(_cursorIndexOfSubSegmentListJson));
    }
    if (_cursorIndexOfDoctorContactListJson != -1) {
      _entity.setFooter(cursor.getString(_cursorIndexOfDoctorContactListJson));
    }
    if (_cursorIndexOfDoctorImageListJson != -1) {
      _entity.setHeader(cursor.getString(_cursorIndexOfDoctorImageListJson));
    }
    if (_cursorIndexOfAdditionalFieldsJson != -1) {
      _entity.setSummary(cursor.getString(_cursorIndexOfAdditionalFieldsJson));
    }
    if (_cursorIndexOfMaritalStatus != -1) {
      _entity.setNotes(cursor.getString(_cursorIndexOfMaritalStatus));
    }
    if (_cursorIndexOfReligion != -1) {
      _entity.setRemarks(cursor.getString(_cursorIndexOfReligion));
    }
    if (_cursorIndexOfHobby != -1) {
      _entity.setCategory(cursor.getString(_cursorIndexOfHobby));
    }
    if (_cursorIndexOfYearlyBusinessCapacity != -1) {
      final Double _tmpYearlyBusinessCapacity;
      if (cursor.isNull(_cursorIndexOfYearlyBusinessCapacity)) {
        _tmpYearlyBusinessCapacity = null;
      } else {
        _tmpYearlyBusinessCapacity = cursor.getDouble(_cursorIndexOfYearlyBusinessCapacity);
      }
      _entity.setScore(_tmpYearlyBusinessCapacity);
    }
    if (_cursorIndexOfAddress != -1) {
      _entity.setReference(cursor.getString(_cursorIndexOfAddress));
    }
    return _entity;
  }
}
