/*
 * Writes doctor sub-segment rows (DoctorEntity) into the database and has no read methods. DTO
 * lists are mapped by DoctorMapper3 before insertion, while entity lists are inserted as they are.
 * An update maps one DTO and hands its rows to the DAO's per-doctor replace. Every write is
 * scheduled on an RxJava io thread, and the public method returns before it runs.
 */
package app.repository;

import android.annotation.SuppressLint;

import app.distribution.DoctorEntity;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.DoctorDTO;

import app.mapper.DoctorMapper3;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class DoctorRepository4
{
    private static DoctorRepository4 instance;
    private final AppDatabase db;

    private DoctorRepository4(AppDatabase db) { this.db = db; }

    /**
     * The first call's database is kept, and later arguments are ignored.
     */
    public static DoctorRepository4 getInstance(final AppDatabase database) {
        if (instance == null) { synchronized (DoctorRepository4.class) {
            if (instance == null) {
                instance = new DoctorRepository4(database); }}}
        return instance;
    }

    //region DOCTOR
    @SuppressLint("CheckResult")
    public void saveDoctors(final List<DoctorDTO> objList) {
        // subscribe keeps no Disposable, so the caller cannot wait for the insert or learn whether
        // it succeeded.
        Observable.just(db).subscribeOn(Schedulers.io()).subscribe(appDatabase -> {
            insertDoctorDTOs(objList, appDatabase); });
    }

    @SuppressLint("CheckResult")
    public void saveDoctorEntities(final List<DoctorEntity> objList) {
        Observable.just(db).subscribeOn(Schedulers.io()).subscribe(appDatabase -> {
            insertDoctorEntities(objList, appDatabase); });
    }

    @SuppressLint("CheckResult")
    public void updateDoctorWithId(final Long doctorId, final DoctorDTO obj) {
        Observable.just(db)
                .subscribeOn(Schedulers.io())
                .subscribe(appDatabase -> updateDoctorInternal(doctorId, obj, appDatabase));
    }

    /**
     * The list mapper used here and the single-DTO mapper used for updates are distinct methods.
     * Only the list form feeds insertAll.
     */
    private static void insertDoctorDTOs(List<DoctorDTO> objList, AppDatabase appDatabase) {
        List<DoctorEntity> entityList = DoctorMapper3.fromDoctorsSubSegments(objList);
        appDatabase.getDoctorSubSegmentDao().insertAll(entityList);
    }

    private static void insertDoctorEntities(List<DoctorEntity> objList, AppDatabase appDatabase) {
        appDatabase.getDoctorSubSegmentDao().insertAll(objList);
    }

    /**
     * doctorId is given apart from the DTO, and it is the value the DAO receives to pick the
     * doctor whose rows are replaced.
     */
    private static void updateDoctorInternal(Long doctorId, DoctorDTO obj, AppDatabase appDatabase) {
        List<DoctorEntity> doctor = DoctorMapper3.fromDoctorSubSegments(obj);
        appDatabase.getDoctorSubSegmentDao().replaceForDoctor(doctorId, doctor);
    }
    //endregion
}
