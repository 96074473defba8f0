/*
 * Keeps chamber rows, typed as CatalogRecord, grouped under a parent id. It reads them back as
 * LiveData by id, by parent, or as a count per parent. Doctor DTOs are turned into chambers by
 * ChamberMapper and written per doctor with replaceByParent, while ready-made CatalogRecord lists
 * go straight to insertAll. All writes are queued on the RxJava io scheduler and return before the
 * database changes.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.CatalogRecord;
import app.mapper.ChamberMapper;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.DoctorDTO;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

/**
 * Repository for {@link CatalogRecord}
 */
public class DoctorRepository2 {
    private static DoctorRepository2 instance;
    private final AppDatabase database;

    private DoctorRepository2(AppDatabase database) {
        this.database = database;
    }

    /**
     * Only the first call's database is kept. Later arguments are ignored.
     */
    public static DoctorRepository2 getInstance(AppDatabase database) {
        if (instance == null) {
            synchronized (DoctorRepository2.class) {
                if (instance == null) {
                    instance = new DoctorRepository2(database);
                }
            }
        }
        return instance;
    }

    public LiveData<CatalogRecord> getDoctor(Long insId) {
        return database.getChamberDao().getById(insId);
    }

    public LiveData<List<CatalogRecord>> getDoctors(Long instituteId) {
        return database.getChamberDao().getByParent(instituteId);
    }

    /**
     * The count comes from the DAO as LiveData, so it updates there rather than being computed
     * here.
     */
    public LiveData<Integer> getDoctorCount(Long instituteId) {
        return database.getChamberDao().countByParent(instituteId);
    }

    /**
     * Each doctor's chambers replace those held for that doctor, as updateDoctorInDatabase does.
     */
    private static void insertDoctors(
            List<DoctorDTO> doctors
            , AppDatabase database
    ) {
        // Issues one DAO call per doctor, using the DTO's own id as the parent key, all inside one
        // background task. An empty list writes nothing.
        for (DoctorDTO dto : doctors) updateDoctorInDatabase(dto.getId(), dto, database);
    }

    private static void insertDoctorEntities(
            List<CatalogRecord> doctors
            , AppDatabase database
    ) {
        database.getChamberDao().insertAll(doctors);
    }


    @SuppressLint("CheckResult")
    public void saveDoctors(final List<DoctorDTO> doctors) {
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe((databaseBuilder) -> insertDoctors(doctors,databaseBuilder));
    }

    @SuppressLint("CheckResult")
    public void saveDoctorEntities(final List<CatalogRecord> doctors) {
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe((databaseBuilder) -> insertDoctorEntities(doctors,databaseBuilder));
    }

    private static void updateDoctorInDatabase(Long id, DoctorDTO dto, AppDatabase database) {
        database.getChamberDao().replaceByParent(id, ChamberMapper.toChambers(dto));
    }

    @SuppressLint("CheckResult")
    public void updateDoctor(Long id, DoctorDTO dto) {
        // The id passed here, not dto.getId(), becomes the parent key, unlike the path saveDoctors
        // takes.
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(dbBuilder -> updateDoctorInDatabase(id, dto, dbBuilder));
    }
}
