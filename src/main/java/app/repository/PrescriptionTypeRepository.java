/*
 * Keeps the stored prescription types as RouteHeader rows mapped from PrescriptionTypeDTO, and
 * exposes them as LiveData. replaceAll maps and writes on an io thread, returning at once.
 * observeAll reflects the table after the write completes.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.RouteHeader;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.PrescriptionTypeDTO;

import app.mapper.PrescriptionTypeMapper;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class PrescriptionTypeRepository {

    private static PrescriptionTypeRepository instance;

    private final AppDatabase database;

    // Private constructor (Singleton pattern)
    private PrescriptionTypeRepository(AppDatabase database) {
        this.database = database;
    }

    // Singleton getInstance method with double-checked locking
    public static PrescriptionTypeRepository getInstance(AppDatabase database) {
        // Only the first call builds the instance. Later calls return it whatever database they
        // pass.
        if (instance == null) {
            synchronized (PrescriptionTypeRepository.class) {
                if (instance == null) {
                    instance = new PrescriptionTypeRepository(database);
                }
            }
        }
        return instance;
    }

    private static void writeAllInDb(List<PrescriptionTypeDTO> items, AppDatabase database) {
        // The mapped list goes to the DAO's replaceAll in a single call, so one write covers the
        // whole table update.
        database.getPrescriptionTypeDao().replaceAll(PrescriptionTypeMapper.toEntityList(items));
    }

    public LiveData<List<RouteHeader>> observeAll() {
        return database.getPrescriptionTypeDao().getAll();
    }

    /**
     * Fire-and-forget: the caller gets no completion or error signal and should watch observeAll
     * for the result.
     */
    @SuppressLint("CheckResult")
    public void replaceAll(List<PrescriptionTypeDTO> dtos) {
        // Write on a background scheduler
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(db -> writeAllInDb(dtos,db));
    }

}
