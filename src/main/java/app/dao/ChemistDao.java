package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Transaction;
import androidx.room.Update;

import app.distribution.ListingRecord;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

/**
 * Data access for ListingRecord rows. replace is the only method given a body here.
 */
@Dao
public abstract class ChemistDao {
    /**
     * The two calls run one after the other, so if insert throws, the row for id has already been
     * deleted. The row is removed by id, not by anything inside listingRecord.
     */
    @Transaction
    public void updateById(Long id, ListingRecord listingRecord) {
        deleteById(id);
        insert(listingRecord);
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<ListingRecord> listingRecords);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(ListingRecord listingRecord);

    @Query("SELECT * FROM chemists ORDER BY name ASC")
    public abstract LiveData<List<ListingRecord>> getAll();
    @Query("SELECT * FROM chemists WHERE id = :id")
    public abstract LiveData<ListingRecord> getById(final Long id);
    @RawQuery(observedEntities = ListingRecord.class)
    public abstract LiveData<List<ListingRecord>> searchRaw(SupportSQLiteQuery query);

    @Query("SELECT * FROM chemists WHERE isApproved = 1 ORDER BY name ASC")
    public abstract LiveData<List<ListingRecord>> getActive();

    /**
     * Chemists with a location, nearest first by squared distance in degrees; a null filter keeps
     * every chemist, otherwise only those whose approval equals it.
     */
    @Query("SELECT * FROM chemists WHERE latitude IS NOT NULL AND longitude IS NOT NULL AND (:filterByPrescriberId IS NULL OR isApproved = :filterByPrescriberId) ORDER BY ((latitude - :currentLat) * (latitude - :currentLat) + (longitude - :currentLon) * (longitude - :currentLon)) ASC")
    public abstract LiveData<List<ListingRecord>> getNearby(double currentLat, double currentLon, final Boolean filterByPrescriberId);

    @Query("SELECT COUNT(*) FROM chemists")
    public abstract LiveData<Integer> getTotalCount();

    @Query("SELECT COUNT(*) FROM chemists WHERE isApproved = 1")
    public abstract LiveData<Integer> getCount();

    @Query("DELETE FROM chemists")
    public abstract void deleteAll();
    @Query("DELETE FROM chemists WHERE id = :localId")
    public abstract void deleteById(final Long localId);
    @Update
    public abstract void update(ListingRecord listingRecord);
}
