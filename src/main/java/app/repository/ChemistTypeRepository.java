/*
 * Mirrors the chemist types into the local database and exposes them as LiveData of OrderLink
 * rows. replaceAll maps DTOs with ChemistTypeMapper and passes them to the DAO's replaceAll on an
 * io thread. observeAll reads the DAO's getAll, which re-emits once that write lands.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.OrderLink;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.ChemistTypeDTO;

import app.mapper.ChemistTypeMapper;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class ChemistTypeRepository {

    private static ChemistTypeRepository instance;
    private final AppDatabase database;

    // Private constructor (Singleton pattern)
    private ChemistTypeRepository(AppDatabase database) {
        this.database = database;
    }

    /**
     * The class lock and the second null check keep two threads from each building an instance.
     * After the first call, the database argument is ignored.
     */
    public static ChemistTypeRepository getInstance(AppDatabase database) {
        if (instance == null) {
            synchronized (ChemistTypeRepository.class) {
                if (instance == null) {
                    instance = new ChemistTypeRepository(database);
                }
            }
        }
        return instance;
    }

    /**
     * Maps DTOs to entities before the DAO's replaceAll, which deletes the stored rows first.
     */
    private static void writeAllInDb(List<ChemistTypeDTO> items, AppDatabase db)
    { db.getChemistTypeDao().replaceAll(ChemistTypeMapper.toEntityList(items)); }

    /**
     * Returns immediately. The caller has no callback for success or failure and should rely on
     * observeAll to see the new rows.
     */
    @SuppressLint("CheckResult")
    public void replaceAll(List<ChemistTypeDTO> dtos)
    {
        // Write on a background scheduler
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(db -> writeAllInDb(dtos,db));
    }

    public LiveData<List<OrderLink>> observeAll()
    {return database.getChemistTypeDao().getAll(); }

}
