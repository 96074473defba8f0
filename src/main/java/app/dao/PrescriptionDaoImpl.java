/*
 * Persists ProductCatalogItem objects in the `prescriptions` SQLite table through a Room database
 * and reads them back. The constructor prepares the statement holders: an insert adapter that maps
 * 25 item properties onto 25 columns, and a shared statement that deletes one row by `__id`.
 * insert and deleteById each run their single statement inside a transaction of their own. getAll
 * returns LiveData that re-runs a `SELECT *` and rebuilds every item from the cursor whenever Room
 * reports a change to `prescriptions`. Writer and reader must agree on column names, because the
 * reader finds each column by name.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.DateConverter;
import app.distribution.ProductCatalogItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds only final references set in the constructor, so callers share no mutable state through an
 * instance; coordination between calls goes through the database's transactions.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PrescriptionDaoImpl implements PrescriptionDao {
    // Room database that owns the connection; every method below opens and closes its transactions
    // on it, and getAll registers with its invalidation tracker.
    private final RoomDatabase database;

    // Holds the compiled INSERT OR REPLACE statement and reuses it; its bind callback copies one
    // item into the 25 placeholders each time insert runs.
    private final EntityInsertionAdapter<ProductCatalogItem> insertAdapter;

    // Pooled DELETE by `__id`; acquire() hands out the compiled statement and release() must
    // return it, which deleteById does in its finally block.
    private final SharedSQLiteStatement deleteByIdStatement;

    // Only stores the database and creates statement holders; Room's holders compile their SQL
    // when first acquired, so no statement runs against the database here.
    public PrescriptionDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<ProductCatalogItem>(database) {
            @Override
            public String createQuery() {
                // Placeholder n fills the nth column in this list, so bind below must keep the
                // same order. For example, index 2 is `guid` and receives getGuid(), and
                // index 25 is `multipleRxProductListJson` and receives
                // getMultipleRxProductListJson(). Reordering only one side writes values into the
                // wrong columns without any error. OR REPLACE removes an existing row that clashes
                // on a unique key before inserting, so a repeat insert overwrites instead of
                // failing.
                return "INSERT OR REPLACE INTO `prescriptions` (`__id`,`guid`,`calendar`,`doctorId`,`doctorName`,`chamberId`,`chamberName`,`instituteId`,`instituteName`,`instituteDepartmentId`,`instituteDepartmentName`,`instituteChamberType`,`marketId`,`marketName`,`prescriptionTypeId`,`prescriptionTypeName`,`imageId`,`imagePath`,`thumbnailImagePath`,`imageSavedFromApp`,`productIdList`,`competitorProductIdList`,`latitude`,`longitude`,`multipleRxProductListJson`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Each getter returns a boxed value that may be null, so every column gets an explicit
            // branch: null becomes SQL NULL, anything else is bound with the setter matching its
            // type (long, string or double).
            @Override
            public void bind(SupportSQLiteStatement stmt, ProductCatalogItem value) {
                // A null row id binds NULL; when `__id` is an INTEGER PRIMARY KEY, SQLite then
                // picks a fresh row id, so new items can be inserted without one.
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
                final Long _tmp;
                // The Calendar is stored as the Long that DateConverter.toTimestamp returns;
                // getAll turns it back with DateConverter.toCalendar, so both directions must keep
                // using the same converter pair.
                _tmp = DateConverter.toTimestamp(value.getCalendar());
                // A null Long from the converter leaves `calendar` NULL, and getAll's descending
                // order then places that row after every dated row.
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
                // Id-like properties are bound with bindLong, which getAll reads back with getLong
                // after an isNull check; names go through bindString and come back with getString.
                if (value.getDoctorId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getDoctorId());
                }
                if (value.getDoctorName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDoctorName());
                }
                if (value.getChamberId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getChamberId());
                }
                if (value.getChamberName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getChamberName());
                }
                if (value.getInstituteId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getInstituteId());
                }
                if (value.getInstituteName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getInstituteName());
                }
                if (value.getInstituteDepartmentId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getInstituteDepartmentId());
                }
                if (value.getInstituteDepartmentName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getInstituteDepartmentName());
                }
                if (value.getInstituteChamberType() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getInstituteChamberType());
                }
                if (value.getMarketId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getMarketId());
                }
                if (value.getMarketName() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getMarketName());
                }
                if (value.getPrescriptionTypeId() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getPrescriptionTypeId());
                }
                if (value.getPrescriptionTypeName() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getPrescriptionTypeName());
                }
                if (value.getImageId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.getImageId());
                }
                if (value.getImagePath() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getImagePath());
                }
                if (value.getThumbnailImagePath() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getThumbnailImagePath());
                }
                // SQLite has no boolean type, so the nullable Boolean is first mapped to an
                // Integer: true becomes 1, false becomes 0, and null stays null so the column can
                // hold NULL as a third state.
                final Integer _tmp_1;
                if (value.getImageSavedFromApp() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.getImageSavedFromApp() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, _tmp_1);
                }
                if (value.getProductIdList() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getProductIdList());
                }
                if (value.getCompetitorProductIdList() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getCompetitorProductIdList());
                }
                // Coordinates are bound as doubles; getAll reads them with getDouble, and a
                // missing coordinate stays distinct from 0.0 only because of the isNull check
                // there.
                if (value.getLatitude() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindDouble(23, value.getLatitude());
                }
                if (value.getLongitude() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindDouble(24, value.getLongitude());
                }
                // The string is stored exactly as given; nothing here parses it or checks that it
                // is JSON.
                if (value.getMultipleRxProductListJson() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getMultipleRxProductListJson());
                }
            }
        };
        // Created but not kept; no method of this DAO uses it.
        new EntityDeletionOrUpdateAdapter<ProductCatalogItem>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `prescriptions` SET `__id` = ?,`guid` = ?,`calendar` = ?,`doctorId` = ?,`doctorName` = ?,`chamberId` = ?,`chamberName` = ?,`instituteId` = ?,`instituteName` = ?,`instituteDepartmentId` = ?,`instituteDepartmentName` = ?,`instituteChamberType` = ?,`marketId` = ?,`marketName` = ?,`prescriptionTypeId` = ?,`prescriptionTypeName` = ?,`imageId` = ?,`imagePath` = ?,`thumbnailImagePath` = ?,`imageSavedFromApp` = ?,`productIdList` = ?,`competitorProductIdList` = ?,`latitude` = ?,`longitude` = ?,`multipleRxProductListJson` = ? WHERE `__id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ProductCatalogItem value) {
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
                final Long _tmp;
                _tmp = DateConverter.toTimestamp(value.getCalendar());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
                if (value.getDoctorId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getDoctorId());
                }
                if (value.getDoctorName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDoctorName());
                }
                if (value.getChamberId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getChamberId());
                }
                if (value.getChamberName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getChamberName());
                }
                if (value.getInstituteId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getInstituteId());
                }
                if (value.getInstituteName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getInstituteName());
                }
                if (value.getInstituteDepartmentId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getInstituteDepartmentId());
                }
                if (value.getInstituteDepartmentName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getInstituteDepartmentName());
                }
                if (value.getInstituteChamberType() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getInstituteChamberType());
                }
                if (value.getMarketId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getMarketId());
                }
                if (value.getMarketName() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getMarketName());
                }
                if (value.getPrescriptionTypeId() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getPrescriptionTypeId());
                }
                if (value.getPrescriptionTypeName() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getPrescriptionTypeName());
                }
                if (value.getImageId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.getImageId());
                }
                if (value.getImagePath() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getImagePath());
                }
                if (value.getThumbnailImagePath() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getThumbnailImagePath());
                }
                final Integer _tmp_1;
                if (value.getImageSavedFromApp() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.getImageSavedFromApp() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, _tmp_1);
                }
                if (value.getProductIdList() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getProductIdList());
                }
                if (value.getCompetitorProductIdList() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getCompetitorProductIdList());
                }
                if (value.getLatitude() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindDouble(23, value.getLatitude());
                }
                if (value.getLongitude() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindDouble(24, value.getLongitude());
                }
                if (value.getMultipleRxProductListJson() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getMultipleRxProductListJson());
                }
                if (value.getRowId() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindLong(26, value.getRowId());
                }
            }
        };
        // Created but not kept; no method of this DAO uses it.
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM prescriptions";
                return _query;
            }
        };
        // The only delete this DAO exposes; its single placeholder is bound by deleteById.
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // `__id=?` with a bound NULL is never true in SQL, so passing null deletes no
                // rows.
                final String _query = "DELETE FROM prescriptions WHERE __id=?";
                return _query;
            }
        };
    }

    // Wraps the adapter call in an explicit transaction, so the row is committed only after
    // setTransactionSuccessful; if binding or the insert throws, endTransaction rolls it back and
    // the exception reaches the caller.
    @Override
    public void insert(ProductCatalogItem item) {
        // Throws when called from a coroutine context inherited from a suspending Room
        // transaction, before any statement is acquired.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Acquires the pooled INSERT, calls bind above with this item, executes it and
            // releases the statement again.
            insertAdapter.insert(item);
            database.setTransactionSuccessful();
        } finally {
            // Must run on every path: it commits when the transaction was marked successful and
            // otherwise rolls back; skipping it would leave the transaction open on this
            // connection.
            database.endTransaction();
        }
    }

    // The argument is compared with `__id`, the row id that insert writes from getRowId(); when no
    // row matches, the table is left unchanged and no error is raised.
    @Override
    public void deleteById(Long customerId) {
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts and released only in the finally
        // block, so it goes back to its holder even if the delete fails.
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        int _argIndex = 1;
        // Placeholder 1 is the only one; a null id binds NULL, which matches no row.
        if (customerId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, customerId);
        }
        database.beginTransaction();
        try {
            // Returns the number of rows removed, but the count is discarded, so callers cannot
            // tell whether any row matched.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // Both clean-up calls sit in finally: the transaction is ended, committing or rolling
            // back, and the statement is returned to its holder even when the delete throws.
            database.endTransaction();
            deleteByIdStatement.release(_stmt);
        }
    }

    // Returns at once without querying; the query runs on Room's background executor when the
    // LiveData becomes active and again each time a write invalidates `prescriptions`, so
    // observers get a fresh full list after insert or deleteById commits.
    @Override
    public LiveData<List<ProductCatalogItem>> getAll() {
        // Newest first by the stored `calendar` Long: values are compared numerically, so for
        // example 1700 comes before 1500, and rows with a NULL calendar come after all others
        // because SQLite sorts NULL lowest.
        final String _sql = "SELECT * FROM prescriptions ORDER BY calendar DESC";
        // Takes zero bind arguments; the same RoomSQLiteQuery object is reused by every re-run of
        // call() and goes back to Room's pool only in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table array decides what refreshes this LiveData; a query that also read another
        // table would need that table listed here too. The false flag means call() is not wrapped
        // in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"prescriptions"}, false, new Callable<List<ProductCatalogItem>>() {
            @Override
            public List<ProductCatalogItem> call() throws Exception {
                // The false flag skips copying the cursor into memory first, and null passes no
                // cancellation signal; the cursor is read row by row and closed in finally.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Presized to the row count; an empty table yields an empty list, not null.
                    final List<ProductCatalogItem> _result = new ArrayList<ProductCatalogItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        ProductCatalogItem _item;
                        // Columns are located by name, and getColumnIndex returns -1 for a column
                        // the result lacks; each -1 check below then skips that setter and leaves
                        // the property as the no-argument constructor set it. The local names do
                        // not match their columns, so go by the string: for example,
                        // _cursorIndexOfProductName holds the index of `guid`.
                        final int _cursorIndexOfRowId = _cursor.getColumnIndex("__id");
                        final int _cursorIndexOfProductName = _cursor.getColumnIndex("guid");
                        final int _cursorIndexOfCreatedOn = _cursor.getColumnIndex("calendar");
                        final int _cursorIndexOfProductId = _cursor.getColumnIndex("doctorId");
                        final int _cursorIndexOfSku = _cursor.getColumnIndex("doctorName");
                        final int _cursorIndexOfCategoryId = _cursor.getColumnIndex("chamberId");
                        final int _cursorIndexOfCategoryName = _cursor.getColumnIndex("chamberName");
                        final int _cursorIndexOfBrandId = _cursor.getColumnIndex("instituteId");
                        final int _cursorIndexOfBrandName = _cursor.getColumnIndex("instituteName");
                        final int _cursorIndexOfSupplierId = _cursor.getColumnIndex("instituteDepartmentId");
                        final int _cursorIndexOfSupplierName = _cursor.getColumnIndex("instituteDepartmentName");
                        final int _cursorIndexOfBarcode = _cursor.getColumnIndex("instituteChamberType");
                        final int _cursorIndexOfWarehouseId = _cursor.getColumnIndex("marketId");
                        final int _cursorIndexOfWarehouseName = _cursor.getColumnIndex("marketName");
                        final int _cursorIndexOfStockCount = _cursor.getColumnIndex("prescriptionTypeId");
                        final int _cursorIndexOfUnitName = _cursor.getColumnIndex("prescriptionTypeName");
                        final int _cursorIndexOfPriceListId = _cursor.getColumnIndex("imageId");
                        final int _cursorIndexOfPriceListName = _cursor.getColumnIndex("imagePath");
                        final int _cursorIndexOfCurrency = _cursor.getColumnIndex("thumbnailImagePath");
                        final int _cursorIndexOfDiscontinued = _cursor.getColumnIndex("imageSavedFromApp");
                        final int _cursorIndexOfImageUrl = _cursor.getColumnIndex("productIdList");
                        final int _cursorIndexOfDescription = _cursor.getColumnIndex("competitorProductIdList");
                        final int _cursorIndexOfWeightKg = _cursor.getColumnIndex("latitude");
                        final int _cursorIndexOfVolume = _cursor.getColumnIndex("longitude");
                        final int _cursorIndexOfUnitCode = _cursor.getColumnIndex("multipleRxProductListJson");
                        // A fresh item is created for each row, and the list keeps every one, so
                        // later rows never overwrite earlier ones.
                        _item = new ProductCatalogItem();
                        final Long _tmpRowId;
                        if (_cursorIndexOfRowId != -1) {
                            // getLong would return 0 for a NULL column, so isNull is checked first
                            // to keep NULL as a null Long instead of a 0 id.
                            if (_cursor.isNull(_cursorIndexOfRowId)) {
                                _tmpRowId = null;
                            } else {
                                _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
                            }
                            _item.setRowId(_tmpRowId);
                        }
                        if (_cursorIndexOfProductName != -1) {
                            final String _tmpProductName;
                            // String columns need no isNull check because getString already
                            // returns null for SQL NULL.
                            _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
                            _item.setGuid(_tmpProductName);
                        }
                        // Reverses the write in bind: the stored Long is read back, with NULL kept
                        // as null, and then converted to a Calendar.
                        if (_cursorIndexOfCreatedOn != -1) {
                            final Calendar _tmpCreatedOn;
                            final Long _tmp;
                            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getLong(_cursorIndexOfCreatedOn);
                            }
                            // DateConverter.toCalendar is handed null when `calendar` is NULL.
                            _tmpCreatedOn = DateConverter.toCalendar(_tmp);
                            _item.setCalendar(_tmpCreatedOn);
                        }
                        if (_cursorIndexOfProductId != -1) {
                            final Long _tmpProductId;
                            if (_cursor.isNull(_cursorIndexOfProductId)) {
                                _tmpProductId = null;
                            } else {
                                _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
                            }
                            _item.setDoctorId(_tmpProductId);
                        }
                        if (_cursorIndexOfSku != -1) {
                            final String _tmpSku;
                            _tmpSku = _cursor.getString(_cursorIndexOfSku);
                            _item.setDoctorName(_tmpSku);
                        }
                        if (_cursorIndexOfCategoryId != -1) {
                            final Long _tmpCategoryId;
                            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                                _tmpCategoryId = null;
                            } else {
                                _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                            }
                            _item.setChamberId(_tmpCategoryId);
                        }
                        if (_cursorIndexOfCategoryName != -1) {
                            final String _tmpCategoryName;
                            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                            _item.setChamberName(_tmpCategoryName);
                        }
                        if (_cursorIndexOfBrandId != -1) {
                            final Long _tmpBrandId;
                            if (_cursor.isNull(_cursorIndexOfBrandId)) {
                                _tmpBrandId = null;
                            } else {
                                _tmpBrandId = _cursor.getLong(_cursorIndexOfBrandId);
                            }
                            _item.setInstituteId(_tmpBrandId);
                        }
                        if (_cursorIndexOfBrandName != -1) {
                            final String _tmpBrandName;
                            _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
                            _item.setInstituteName(_tmpBrandName);
                        }
                        if (_cursorIndexOfSupplierId != -1) {
                            final Long _tmpSupplierId;
                            if (_cursor.isNull(_cursorIndexOfSupplierId)) {
                                _tmpSupplierId = null;
                            } else {
                                _tmpSupplierId = _cursor.getLong(_cursorIndexOfSupplierId);
                            }
                            _item.setInstituteDepartmentId(_tmpSupplierId);
                        }
                        if (_cursorIndexOfSupplierName != -1) {
                            final String _tmpSupplierName;
                            _tmpSupplierName = _cursor.getString(_cursorIndexOfSupplierName);
                            _item.setInstituteDepartmentName(_tmpSupplierName);
                        }
                        if (_cursorIndexOfBarcode != -1) {
                            final String _tmpBarcode;
                            _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                            _item.setInstituteChamberType(_tmpBarcode);
                        }
                        if (_cursorIndexOfWarehouseId != -1) {
                            final Long _tmpWarehouseId;
                            if (_cursor.isNull(_cursorIndexOfWarehouseId)) {
                                _tmpWarehouseId = null;
                            } else {
                                _tmpWarehouseId = _cursor.getLong(_cursorIndexOfWarehouseId);
                            }
                            _item.setMarketId(_tmpWarehouseId);
                        }
                        if (_cursorIndexOfWarehouseName != -1) {
                            final String _tmpWarehouseName;
                            _tmpWarehouseName = _cursor.getString(_cursorIndexOfWarehouseName);
                            _item.setMarketName(_tmpWarehouseName);
                        }
                        if (_cursorIndexOfStockCount != -1) {
                            final Long _tmpStockCount;
                            if (_cursor.isNull(_cursorIndexOfStockCount)) {
                                _tmpStockCount = null;
                            } else {
                                _tmpStockCount = _cursor.getLong(_cursorIndexOfStockCount);
                            }
                            _item.setPrescriptionTypeId(_tmpStockCount);
                        }
                        if (_cursorIndexOfUnitName != -1) {
                            final String _tmpUnitName;
                            _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
                            _item.setPrescriptionTypeName(_tmpUnitName);
                        }
                        if (_cursorIndexOfPriceListId != -1) {
                            final Long _tmpPriceListId;
                            if (_cursor.isNull(_cursorIndexOfPriceListId)) {
                                _tmpPriceListId = null;
                            } else {
                                _tmpPriceListId = _cursor.getLong(_cursorIndexOfPriceListId);
                            }
                            _item.setImageId(_tmpPriceListId);
                        }
                        if (_cursorIndexOfPriceListName != -1) {
                            final String _tmpPriceListName;
                            _tmpPriceListName = _cursor.getString(_cursorIndexOfPriceListName);
                            _item.setImagePath(_tmpPriceListName);
                        }
                        if (_cursorIndexOfCurrency != -1) {
                            final String _tmpCurrency;
                            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                            _item.setThumbnailImagePath(_tmpCurrency);
                        }
                        // Reads `imageSavedFromApp` back as a nullable Boolean: NULL gives null,
                        // and any non-zero integer counts as true, so both 1 and, for example, 2
                        // become true while 0 becomes false.
                        if (_cursorIndexOfDiscontinued != -1) {
                            final Boolean _tmpDiscontinued;
                            final Integer _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfDiscontinued)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getInt(_cursorIndexOfDiscontinued);
                            }
                            if (_tmp_1 == null) {
                                _tmpDiscontinued = null;
                            } else {
                                _tmpDiscontinued = _tmp_1 != 0;
                            }
                            _item.setImageSavedFromApp(_tmpDiscontinued);
                        }
                        if (_cursorIndexOfImageUrl != -1) {
                            final String _tmpImageUrl;
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                            _item.setProductIdList(_tmpImageUrl);
                        }
                        if (_cursorIndexOfDescription != -1) {
                            final String _tmpDescription;
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            _item.setCompetitorProductIdList(_tmpDescription);
                        }
                        // Latitude and longitude use getDouble after the same isNull check, which
                        // keeps a missing coordinate null rather than 0.0.
                        if (_cursorIndexOfWeightKg != -1) {
                            final Double _tmpWeightKg;
                            if (_cursor.isNull(_cursorIndexOfWeightKg)) {
                                _tmpWeightKg = null;
                            } else {
                                _tmpWeightKg = _cursor.getDouble(_cursorIndexOfWeightKg);
                            }
                            _item.setLatitude(_tmpWeightKg);
                        }
                        if (_cursorIndexOfVolume != -1) {
                            final Double _tmpVolume;
                            if (_cursor.isNull(_cursorIndexOfVolume)) {
                                _tmpVolume = null;
                            } else {
                                _tmpVolume = _cursor.getDouble(_cursorIndexOfVolume);
                            }
                            _item.setLongitude(_tmpVolume);
                        }
                        if (_cursorIndexOfUnitCode != -1) {
                            final String _tmpUnitCode;
                            _tmpUnitCode = _cursor.getString(_cursorIndexOfUnitCode);
                            _item.setMultipleRxProductListJson(_tmpUnitCode);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the cursor even when a getter or setter throws;
                    // the exception then propagates out of call().
                    _cursor.close();
                }
            }

            // Runs when the garbage collector reclaims this callable, which the LiveData holds for
            // as long as it lives; only then is the query object given back to Room's pool,
            // because every re-run of call() reuses it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
