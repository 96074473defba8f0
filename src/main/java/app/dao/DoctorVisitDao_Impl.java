package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.distribution.TripRecord;

import app.converter.DateConverter;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the doctor_visits table. Rows are written from and read back into TripRecord objects,
 * with each column paired to one TripRecord property by position.
 */
public final class DoctorVisitDao_Impl extends DoctorVisitDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<TripRecord> insertAdapter;

    private final SharedSQLiteStatement deleteByIdStatement;

    public DoctorVisitDao_Impl(final RoomDatabase _database) {
        this.database = _database;
        this.insertAdapter = new EntityInsertionAdapter<TripRecord>(_database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a row that conflicts on a key is overwritten instead of
                // making the insert fail. The column order here fixes the bind indexes 1 to 23
                // used in bind(), so adding or moving a column means renumbering every bind below.
                return "INSERT OR REPLACE INTO `doctor_visits` (`__id`,`guid`,`doctorId`,`doctorName`,`createdAt`,`visitTypeId`,`shiftId`,`instituteId`,`instituteName`,`marketId`,`chamberId`,`accompanyWithList`,`productBrandList`,`promisedBrandList`,`giftedProductList`,`sampleProductList`,`ppmProductList`,`journalProductList`,`comment`,`latitude`,`longitude`,`giftImage`,`sampleImage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final TripRecord entity) {
                // A null property is bound as SQL NULL through bindNull and is never passed to the
                // typed bind calls. Index 1 is the `__id` column, filled from getRowId; readEntity
                // reads `__id` back into setRowId.
                if (entity.getRowId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getRowId());
                }
                if (entity.getGuid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getGuid());
                }
                if (entity.getDoctorId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getDoctorId());
                }
                if (entity.getDoctorName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDoctorName());
                }
                // The createdAt date is stored as the Long from DateConverter.toTimestamp and read
                // back through DateConverter.toCalendar in readEntity, so the two conversions must
                // stay in step. A null result is stored as NULL.
                final Long _tmp = DateConverter.toTimestamp(entity.getCreatedAt());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp);
                }
                if (entity.getVisitTypeId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getVisitTypeId());
                }
                if (entity.getShiftId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getShiftId());
                }
                if (entity.getInstituteId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entity.getInstituteId());
                }
                if (entity.getInstituteName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getInstituteName());
                }
                if (entity.getMarketId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getMarketId());
                }
                if (entity.getChamberId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getChamberId());
                }
                if (entity.getAccompanyWithList() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getAccompanyWithList());
                }
                if (entity.getProductBrandList() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getProductBrandList());
                }
                if (entity.getPromisedBrandList() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getPromisedBrandList());
                }
                if (entity.getGiftedProductList() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getGiftedProductList());
                }
                if (entity.getSampleProductList() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getSampleProductList());
                }
                if (entity.getPpmProductList() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getPpmProductList());
                }
                if (entity.getJournalProductList() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getJournalProductList());
                }
                if (entity.getComment() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getComment());
                }
                // Indexes 20 and 21 (latitude, longitude) take a floating-point bind through
                // bindDouble; all other non-text columns use bindLong.
                if (entity.getLatitude() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindDouble(20, entity.getLatitude());
                }
                if (entity.getLongitude() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindDouble(21, entity.getLongitude());
                }
                if (entity.getGiftImage() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getGiftImage());
                }
                if (entity.getSampleImage() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getSampleImage());
                }
            }
        };
        // The delete-all statement is created but never kept.
        new SharedSQLiteStatement(_database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM doctor_visits";
                return _query;
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(_database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM doctor_visits where __id == ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final TripRecord visit) {
        // endTransaction() sits in finally, so it runs whether or not the insert throws.
        // setTransactionSuccessful() is reached only after insertAdapter.insert(visit) returns
        // normally.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            this.insertAdapter.insert(visit);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteById(Long id) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = this.deleteByIdStatement.acquire();
        // The id is bound before the try block. A null id is bound as NULL, and `__id == NULL` is
        // never true in SQL, so a null id deletes no rows.
        int _argIndex = 1;
        if (id == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindLong(_argIndex, id);
        }
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // The statement is passed back through release(stmt) after endTransaction() on every
            // path, including when executeUpdateDelete() throws, so the shared statement is not
            // left holding this call's argument.
            database.endTransaction();
            this.deleteByIdStatement.release(stmt);
        }
    }

    @Override
    public LiveData<List<TripRecord>> getAll() {
        // Highest `__id` first. The query takes no arguments, so the count given to
        // RoomSQLiteQuery.acquire is 0.
        final String _sql = "SELECT * FROM doctor_visits ORDER BY __id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"doctor_visits"}, false, new Callable<List<TripRecord>>() {
            @Override
            public List<TripRecord> call() {
                // call can run more than once for the same LiveData. It reuses _statement each
                // time, so _statement must not be released inside call.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // The list is sized from the row count. An empty table gives an empty list,
                    // never null.
                    final List<TripRecord> _result = new ArrayList<TripRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TripRecord _item = readEntity(_cursor);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even if reading a row throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // _statement is released only once the callable itself is collected, because every
                // run of call shares it.
                _statement.release();
            }
        });
    }

    /**
     * Builds one TripRecord from the cursor's current row without moving the cursor. Column
     * indexes are looked up by name on each call, so a SELECT that leaves out some columns still
     * works.
     */
    private TripRecord readEntity(final Cursor cursor) {
        final int _cursorIndexOfId = cursor.getColumnIndex("__id");
        final int _cursorIndexOfGuid = cursor.getColumnIndex("guid");
        final int _cursorIndexOfDoctorId = cursor.getColumnIndex("doctorId");
        final int _cursorIndexOfDoctorName = cursor.getColumnIndex("doctorName");
        final int _cursorIndexOfCreatedAt = cursor.getColumnIndex("createdAt");
        final int _cursorIndexOfVisitTypeId = cursor.getColumnIndex("visitTypeId");
        final int _cursorIndexOfShiftId = cursor.getColumnIndex("shiftId");
        final int _cursorIndexOfInstituteId = cursor.getColumnIndex("instituteId");
        final int _cursorIndexOfInstituteName = cursor.getColumnIndex("instituteName");
        final int _cursorIndexOfMarketId = cursor.getColumnIndex("marketId");
        final int _cursorIndexOfChamberId = cursor.getColumnIndex("chamberId");
        final int _cursorIndexOfAccompanyWithList = cursor.getColumnIndex("accompanyWithList");
        final int _cursorIndexOfProductBrandList = cursor.getColumnIndex("productBrandList");
        final int _cursorIndexOfPromisedBrandList = cursor.getColumnIndex("promisedBrandList");
        final int _cursorIndexOfGiftedProductList = cursor.getColumnIndex("giftedProductList");
        final int _cursorIndexOfSampleProductList = cursor.getColumnIndex("sampleProductList");
        final int _cursorIndexOfPpmProductList = cursor.getColumnIndex("ppmProductList");
        final int _cursorIndexOfJournalProductList = cursor.getColumnIndex("journalProductList");
        final int _cursorIndexOfComment = cursor.getColumnIndex("comment");
        final int _cursorIndexOfLatitude = cursor.getColumnIndex("latitude");
        final int _cursorIndexOfLongitude = cursor.getColumnIndex("longitude");
        final int _cursorIndexOfGiftImage = cursor.getColumnIndex("giftImage");
        final int _cursorIndexOfSampleImage = cursor.getColumnIndex("sampleImage");
        final TripRecord _item;
        _item = new TripRecord();
        // getColumnIndex returns -1 for a column the cursor lacks. Every block below skips such a
        // column and leaves that TripRecord property at its default.
        Long _tmpCreatedAt = null;
        if (_cursorIndexOfId != -1) {
            // Integer columns are checked with isNull first so that SQL NULL stays null instead of
            // turning into 0 through getLong.
            if (cursor.isNull(_cursorIndexOfId)) {
                _tmpCreatedAt = null;
            } else {
                _tmpCreatedAt = cursor.getLong(_cursorIndexOfId);
            }
            _item.setRowId(_tmpCreatedAt);
        }
        if (_cursorIndexOfGuid != -1) {
            // Text columns need no isNull check, because getString gives null for an SQL NULL.
            final String _tmpOriginCity = cursor.getString(_cursorIndexOfGuid);
            _item.setGuid(_tmpOriginCity);
        }
        if (_cursorIndexOfDoctorId != -1) {
            final Long _tmpDepartureTime;
            if (cursor.isNull(_cursorIndexOfDoctorId)) {
                _tmpDepartureTime = null;
            } else {
                _tmpDepartureTime = cursor.getLong(_cursorIndexOfDoctorId);
            }
            _item.setDoctorId(_tmpDepartureTime);
        }
        if (_cursorIndexOfDoctorName != -1) {
            final String _tmpDepartureDate = cursor.getString(_cursorIndexOfDoctorName);
            _item.setDoctorName(_tmpDepartureDate);
        }
        if (_cursorIndexOfCreatedAt != -1) {
            final Long _tmp;
            if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp = null;
            } else {
                _tmp = cursor.getLong(_cursorIndexOfCreatedAt);
            }
            // The raw Long, or null, goes through DateConverter.toCalendar, which mirrors the
            // DateConverter.toTimestamp call used when writing index 5.
            _item.setCreatedAt(DateConverter.toCalendar(_tmp));
        }
        if (_cursorIndexOfVisitTypeId != -1) {
            final Long _tmpUpdatedAt;
            if (cursor.isNull(_cursorIndexOfVisitTypeId)) {
                _tmpUpdatedAt = null;
            } else {
                _tmpUpdatedAt = cursor.getLong(_cursorIndexOfVisitTypeId);
            }
            _item.setVisitTypeId(_tmpUpdatedAt);
        }
        if (_cursorIndexOfShiftId != -1) {
            final Long _tmpExpiresAt;
            if (cursor.isNull(_cursorIndexOfShiftId)) {
                _tmpExpiresAt = null;
            } else {
                _tmpExpiresAt = cursor.getLong(_cursorIndexOfShiftId);
            }
            _item.setShiftId(_tmpExpiresAt);
        }
        if (_cursorIndexOfInstituteId != -1) {
            final Long _tmpArrivalTime;
            if (cursor.isNull(_cursorIndexOfInstituteId)) {
                _tmpArrivalTime = null;
            } else {
                _tmpArrivalTime = cursor.getLong(_cursorIndexOfInstituteId);
            }
            _item.setInstituteId(_tmpArrivalTime);
        }
        if (_cursorIndexOfInstituteName != -1) {
            final String _tmpDestinationCity = cursor.getString(_cursorIndexOfInstituteName);
            _item.setInstituteName(_tmpDestinationCity);
        }
        if (_cursorIndexOfMarketId != -1) {
            final Long _tmpSeatCount;
            if (cursor.isNull(_cursorIndexOfMarketId)) {
                _tmpSeatCount = null;
            } else {
                _tmpSeatCount = cursor.getLong(_cursorIndexOfMarketId);
            }
            _item.setMarketId(_tmpSeatCount);
        }
        if (_cursorIndexOfChamberId != -1) {
            final Long _tmpPriceCents;
            if (cursor.isNull(_cursorIndexOfChamberId)) {
                _tmpPriceCents = null;
            } else {
                _tmpPriceCents = cursor.getLong(_cursorIndexOfChamberId);
            }
            _item.setChamberId(_tmpPriceCents);
        }
        if (_cursorIndexOfAccompanyWithList != -1) {
            final String _tmpCurrency = cursor.getString(_cursorIndexOfAccompanyWithList);
            _item.setAccompanyWithList(_tmpCurrency);
        }
        if (_cursorIndexOfProductBrandList != -1) {
            final String _tmpTicketClass = cursor.getString(_cursorIndexOfProductBrandList);
            _item.setProductBrandList(_tmpTicketClass);
        }
        if (_cursorIndexOfPromisedBrandList != -1) {
            final String _tmpStatus = cursor.getString(_cursorIndexOfPromisedBrandList);
            _item.setPromisedBrandList(_tmpStatus);
        }
        if (_cursorIndexOfGiftedProductList != -1) {
            final String _tmpNotes = cursor.getString(_cursorIndexOfGiftedProductList);
            _item.setGiftedProductList(_tmpNotes);
        }
        if (_cursorIndexOfSampleProductList != -1) {
            final String _tmpPhone = cursor.getString(_cursorIndexOfSampleProductList);
            _item.setSampleProductList(_tmpPhone);
        }
        if (_cursorIndexOfPpmProductList != -1) {
            final String _tmpEmail = cursor.getString(_cursorIndexOfPpmProductList);
            _item.setPpmProductList(_tmpEmail);
        }
        if (_cursorIndexOfJournalProductList != -1) {
            final String _tmpPassenger = cursor.getString(_cursorIndexOfJournalProductList);
            _item.setJournalProductList(_tmpPassenger);
        }
        if (_cursorIndexOfComment != -1) {
            final String _tmpReference = cursor.getString(_cursorIndexOfComment);
            _item.setComment(_tmpReference);
        }
        // Latitude and longitude are read with getDouble after a null check, matching the
        // bindDouble binds used at indexes 20 and 21.
        if (_cursorIndexOfLatitude != -1) {
            final Double _tmpWeightKg;
            if (cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpWeightKg = null;
            } else {
                _tmpWeightKg = cursor.getDouble(_cursorIndexOfLatitude);
            }
            _item.setLatitude(_tmpWeightKg);
        }
        if (_cursorIndexOfLongitude != -1) {
            final Double _tmpHeightKg;
            if (cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpHeightKg = null;
            } else {
                _tmpHeightKg = cursor.getDouble(_cursorIndexOfLongitude);
            }
            _item.setLongitude(_tmpHeightKg);
        }
        if (_cursorIndexOfGiftImage != -1) {
            final String _tmpLabel = cursor.getString(_cursorIndexOfGiftImage);
            _item.setGiftImage(_tmpLabel);
        }
        if (_cursorIndexOfSampleImage != -1) {
            final String _tmpConfirmationCode = cursor.getString(_cursorIndexOfSampleImage);
            _item.setSampleImage(_tmpConfirmationCode);
        }
        return _item;
    }
}
