package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.ListingRecord;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

/**
 * Data access for ListingRecord rows. replace is the only method given a body here.
 */
public abstract class ChemistDao {
    /**
     * The two calls run one after the other, so if insert throws, the row for id has already been
     * deleted. The row is removed by id, not by anything inside listingRecord.
     */
    public void replace(Long id, ListingRecord listingRecord) {
        deleteById(id);
        insert(listingRecord);
    }

    public abstract void insertAll(List<ListingRecord> listingRecords);

    public abstract void insert(ListingRecord listingRecord);

    public abstract LiveData<List<ListingRecord>> getAll();
    public abstract LiveData<ListingRecord> getById(final Long id);
    public abstract LiveData<List<ListingRecord>> getByQuery(SupportSQLiteQuery query);

    public abstract LiveData<List<ListingRecord>> getAllPlaces();

    public abstract LiveData<List<ListingRecord>> getNearby(double currentLat, double currentLon, final Boolean filterByPrescriberId);

    public abstract LiveData<Integer> getTotalCount();

    public abstract LiveData<Integer> getActiveCount();

    public abstract void deleteAll();
    public abstract void deleteById(final Long localId);
    public abstract void update(ListingRecord listingRecord);
}
