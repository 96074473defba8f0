/*
 * Stores per-chemist InventoryRecord rows built from ChemistDTO data by ChemistSubSegmentMapper,
 * and serves them per chemist id as LiveData. There are three write paths: records extracted from
 * many DTOs, records written as given, and a per-chemist replacement through the DAO's
 * replaceByChemist. Each path runs on an io thread and returns at once, so observers of
 * observeById see a change only after the background write completes.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.InventoryRecord;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.ChemistDTO;

import app.mapper.ChemistSubSegmentMapper;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class ChemistRepository2 {

    private static ChemistRepository2 instance;

    private final AppDatabase database;

    // Private constructor (Singleton pattern)
    private ChemistRepository2(AppDatabase database) {
        this.database = database;
    }

    // Singleton getInstance method with double-checked locking
    public static ChemistRepository2 getInstance(AppDatabase database) {
        // The first call fixes the database for the process. Later calls return the same instance
        // whatever database they pass.
        if (instance == null) {
            synchronized (ChemistRepository2.class) {
                if (instance == null) {
                    instance = new ChemistRepository2(database);
                }
            }
        }
        return instance;
    }

    /**
     * Extracts sub-segment records from every DTO into one list, then hands that list to a single
     * insertAll call.
     */
    private static void writeAllInDb(List<ChemistDTO> dtos, AppDatabase database) {
        List<InventoryRecord> records = ChemistSubSegmentMapper.extractAllSubSegments(dtos);
        database.getChemistSubSegmentDao().insertAll(records);
    }

    /**
     * Skips the mapper, so the records are stored exactly as the caller built them.
     */
    private static void writeRawInDb(List<InventoryRecord> records, AppDatabase database) {
        database.getChemistSubSegmentDao().insertAll(records);
    }

    private static void updateInDb(
            Long id, ChemistDTO dto, AppDatabase database) {
        // Only the sub-segments of this one DTO are extracted. They go to replaceByChemist for the
        // chemist identified by id.
        List<InventoryRecord> record = ChemistSubSegmentMapper.extractSubSegments(dto);
        database.getChemistSubSegmentDao().replaceByChemist(id, record);
    }

    public LiveData<List<InventoryRecord>> observeById(Long id) {
        return database.getChemistSubSegmentDao().findByChemist(id);
    }

    @SuppressLint("CheckResult")
    public void replaceAll(List<ChemistDTO> dtos) {
        // Write on a background scheduler
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(db -> writeAllInDb(dtos,db));
    }

    @SuppressLint("CheckResult")
    public void saveAll(List<InventoryRecord> trs) {
        // Write on a background scheduler
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(db -> writeRawInDb(trs,db));
    }

    /**
     * The id selects whose records are replaced. It is passed separately and not read from the
     * dto, so the two must refer to the same chemist.
     */
    @SuppressLint("CheckResult")
    public void update(Long id, ChemistDTO dto) {
        // Write on a background scheduler
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(db -> updateInDb(id,dto,db));
    }

}
