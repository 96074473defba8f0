/*
 * Implements OrderDao for the orders table, storing each CustomerVisitPlan as a sixteen-column
 * row. The Calendar fields createdAt, deliveryDate and collectionDate pass through
 * DateConverter.toTimestamp on the way in and DateConverter.toCalendar on the way out, so they are
 * stored as longs. insert and deleteById each run in their own transaction. findAll returns
 * LiveData that re-queries the whole table, newest __id first, whenever orders is invalidated.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.distribution.CustomerVisitPlan;
import app.converter.DateConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;

/**
 * Concrete OrderDao; all of its statements run against the RoomDatabase passed to the constructor.
 */
public final class OrderDaoImpl extends OrderDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE adapter, used for one CustomerVisitPlan per insert call.
   */
  private final EntityInsertionAdapter<CustomerVisitPlan> __insertionAdapterOfOrder;

  /**
   * Shared delete keyed by __id, acquired and released inside deleteById.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public OrderDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrder = new EntityInsertionAdapter<CustomerVisitPlan>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders in column order; bind() fills indexes 1 to 16, and mapOrder reads
        // the same columns back by name.
        return "INSERT OR REPLACE INTO `orders` (`__id`,`guid`,`createdAt`,`chemistId`,`chemistName`,`marketId`,`detailsJson`,`adjustment`,`total`,`campaignList`,`deliveryDate`,`paymentType`,`collectionDate`,`latitude`,`longitude`,`comment`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
            public void bind(final SupportSQLiteStatement stmt,
          final CustomerVisitPlan value) {
        // Pairing: 2 guid from getGuid, 3 createdAt from getCreatedAt, 4 chemistId from
        // getChemistId, 5 chemistName from getChemistName, 6 marketId from getMarketId, 7
        // detailsJson from getDetailsJson, 8 adjustment from getAdjustment, 9 total from
        // getTotal, 10 campaignList from getCampaignList, 11 deliveryDate from getDeliveryDate, 12
        // paymentType from getPaymentType, 13 collectionDate from getCollectionDate, 14 latitude
        // from getLatitude, 15 longitude from getLongitude, 16 comment from getComment.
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
        // If toTimestamp yields null, index 3 binds NULL; otherwise it binds the long value.
        final Long _tmp = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getChemistId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getChemistId());
        }
        if (value.getChemistName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChemistName());
        }
        if (value.getMarketId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getMarketId());
        }
        if (value.getDetailsJson() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDetailsJson());
        }
        if (value.getAdjustment() == null) {
          // Indexes 8, 9, 14 and 15 carry Double values and bind through bindDouble. mapOrder reads
          // them back with getDouble.
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getAdjustment());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getTotal());
        }
        if (value.getCampaignList() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCampaignList());
        }
        // deliveryDate here and collectionDate below use the same conversion as createdAt, at
        // indexes 11 and 13.
        final Long _tmp_1 = DateConverter.toTimestamp(value.getDeliveryDate());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        if (value.getPaymentType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPaymentType());
        }
        final Long _tmp_2 = DateConverter.toTimestamp(value.getCollectionDate());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getLongitude());
        }
        if (value.getComment() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getComment());
        }
      }
    };
    // The clear-all statement is created but not kept
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM orders";
        return _query;
      }
    };
    // One placeholder for the __id, rebound by each deleteById call.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM orders where __id == ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CustomerVisitPlan order) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    // setTransactionSuccessful() is reached only when insert(order) returns without throwing;
    // endTransaction() in finally runs either way.
    try {
      // With INSERT OR REPLACE, an order that conflicts with an existing row replaces it, and
      // findAll observers see the change after the commit.
      this.__insertionAdapterOfOrder.insert(order);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteById(final Long id) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteById.acquire();
    // A null id binds NULL, and since __id == NULL is never true, nothing is deleted.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, id);
    }
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      // Runs after endTransaction(), whether or not executeUpdateDelete() throws.
      this.__preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public LiveData<List<CustomerVisitPlan>> findAll() {
    // The query takes no arguments, so it is acquired with zero slots and needs no binding.
    final String _sql = "SELECT * FROM orders ORDER BY __id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes only orders; any commit that writes orders, including insert and deleteById here,
    // triggers a re-run that rebuilds the entire list.
    return this.__db.getInvalidationTracker().createLiveData(new String[] {"orders"}, false, new Callable<List<CustomerVisitPlan>>() {
      @Override
      public List<CustomerVisitPlan> call() throws Exception {
        final Cursor _cursor = DBUtil.query(OrderDaoImpl.this.__db, _statement, false, null);
        try {
          // Rows arrive in descending __id order: __id values 3, 7 and 5 give a list ordered 7, 5,
          // 3. An empty table gives an empty list.
          final List<CustomerVisitPlan> _result = new ArrayList<CustomerVisitPlan>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomerVisitPlan _item;
            _item = mapOrder(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released on finalize because the same query object serves every re-run.
        _statement.release();
      }
    });
  }

  /**
   * Fills a CustomerVisitPlan from the current row by column name. Absent columns leave their
   * setter uncalled, NULL numbers become null, and the three date columns go through
   * DateConverter.toCalendar.
   */
  private CustomerVisitPlan mapOrder(final Cursor cursor) {
    final int _cursorIndexOfRowId = cursor.getColumnIndex("__id");
    final int _cursorIndexOfCode = cursor.getColumnIndex("guid");
    final int _cursorIndexOfStartDate = cursor.getColumnIndex("createdAt");
    final int _cursorIndexOfRouteId = cursor.getColumnIndex("chemistId");
    final int _cursorIndexOfRouteName = cursor.getColumnIndex("chemistName");
    final int _cursorIndexOfCustomerId = cursor.getColumnIndex("marketId");
    final int _cursorIndexOfCustomerCode = cursor.getColumnIndex("detailsJson");
    // adjustment and total feed setAdjustment and setTotal, while the latitude and longitude
    // columns feed setLatitude and setLongitude, mirroring the insert.
    final int _cursorIndexOfLatitude = cursor.getColumnIndex("adjustment");
    final int _cursorIndexOfLongitude = cursor.getColumnIndex("total");
    final int _cursorIndexOfAddress = cursor.getColumnIndex("campaignList");
    final int _cursorIndexOfEndDate = cursor.getColumnIndex("deliveryDate");
    final int _cursorIndexOfPhone = cursor.getColumnIndex("paymentType");
    final int _cursorIndexOfLastVisit = cursor.getColumnIndex("collectionDate");
    final int _cursorIndexOfMinAmount = cursor.getColumnIndex("latitude");
    final int _cursorIndexOfMaxAmount = cursor.getColumnIndex("longitude");
    final int _cursorIndexOfNotes = cursor.getColumnIndex("comment");
    final CustomerVisitPlan item = new CustomerVisitPlan();
    if (_cursorIndexOfRowId != -1) {
      final Long _tmpRowId;
      if (cursor.isNull(_cursorIndexOfRowId)) {
        _tmpRowId = null;
      } else {
        _tmpRowId = cursor.getLong(_cursorIndexOfRowId);
      }
      item.setRowId(_tmpRowId);
    }
    if (_cursorIndexOfCode != -1) {
      final String _tmpCode;
      _tmpCode = cursor.getString(_cursorIndexOfCode);
      item.setGuid(_tmpCode);
    }
    if (_cursorIndexOfStartDate != -1) {
      final Long _tmp;
      if (cursor.isNull(_cursorIndexOfStartDate)) {
        _tmp = null;
      } else {
        _tmp = cursor.getLong(_cursorIndexOfStartDate);
      }
      // A NULL createdAt reaches DateConverter.toCalendar as null.
      item.setCreatedAt(DateConverter.toCalendar(_tmp));
    }
    if (_cursorIndexOfRouteId != -1) {
      final Long _tmpRouteId;
      if (cursor.isNull(_cursorIndexOfRouteId)) {
        _tmpRouteId = null;
      } else {
        _tmpRouteId = cursor.getLong(_cursorIndexOfRouteId);
      }
      item.setChemistId(_tmpRouteId);
    }
    if (_cursorIndexOfRouteName != -1) {
      final String _tmpRouteName;
      _tmpRouteName = cursor.getString(_cursorIndexOfRouteName);
      item.setChemistName(_tmpRouteName);
    }
    if (_cursorIndexOfCustomerId != -1) {
      final Long _tmpCustomerId;
      if (cursor.isNull(_cursorIndexOfCustomerId)) {
        _tmpCustomerId = null;
      } else {
        _tmpCustomerId = cursor.getLong(_cursorIndexOfCustomerId);
      }
      item.setMarketId(_tmpCustomerId);
    }
    if (_cursorIndexOfCustomerCode != -1) {
      final String _tmpCustomerCode;
      _tmpCustomerCode = cursor.getString(_cursorIndexOfCustomerCode);
      item.setDetailsJson(_tmpCustomerCode);
    }
    if (_cursorIndexOfLatitude != -1) {
      final Double _tmpLatitude;
      if (cursor.isNull(_cursorIndexOfLatitude)) {
        _tmpLatitude = null;
      } else {
        _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
      }
      item.setAdjustment(_tmpLatitude);
    }
    if (_cursorIndexOfLongitude != -1) {
      final Double _tmpLongitude;
      if (cursor.isNull(_cursorIndexOfLongitude)) {
        _tmpLongitude = null;
      } else {
        _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
      }
      item.setTotal(_tmpLongitude);
    }
    if (_cursorIndexOfAddress != -1) {
      final String _tmpAddress;
      _tmpAddress = cursor.getString(_cursorIndexOfAddress);
      item.setCampaignList(_tmpAddress);
    }
    if (_cursorIndexOfEndDate != -1) {
      final Long _tmp_1;
      if (cursor.isNull(_cursorIndexOfEndDate)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getLong(_cursorIndexOfEndDate);
      }
      item.setDeliveryDate(DateConverter.toCalendar(_tmp_1));
    }
    if (_cursorIndexOfPhone != -1) {
      final String _tmpPhone;
      _tmpPhone = cursor.getString(_cursorIndexOfPhone);
      item.setPaymentType(_tmpPhone);
    }
    if (_cursorIndexOfLastVisit != -1) {
      final Long _tmp_2;
      if (cursor.isNull(_cursorIndexOfLastVisit)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getLong(_cursorIndexOfLastVisit);
      }
      item.setCollectionDate(DateConverter.toCalendar(_tmp_2));
    }
    if (_cursorIndexOfMinAmount != -1) {
      final Double _tmpMinAmount;
      if (cursor.isNull(_cursorIndexOfMinAmount)) {
        _tmpMinAmount = null;
      } else {
        _tmpMinAmount = cursor.getDouble(_cursorIndexOfMinAmount);
      }
      item.setLatitude(_tmpMinAmount);
    }
    if (_cursorIndexOfMaxAmount != -1) {
      final Double _tmpMaxAmount;
      if (cursor.isNull(_cursorIndexOfMaxAmount)) {
        _tmpMaxAmount = null;
      } else {
        _tmpMaxAmount = cursor.getDouble(_cursorIndexOfMaxAmount);
      }
      item.setLongitude(_tmpMaxAmount);
    }
    if (_cursorIndexOfNotes != -1) {
      final String _tmpNotes;
      _tmpNotes = cursor.getString(_cursorIndexOfNotes);
      item.setComment(_tmpNotes);
    }
    return item;
  }
}
