/*
 * Keeps chemist data in the local database and also forwards save, saveFullSync and updateOne to
 * ChemistRepository2, ChemistRepository3 and ChemistRepository4. Each local write wraps the
 * database in an Observable subscribed on the io scheduler, so the DAO call runs later on an io
 * thread and the caller returns before it finishes. Every read returns LiveData from
 * getChemistDao, and search builds a raw SQL string from its filters. One instance is shared
 * process-wide and holds the AppDatabase given on the first getInstance call.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.AddressRecord;
import app.distribution.InvoiceRecord;
import app.distribution.PhotoRecord;
import app.distribution.InventoryRecord;
import app.distribution.ListingRecord;
import app.mapper.ChemistMapper;
import app.mapper.ChemistMarketMapper;
import app.mapper.ChemistProductLineMapper;
import app.mapper.ChemistSubSegmentMapper;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.ChemistDTO;
import com.dalveno.generic.dto.ChemistFullSyncDTO;

import app.util2.CollectionUtils;

import logging.Logger;

import java.util.List;

import androidx.sqlite.db.SimpleSQLiteQuery;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class ChemistRepository {

    private static ChemistRepository instance = null;

    private final AppDatabase database;

    private ChemistRepository(final AppDatabase database) {
        this.database = database;
    }

    /**
     * Double-checked locking creates the instance once; the database argument of any later call is
     * ignored, so every caller gets the repository bound to the first database passed in.
     */
    public static ChemistRepository getInstance(final AppDatabase database) {
        if (instance == null) {
            synchronized (ChemistRepository.class) {
                if (instance == null) {
                    instance = new ChemistRepository(database);
                }
            }
        }
        return instance;
    }

    /**
     * The lint warning for the dropped Disposable from subscribe is suppressed; the io thread
     * reads the list after this method returns, so the caller must not change it afterwards.
     */
    @SuppressLint("CheckResult")
    public void save(final List<ChemistDTO> list) {
        Observable.just(database)
            .subscribeOn(Schedulers.io())
            .subscribe(database -> saveInDatabase(list, database));
        // These three calls run on the caller's thread right after the insert is scheduled,
        // without waiting for it to finish.
        ChemistRepository3.getInstance(database).saveChemists(list);
        ChemistRepository4.getInstance(database).saveChemists(list);
        ChemistRepository2.getInstance(database).replaceAll(list);
    }

    /**
     * All four lists are built from the same DTO list on the caller's thread; only the chemist
     * list is written here on the io scheduler, the other three go to the sibling repositories.
     */
    @SuppressLint("CheckResult")
    public void saveFullSync(final List<ChemistFullSyncDTO> list) {
        final List<ListingRecord> chemistList = ChemistMapper.fromFullSyncDtoList(list);
        final List<InvoiceRecord> chemistMarketList = ChemistMarketMapper.fromFullSyncDtoList(list);
        final List<PhotoRecord> chemistProductLineList = ChemistProductLineMapper.extractAllFullSyncProductLines(list);
        final List<InventoryRecord> chemistSubSegmentList = ChemistSubSegmentMapper.extractAllFullSyncSubSegments(list);
        Observable.just(database)
            .subscribeOn(Schedulers.io())
            .subscribe(database -> saveListInDatabase(chemistList, database));
        ChemistRepository3.getInstance(database).saveChemistEntities(chemistMarketList);
        ChemistRepository4.getInstance(database).saveChemistEntities(chemistProductLineList);
        ChemistRepository2.getInstance(database).saveAll(chemistSubSegmentList);
    }

    @SuppressLint("CheckResult")
    public void update(ListingRecord chemist) {
        // A null record is ignored instead of being scheduled.
        if (chemist == null) return;
        Observable.just(database)
            .subscribeOn(Schedulers.io())
            .subscribe(database -> updateInDatabase(chemist, database));
    }

    @SuppressLint("CheckResult")
    public void updateOne(ChemistDTO obj) {
        if (obj == null) return;
        Observable.just(database)
            .subscribeOn(Schedulers.io())
            .subscribe(database -> updateByIdInDatabase(obj, database));
        ChemistRepository3.getInstance(database).saveChemistForParent(obj.getId(), obj);
        ChemistRepository4.getInstance(database).updateChemist(obj.getId(), obj);
        ChemistRepository2.getInstance(database).update(obj.getId(), obj);
    }

    public void updateAll(List<ChemistDTO> list) {
        // Returns early unless CollectionUtils.isNotEmpty accepts the list; null elements inside
        // it are skipped by updateOne.
        if (!CollectionUtils.isNotEmpty(list)) return;
        for (ChemistDTO obj : list) {
            updateOne(obj);
        }
    }

    public LiveData<List<ListingRecord>> getActive() {
        return database.getChemistDao().getActive();
    }

    public LiveData<List<ListingRecord>> getAll() {
        return database.getChemistDao().getAll();
    }

    /**
     * The coordinates and the nullable filterActive flag are passed to the DAO unchanged.
     */
    public LiveData<List<ListingRecord>> getNearby(double latFrom, double lngFrom, Boolean filterActive) {
        return database.getChemistDao().getNearby(latFrom, lngFrom, filterActive);
    }

    public LiveData<Integer> getCount() {
        return database.getChemistDao().getCount();
    }

    /**
     * Runs on the io scheduler, so the mapping from DTOs to ListingRecord happens there too,
     * unlike saveFullSync, which maps before scheduling.
     */
    private static void saveInDatabase(List<ChemistDTO> list, AppDatabase database) {
        final List<ListingRecord> chemistList = ChemistMapper.toModelList(list);
        database.getChemistDao().insertAll(chemistList);
    }

    private static void saveListInDatabase(List<ListingRecord> list, AppDatabase database) {
        database.getChemistDao().insertAll(list);
    }

    public LiveData<Integer> getTotalCount() {
        return database.getChemistDao().getTotalCount();
    }

    private static void updateInDatabase(ListingRecord chemist, AppDatabase database) { database.getChemistDao().update(chemist); }

    private static void updateByIdInDatabase(ChemistDTO chemist, AppDatabase database) {
        database.getChemistDao().updateById(chemist.getId(), ChemistMapper.toModel(chemist));
    }

    public LiveData<ListingRecord> getById(Long id) {
        return database.getChemistDao().getById(id);
    }


    /**
     * Builds one SELECT DISTINCT over chemists with every filter inlined as a literal, orders it
     * by name and runs it through searchRaw.
     */
    public LiveData<List<ListingRecord>> search(Boolean approvalStatus,
                                                Long chemistTypeId,
                                                Long marketId,
                                                List<AddressRecord> addressList) {
        String query = "SELECT DISTINCT c.* FROM chemists c ";
        // Inlining the id makes a null id read as null IS NULL, which passes every row; an id of 5
        // becomes 5 IS NULL OR chemistTypeId = 5, which keeps only type 5.
        query += "WHERE (" + chemistTypeId + " IS NULL OR chemistTypeId = " + chemistTypeId + ") ";
        String filterApproved;
        // A null approvalStatus does not skip this filter: it keeps only rows whose isApproved is
        // NULL, while true and false become 1 and 0.
        if (approvalStatus == null) {
            filterApproved = "isApproved IS NULL ";
        } else {
            filterApproved = "isApproved = " + (approvalStatus ? "1" : "0") + " ";
        }
        query += "AND " + filterApproved;
        // marketId is matched as a whole id of allMarketIdList: 7 gives pattern '%,7,%', which 17
        // does not match. A null id gives '%%', which matches any non-null list.
        query += "AND (',' || allMarketIdList || ',') LIKE ('%' || " + (marketId != null ? "'," + marketId + ",'" : "''") + " || '%') ";
        // Ends up as the number of address entries that were written into the CASE.
        int count = 0;
        // The subquery counts the current chemist's joined sub segment rows for which the CASE is
        // true; a row whose segment matches no WHEN yields NULL and is not counted.
        String filterSubSegment = "AND (" + "SELECT COUNT(*) FROM chemists c2 LEFT JOIN chemist_sub_segments ON c2.id = chemist_sub_segments.chemistId WHERE c2.id = c.id AND " + "CASE " ;
        if (CollectionUtils.isNotEmpty(addressList)) {

            for (AddressRecord x : addressList) {
                // Only non-null entries with isDeleted set and an id count. getSegmentId serves as
                // the segment id and getId as the sub segment id.
                if (x != null && CollectionUtils.isTrue(x.getIsDeleted()) && x.getId() != null) {
                    count++;
                    filterSubSegment += "WHEN chemist_sub_segments.segmentId = " + x.getSegmentId() + " THEN chemist_sub_segments.subSegmentId = " + x.getId() + " ";
                }
            }
        }
        // Entries (segment 3, sub 10) and (segment 4, sub 20) give count 2, so the chemist needs
        // both matching rows; entries sharing a segmentId only ever test the first WHEN written
        // for that segment.
        filterSubSegment += "END) >= " + count + " ";
        // With no qualifying entries the filter is left out, since the CASE would have no WHEN
        // branch.
        query += (count > 0 ? filterSubSegment : "");
        query += "ORDER BY name ASC";
        // Logs the full SQL text before it runs.
        Logger.debug(query);
        SimpleSQLiteQuery rawQuery = new SimpleSQLiteQuery(query);
        return database.getChemistDao().searchRaw(rawQuery);
    }

}
