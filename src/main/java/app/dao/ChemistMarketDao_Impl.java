package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.distribution.InvoiceRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of ChemistMarketDao for the chemist_markets table.
 */
public final class ChemistMarketDao_Impl extends ChemistMarketDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<InvoiceRecord> insertionAdapter;

  private final SharedSQLiteStatement deleteByParentIdStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public ChemistMarketDao_Impl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<InvoiceRecord>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `chemist_markets` (`__id`,`id`,`chemistId`,`marketId`,`marketCode`,`marketName`,`effectiveTorbeViaId`,`allMarketIdList`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final InvoiceRecord value) {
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
        if (value.getChemistId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getChemistId());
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
        if (value.getEffectiveTorbeViaId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getEffectiveTorbeViaId());
        }
        if (value.getAllMarketIdList() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAllMarketIdList());
        }
      }
    };
    this.deleteByParentIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM chemist_markets WHERE chemistId = ?";
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM chemist_markets";
      }
    };
  }

  @Override
  public void insertAll(final List<InvoiceRecord> conveyance) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(conveyance);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteByParentId(final Long chemistId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByParentIdStatement.acquire();
    int _argIndex = 1;
    if (chemistId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, chemistId);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByParentIdStatement.release(_stmt);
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
  public void replaceForParent(final Long chemistId, final List<InvoiceRecord> list) {
    database.beginTransaction();
    try {
      super.replaceForParent(chemistId, list);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<InvoiceRecord>> getByParentId(final Long caseNoteId) {
    final String _sql = "SELECT * FROM chemist_markets WHERE chemistId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (caseNoteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, caseNoteId);
    }
    return database.getInvalidationTracker().createLiveData(new String[] {"chemist_markets"}, false, new Callable<List<InvoiceRecord>>() {
      @Override
      public List<InvoiceRecord> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<InvoiceRecord> _result = new ArrayList<InvoiceRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readChemistMarket(_cursor));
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
  public LiveData<List<InvoiceRecord>> getByQuery(final SupportSQLiteQuery query) {
    final SupportSQLiteQuery _internalQuery = query;
    return database.getInvalidationTracker().createLiveData(new String[] {"chemist_markets"}, false, new Callable<List<InvoiceRecord>>() {
      @Override
      public List<InvoiceRecord> call() {
        final Cursor _cursor = DBUtil.query(database, _internalQuery, false, null);
        try {
          final List<InvoiceRecord> _result = new ArrayList<InvoiceRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readChemistMarket(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  private InvoiceRecord readChemistMarket(final Cursor cursor) {
    final int _cursorIndexOfRowId = cursor.getColumnIndex("__id");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfChemistId = cursor.getColumnIndex("chemistId");
    final int _cursorIndexOfMarketId = cursor.getColumnIndex("marketId");
    final int _cursorIndexOfMarketCode = cursor.getColumnIndex("marketCode");
    final int _cursorIndexOfMarketName = cursor.getColumnIndex("marketName");
    final int _cursorIndexOfEffectiveTorbeViaId = cursor.getColumnIndex("effectiveTorbeViaId");
    final int _cursorIndexOfAllMarketIdList = cursor.getColumnIndex("allMarketIdList");
    final InvoiceRecord _entity = new InvoiceRecord();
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
    if (_cursorIndexOfChemistId != -1) {
      final Long _tmpChemistId;
      if (cursor.isNull(_cursorIndexOfChemistId)) {
        _tmpChemistId = null;
      } else {
        _tmpChemistId = cursor.getLong(_cursorIndexOfChemistId);
      }
      _entity.setChemistId(_tmpChemistId);
    }
    if (_cursorIndexOfMarketId != -1) {
      final Long _tmpMarketId;
      if (cursor.isNull(_cursorIndexOfMarketId)) {
        _tmpMarketId = null;
      } else {
        _tmpMarketId = cursor.getLong(_cursorIndexOfMarketId);
      }
      _entity.setMarketId(_tmpMarketId);
    }
    if (_cursorIndexOfMarketCode != -1) {
      _entity.setMarketCode(cursor.getString(_cursorIndexOfMarketCode));
    }
    if (_cursorIndexOfMarketName != -1) {
      _entity.setMarketName(cursor.getString(_cursorIndexOfMarketName));
    }
    if (_cursorIndexOfEffectiveTorbeViaId != -1) {
      final Long _tmpEffectiveTorbeViaId;
      if (cursor.isNull(_cursorIndexOfEffectiveTorbeViaId)) {
        _tmpEffectiveTorbeViaId = null;
      } else {
        _tmpEffectiveTorbeViaId = cursor.getLong(_cursorIndexOfEffectiveTorbeViaId);
      }
      _entity.setEffectiveTorbeViaId(_tmpEffectiveTorbeViaId);
    }
    if (_cursorIndexOfAllMarketIdList != -1) {
      _entity.setAllMarketIdList(cursor.getString(_cursorIndexOfAllMarketIdList));
    }
    return _entity;
  }
}
