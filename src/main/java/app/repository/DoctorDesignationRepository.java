/*
 * Stores doctor designation DTOs as ChamberItem rows and exposes them as LiveData. save maps and
 * inserts on the RxJava io scheduler, so it returns before the write is done, while getAll reads
 * straight from getDoctorDesignationDao. A single instance is kept for the process and tied to the
 * database from the first getInstance call.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.ChamberItem;
import app.mapper.DoctorDesignationMapper;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.DoctorDesignationDTO;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class DoctorDesignationRepository {

    private static DoctorDesignationRepository instance = null;

    private final AppDatabase database;

    private DoctorDesignationRepository(final AppDatabase database) {
        this.database = database;
    }

    /**
     * Later calls return the existing instance and ignore their database argument.
     */
    public static DoctorDesignationRepository getInstance(final AppDatabase database) {
        if (instance == null) {
            synchronized (DoctorDesignationRepository.class) {
                if (instance == null) {
                    instance = new DoctorDesignationRepository(database);
                }
            }
        }
        return instance;
    }

    @SuppressLint("CheckResult")
    public void save(final List<DoctorDesignationDTO> list) {
        Observable.just(database)
            .subscribeOn(Schedulers.io())
            .subscribe(database -> saveInDatabase(list, database));
    }

    /**
     * Runs on the io thread, so the conversion to ChamberItem also happens off the caller's
     * thread.
     */
    private static void saveInDatabase(List<DoctorDesignationDTO> list, AppDatabase database) {
        final List<ChamberItem> doctorDesignationList = DoctorDesignationMapper.toDoctorDesignationList(list);
        database.getDoctorDesignationDao().insertAll(doctorDesignationList);
    }

    public LiveData<List<ChamberItem>> getAll() {
        return database.getDoctorDesignationDao().getAll();
    }
}
