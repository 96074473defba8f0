/*
 * Maps GalvaNixDTO lists to GalvaNixModel rows and writes them with the DAO's replace method
 * rather than insertAll as most sibling repositories do. Writes run asynchronously on the io
 * scheduler, and getAll returns the DAO's LiveData. One shared instance holds the first
 * AppDatabase passed to getInstance.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.GalvaNixModel;
import app.mapper.GalvaNixMapper;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.GalvaNixDTO;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class GalvaNixRepository {

    private static GalvaNixRepository instance = null;

    private final AppDatabase database;

    private GalvaNixRepository(final AppDatabase database) {
        this.database = database;
    }

    /**
     * Only the first call's database is used; the check is repeated inside the lock so two threads
     * racing here still create a single instance.
     */
    public static GalvaNixRepository getInstance(final AppDatabase database) {
        if (instance == null) {
            synchronized (GalvaNixRepository.class) {
                if (instance == null) {
                    instance = new GalvaNixRepository(database);
                }
            }
        }
        return instance;
    }

    @SuppressLint("CheckResult")
    public void save(final List<GalvaNixDTO> list) {
        // The Disposable from subscribe is dropped, so a scheduled write cannot be cancelled.
        Observable.just(database)
            .subscribeOn(Schedulers.io())
            .subscribe(database -> saveInDatabase(list, database));
    }

    private static void saveInDatabase(List<GalvaNixDTO> list, AppDatabase database) {
        final List<GalvaNixModel> galvaNixList = GalvaNixMapper.toGalvaNixList(list);
        database.getGalvaNixDao().replace(galvaNixList);
    }

    public LiveData<List<GalvaNixModel>> getAll() {
        return database.getGalvaNixDao().getAll();
    }
}
