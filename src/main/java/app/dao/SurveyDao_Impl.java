package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.DateConverter;
import app.distribution.RouteVisit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of SurveyDao for the surveys table: one-row upsert, deletes, and the
 * LiveData reads newest first.
 */
public final class SurveyDao_Impl extends SurveyDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<RouteVisit> insertionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  private final SharedSQLiteStatement deleteByIdStatement;

  public SurveyDao_Impl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<RouteVisit>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `surveys` (`__id`,`guid`,`createdAt`,`name`,`chemistId`,`chemistName`,`siteId`,`siteName`,`doctorId`,`doctorName`,`employeeId`,`employeeName`,`detailsJson`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final RouteVisit value) {
        if (value.getRowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRowId());
        }
        if (value.getGuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGuid());
        }
        final Long _tmp_3 = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_3);
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getChemistId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getChemistId());
        }
        if (value.getChemistName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChemistName());
        }
        if (value.getSiteId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getSiteId());
        }
        if (value.getSiteName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSiteName());
        }
        if (value.getDoctorId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getDoctorId());
        }
        if (value.getDoctorName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDoctorName());
        }
        if (value.getEmployeeId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getEmployeeId());
        }
        if (value.getEmployeeName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEmployeeName());
        }
        if (value.getDetailsJson() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDetailsJson());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM surveys";
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM surveys where __id == ?";
      }
    };
  }

  @Override
  public void insertImage(final RouteVisit image) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(image);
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
  public LiveData<List<RouteVisit>> getAllImages() {
    final String _sql = "SELECT * FROM surveys ORDER BY __id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[] {"surveys"}, false, new Callable<List<RouteVisit>>() {
      @Override
      public List<RouteVisit> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<RouteVisit> _result = new ArrayList<RouteVisit>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readSurvey(_cursor));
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
  public LiveData<List<RouteVisit>> getUnsavedImages() {
    final String _sql = "SELECT * FROM surveys WHERE chemistId IS NOT NULL ORDER BY __id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[] {"surveys"}, false, new Callable<List<RouteVisit>>() {
      @Override
      public List<RouteVisit> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<RouteVisit> _result = new ArrayList<RouteVisit>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readSurvey(_cursor));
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
  public LiveData<List<RouteVisit>> getSavedImages() {
    final String _sql = "SELECT * FROM surveys WHERE doctorId IS NOT NULL ORDER BY __id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[] {"surveys"}, false, new Callable<List<RouteVisit>>() {
      @Override
      public List<RouteVisit> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<RouteVisit> _result = new ArrayList<RouteVisit>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readSurvey(_cursor));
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
  public LiveData<List<RouteVisit>> getImagesFromApp() {
    final String _sql = "SELECT * FROM surveys WHERE employeeId IS NOT NULL ORDER BY __id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[] {"surveys"}, false, new Callable<List<RouteVisit>>() {
      @Override
      public List<RouteVisit> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<RouteVisit> _result = new ArrayList<RouteVisit>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readSurvey(_cursor));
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
  public LiveData<List<RouteVisit>> getImagesByStatus() {
    final String _sql = "SELECT * FROM surveys WHERE siteId IS NOT NULL ORDER BY __id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[] {"surveys"}, false, new Callable<List<RouteVisit>>() {
      @Override
      public List<RouteVisit> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<RouteVisit> _result = new ArrayList<RouteVisit>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readSurvey(_cursor));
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

  private RouteVisit readSurvey(final Cursor cursor) {
    final int _cursorIndexOfRowId = cursor.getColumnIndex("__id");
    final int _cursorIndexOfGuid = cursor.getColumnIndex("guid");
    final int _cursorIndexOfCreatedAt = cursor.getColumnIndex("createdAt");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfChemistId = cursor.getColumnIndex("chemistId");
    final int _cursorIndexOfChemistName = cursor.getColumnIndex("chemistName");
    final int _cursorIndexOfSiteId = cursor.getColumnIndex("siteId");
    final int _cursorIndexOfSiteName = cursor.getColumnIndex("siteName");
    final int _cursorIndexOfDoctorId = cursor.getColumnIndex("doctorId");
    final int _cursorIndexOfDoctorName = cursor.getColumnIndex("doctorName");
    final int _cursorIndexOfEmployeeId = cursor.getColumnIndex("employeeId");
    final int _cursorIndexOfEmployeeName = cursor.getColumnIndex("employeeName");
    final int _cursorIndexOfDetailsJson = cursor.getColumnIndex("detailsJson");
    final RouteVisit _entity = new RouteVisit();
    if (_cursorIndexOfRowId != -1) {
      final Long _tmpRowId;
      if (cursor.isNull(_cursorIndexOfRowId)) {
        _tmpRowId = null;
      } else {
        _tmpRowId = cursor.getLong(_cursorIndexOfRowId);
      }
      _entity.setRowId(_tmpRowId);
    }
    if (_cursorIndexOfGuid != -1) {
      _entity.setGuid(cursor.getString(_cursorIndexOfGuid));
    }
    if (_cursorIndexOfCreatedAt != -1) {
      final Long _tmpCreatedAt;
      if (cursor.isNull(_cursorIndexOfCreatedAt)) {
        _tmpCreatedAt = null;
      } else {
        _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
      }
      _entity.setCreatedAt(DateConverter.toCalendar(_tmpCreatedAt));
    }
    if (_cursorIndexOfName != -1) {
      _entity.setName(cursor.getString(_cursorIndexOfName));
    }
    if (_cursorIndexOfChemistId != -1) {
      final Long _tmpChemistId;
      if (cursor.isNull(_cursorIndexOfChemistId)) {
        _tmpChemistId = null;
      } else {
        _tmpChemistId = cursor.getLong(_cursorIndexOfChemistId);
      }
      _entity.setChemistId(_tmpChemistId);
    }
    if (_cursorIndexOfChemistName != -1) {
      _entity.setChemistName(cursor.getString(_cursorIndexOfChemistName));
    }
    if (_cursorIndexOfSiteId != -1) {
      final Long _tmpSiteId;
      if (cursor.isNull(_cursorIndexOfSiteId)) {
        _tmpSiteId = null;
      } else {
        _tmpSiteId = cursor.getLong(_cursorIndexOfSiteId);
      }
      _entity.setSiteId(_tmpSiteId);
    }
    if (_cursorIndexOfSiteName != -1) {
      _entity.setSiteName(cursor.getString(_cursorIndexOfSiteName));
    }
    if (_cursorIndexOfDoctorId != -1) {
      final Long _tmpDoctorId;
      if (cursor.isNull(_cursorIndexOfDoctorId)) {
        _tmpDoctorId = null;
      } else {
        _tmpDoctorId = cursor.getLong(_cursorIndexOfDoctorId);
      }
      _entity.setDoctorId(_tmpDoctorId);
    }
    if (_cursorIndexOfDoctorName != -1) {
      _entity.setDoctorName(cursor.getString(_cursorIndexOfDoctorName));
    }
    if (_cursorIndexOfEmployeeId != -1) {
      final Long _tmpEmployeeId;
      if (cursor.isNull(_cursorIndexOfEmployeeId)) {
        _tmpEmployeeId = null;
      } else {
        _tmpEmployeeId = cursor.getLong(_cursorIndexOfEmployeeId);
      }
      _entity.setEmployeeId(_tmpEmployeeId);
    }
    if (_cursorIndexOfEmployeeName != -1) {
      _entity.setEmployeeName(cursor.getString(_cursorIndexOfEmployeeName));
    }
    if (_cursorIndexOfDetailsJson != -1) {
      _entity.setDetailsJson(cursor.getString(_cursorIndexOfDetailsJson));
    }
    return _entity;
  }
}
