/*
 * Stores and reads CatalogRecord rows in the chambers table through Room. Each write runs in its
 * own transaction: the insertion adapter upserts whole lists, two shared delete statements clear
 * either the table or one doctorId, and deleteByIds builds a fresh IN statement for each call.
 * Each read returns LiveData whose callable reruns its bound query whenever the chambers table is
 * invalidated. readCursor turns every row into a CatalogRecord, so the column-to-property mapping
 * in bind and readCursor must stay in step.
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

import app.distribution.CatalogRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChamberDao_Impl extends ChamberDao {
  private final RoomDatabase database;

  /**
   * Holds one compiled INSERT for the life of this object and binds one record at a time into it.
   */
  private final EntityInsertionAdapter<CatalogRecord> insertionAdapter;

  /**
   * The shared statements are reused across calls, and each acquire is paired with a release in a
   * finally block below.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  private final SharedSQLiteStatement deleteByDoctorIdStatement;

  public ChamberDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<CatalogRecord>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that collides with an existing key replace that row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `chambers` (`__id`,`id`,`doctorId`,`chamberTypeId`,`chamberTypeName`,`name`,`address`,`phone`,`practiceDayCount`,`remarks`,`latitude`,`longitude`,`image`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind positions are 1-based and follow the column list above. Record id goes to __id,
      // parent id to id, owner id to doctorId, sequence to chamberTypeId, code to chamberTypeName,
      // and so on through caption to image. A null property binds SQL NULL rather than 0 or an
      // empty string.
      @Override
      public void bind(SupportSQLiteStatement statement, CatalogRecord value) {
        if (value.getRecordId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getRecordId());
        }
        if (value.getParentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getParentId());
        }
        if (value.getOwnerId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getOwnerId());
        }
        if (value.getSequence() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getSequence());
        }
        if (value.getCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getCode());
        }
        if (value.getSummary() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getSummary());
        }
        if (value.getHeadline() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getHeadline());
        }
        if (value.getFootnote() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getFootnote());
        }
        if (value.getPageCount() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, value.getPageCount());
        }
        if (value.getLanguage() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getLanguage());
        }
        // Rating and weight are doubles and are stored in the latitude and longitude columns.
        if (value.getRating() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, value.getRating());
        }
        if (value.getWeight() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, value.getWeight());
        }
        if (value.getCaption() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getCaption());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chambers";
        return _query;
      }
    };
    this.deleteByDoctorIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chambers WHERE doctorId=?";
        return _query;
      }
    };
  }

  /**
   * Builds one CatalogRecord from the row the cursor is on, so callers must move onto a row first.
   * Column indexes are looked up by name on every call. A column absent from the result has index
   * -1 and is skipped, which leaves that property at whatever a new CatalogRecord holds.
   */
  static CatalogRecord readCursor(Cursor cursor) {
    final int _cursorIndexOfRecordId = cursor.getColumnIndex("__id");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfDoctorId = cursor.getColumnIndex("doctorId");
    final int _cursorIndexOfChamberTypeId = cursor.getColumnIndex("chamberTypeId");
    final int _cursorIndexOfChamberTypeName = cursor.getColumnIndex("chamberTypeName");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfAddress = cursor.getColumnIndex("address");
    final int _cursorIndexOfPhone = cursor.getColumnIndex("phone");
    final int _cursorIndexOfPracticeDayCount = cursor.getColumnIndex("practiceDayCount");
    final int _cursorIndexOfRemarks = cursor.getColumnIndex("remarks");
    final int _cursorIndexOfLatitude = cursor.getColumnIndex("latitude");
    final int _cursorIndexOfLongitude = cursor.getColumnIndex("longitude");
    final int _cursorIndexOfImage = cursor.getColumnIndex("image");
    final CatalogRecord _item = new CatalogRecord();
    // Numeric columns are checked with isNull first because Cursor.getLong returns 0 for NULL,
    // which would turn a missing id into 0.
    if (_cursorIndexOfRecordId != -1) {
      _item.setRecordId(cursor.isNull(_cursorIndexOfRecordId) ? null : cursor.getLong(_cursorIndexOfRecordId));
    }
    if (_cursorIndexOfId != -1) {
      _item.setParentId(cursor.isNull(_cursorIndexOfId) ? null : cursor.getLong(_cursorIndexOfId));
    }
    if (_cursorIndexOfDoctorId != -1) {
      _item.setOwnerId(cursor.isNull(_cursorIndexOfDoctorId) ? null : cursor.getLong(_cursorIndexOfDoctorId));
    }
    if (_cursorIndexOfChamberTypeId != -1) {
      _item.setSequence(cursor.isNull(_cursorIndexOfChamberTypeId) ? null : cursor.getLong(_cursorIndexOfChamberTypeId));
    }
    if (_cursorIndexOfChamberTypeName != -1) {
      _item.setCode(cursor.getString(_cursorIndexOfChamberTypeName));
    }
    if (_cursorIndexOfName != -1) {
      _item.setSummary(cursor.getString(_cursorIndexOfName));
    }
    if (_cursorIndexOfAddress != -1) {
      _item.setHeadline(cursor.getString(_cursorIndexOfAddress));
    }
    if (_cursorIndexOfPhone != -1) {
      _item.setFootnote(cursor.getString(_cursorIndexOfPhone));
    }
    if (_cursorIndexOfPracticeDayCount != -1) {
      // This column is read with getInt, while the id-like columns above use getLong.
      _item.setPageCount(cursor.isNull(_cursorIndexOfPracticeDayCount) ? null : cursor.getInt(_cursorIndexOfPracticeDayCount));
    }
    if (_cursorIndexOfRemarks != -1) {
      _item.setLanguage(cursor.getString(_cursorIndexOfRemarks));
    }
    if (_cursorIndexOfLatitude != -1) {
      _item.setRating(cursor.isNull(_cursorIndexOfLatitude) ? null : cursor.getDouble(_cursorIndexOfLatitude));
    }
    if (_cursorIndexOfLongitude != -1) {
      _item.setWeight(cursor.isNull(_cursorIndexOfLongitude) ? null : cursor.getDouble(_cursorIndexOfLongitude));
    }
    if (_cursorIndexOfImage != -1) {
      _item.setCaption(cursor.getString(_cursorIndexOfImage));
    }
    return _item;
  }

  @Override
  public void deleteById(final Long doctorId) {
    // Room's guard that stops this blocking write from running inside a suspending Room
    // transaction.
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteByDoctorIdStatement.acquire();
    // A null doctorId binds NULL, and doctorId=NULL matches no row in SQL, so the call then
    // deletes nothing.
    if (doctorId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, doctorId);
    }
    // Marking the transaction successful lets the delete commit at endTransaction. If an exception
    // skips setTransactionSuccessful, the delete is rolled back.
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // Releasing in finally returns the shared statement even when the delete throws, so the next
      // caller can reuse it.
      this.deleteByDoctorIdStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // Uses the same acquire, run and release steps as deleteById, but with no parameter, so every
    // chambers row is removed.
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void replaceByParent(final Long doctorId, final List<CatalogRecord> records) {
    // Wraps the inherited method in one transaction so that all of its writes commit together or
    // none do. The inner methods' own begin and end calls nest inside this one, and they commit
    // only when this outer transaction ends successfully.
    this.database.beginTransaction();
    try {
      super.replaceByParent(doctorId, records);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteByIds(final List<Long> doctorIds) {
    this.database.assertNotSuspendingTransaction();
    // The SQL is built per call because the placeholder count depends on the list. For ids [4, 9,
    // 12] it becomes DELETE FROM chambers WHERE doctorId IN(?,?,?).
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM chambers WHERE doctorId IN(");
    // A null list throws here before any statement is compiled.
    final int _inputSize = doctorIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // A new statement is compiled each call, not a shared one, since its text changes with the
    // list size.
    final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
    // Each id binds to the next 1-based placeholder in list order. A null element binds NULL,
    // which no doctorId equals.
    int _argIndex = 1;
    for (Long _item : doctorIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public LiveData<CatalogRecord> getById(final Long doctorId) {
    // Filters on the id column, which readCursor reads back as parentId, and compares the argument
    // against that column.
    final String _sql = "SELECT * FROM chambers WHERE id=?";
    // The pooled query is sized for one argument and stays bound for the life of the LiveData,
    // since the callable reruns it after each change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (doctorId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, doctorId);
    }
    // The callable runs on Room's query executor when the LiveData becomes active, and again each
    // time a write invalidates chambers. The false argument means the query is not wrapped in a
    // transaction.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"chambers"}, false, new Callable<CatalogRecord>() {
      @Override
      public CatalogRecord call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Only the first row is read, and when nothing matches the LiveData emits null.
          if (_cursor.moveToFirst()) {
            return readCursor(_cursor);
          } else {
            return null;
          }
        } finally {
          // Closing in finally frees the cursor on every run, including when readCursor throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to the pool only when the callable is garbage-collected,
        // because it must outlive every run.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<CatalogRecord>> getByParent(final Long doctorId) {
    final String _sql = "SELECT * FROM chambers WHERE doctorId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (doctorId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, doctorId);
    }
    return this.database.getInvalidationTracker().createLiveData(new String[] {"chambers"}, false, new Callable<List<CatalogRecord>>() {
      @Override
      public List<CatalogRecord> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // The list is presized to the row count, so a doctorId with no rows yields an empty
          // list, never null.
          final List<CatalogRecord> _result = new ArrayList<CatalogRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CatalogRecord _item;
            _item = readCursor(_cursor);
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
  public LiveData<Integer> countByParent(final Long doctorId) {
    // COUNT(*) always returns one row. For example, three chambers with doctorId 7 emit 3, and an
    // unknown id emits 0.
    final String _sql = "SELECT COUNT(*) FROM chambers WHERE doctorId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (doctorId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, doctorId);
    }
    return this.database.getInvalidationTracker().createLiveData(new String[] {"chambers"}, false, new Callable<Integer>() {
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
  public void insertAll(final List<CatalogRecord> entries) {
    // The adapter runs its INSERT once per element inside this single transaction, so a failure
    // partway rolls back every earlier row of the list. An empty list commits with no change.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(entries);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
