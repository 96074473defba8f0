/*
 * Holds AttributeItem rows derived from DoctorDTO data by AttributeMapper.fromDoctor, stored per
 * doctor id in the doctor-market DAO. replaceAll walks the DTO list and replaces each doctor's
 * rows in turn. update does the same for a single doctor, and saveAll inserts ready-made items.
 * All three run on an io thread without waiting. Three observe methods read the same DAO by key,
 * by owner, or by a pair of ids.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.DoctorDTO;

import app.distribution.AttributeItem;

import app.mapper.AttributeMapper;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class DoctorRepository {

    private static DoctorRepository instance;

    private final AppDatabase database;

    // Private constructor (Singleton pattern)
    private DoctorRepository(AppDatabase database) {
        this.database = database;
    }

    // Singleton getInstance method with double-checked locking
    public static DoctorRepository getInstance(AppDatabase database) {
        // Only the first call builds the instance. Later calls return it and ignore the database
        // argument.
        if (instance == null) {
            synchronized (DoctorRepository.class) {
                if (instance == null) {
                    instance = new DoctorRepository(database);
                }
            }
        }
        return instance;
    }

    /**
     * Each doctor's markets replace those held for that doctor, as updateInDb does.
     */
    private static void writeDtosInDb(List<DoctorDTO> dtos, AppDatabase database) {
        // Makes one replaceForKey call per DTO, in list order, using each DTO's own id. An empty
        // list makes no DAO call at all.
        for (DoctorDTO dto : dtos) updateInDb(dto.getId(), dto, database);
    }

    private static void writeListInDb(List<AttributeItem> dtos, AppDatabase database) {
        database.getDoctorMarketDao().insert(dtos);
    }

    /**
     * In update the id comes from the caller, while in writeDtosInDb it comes from dto.getId().
     * The mapped items are then written under that id.
     */
    private static void updateInDb(Long id, DoctorDTO dto, AppDatabase database) {
        List<AttributeItem> new_Version = AttributeMapper.fromDoctor(dto);
        database.getDoctorMarketDao().replaceForKey(id, new_Version);
    }

    public LiveData<List<AttributeItem>> observeFirst(Long userId) {
        return database.getDoctorMarketDao().observeByKey(userId);
    }

    public LiveData<List<AttributeItem>> observeSecond(Long userId) {
        return database.getDoctorMarketDao().observeByOwner(userId);
    }

    /**
     * Both ids go to observeByKeyPair unchanged. What each one matches is decided by that query.
     */
    public LiveData<List<AttributeItem>> observeByRange(Long fromId, Long toId) {
        return database.getDoctorMarketDao().observeByKeyPair(fromId, toId);
    }

    @SuppressLint("CheckResult")
    public void replaceAll(List<DoctorDTO> dtos) {
        // Write on a background scheduler
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(db -> writeDtosInDb(dtos, db));
    }

    /**
     * Writes the items without mapping them and without clearing anything by key first. Only
     * insert is called.
     */
    @SuppressLint("CheckResult")
    public void saveAll(List<AttributeItem> trs) {
        // Write on a background scheduler
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(db -> writeListInDb(trs, db));
    }

    @SuppressLint("CheckResult")
    public void update(Long id, DoctorDTO dto) {
        // Write on a background scheduler
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(db -> updateInDb(id,dto,db));
    }

}
