/*
 * Mirrors a list of GalraToDTO into the GalraTo table as GroupRecord rows and exposes them as
 * LiveData. replaceAll maps with GalraToMapper and writes on an io thread. observeAll re-emits
 * once that write lands.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.GroupRecord;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.GalraToDTO;

import app.mapper.GalraToMapper;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class GalraToRepository {

    private static GalraToRepository instance;

    private final AppDatabase database;

    // Private constructor (Singleton pattern)
    private GalraToRepository(AppDatabase database) {
        this.database = database;
    }

    // Singleton getInstance method with double-checked locking
    public static GalraToRepository getInstance(AppDatabase database) {
        // Only the first call builds the instance. Later calls return it whatever database they
        // pass.
        if (instance == null) {
            synchronized (GalraToRepository.class) {
                if (instance == null) {
                    instance = new GalraToRepository(database);
                }
            }
        }
        return instance;
    }

    private static void writeAllInDb(List<GalraToDTO> items, AppDatabase db) {
        // The whole mapped list goes to the DAO's replaceAll in a single call.
        db.getGalraToDao().replaceAll(GalraToMapper.toEntityList(items));
    }

    public LiveData<List<GroupRecord>> observeAll()
    { return database.getGalraToDao().getAll(); }

    /**
     * Returns immediately, so a read made right after this may still show the old rows.
     */
    @SuppressLint("CheckResult")
    public void replaceAll(List<GalraToDTO> dtos) {
        // Write on a background scheduler
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(db -> writeAllInDb(dtos,db));
    }

}
