/*
 * Mirrors ObneBexDTO lists into the local table as ContactTypeItem rows via ObneBexMapper, and
 * exposes them as LiveData. replaceAll writes on an io thread and returns at once. observeAll
 * re-emits once the write lands.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.ContactTypeItem;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.ObneBexDTO;

import app.mapper.ObneBexMapper;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class ObneBexRepository {

    private static ObneBexRepository instance;

    private final AppDatabase database;

    // Private constructor (Singleton pattern)
    private ObneBexRepository(AppDatabase database) {
        this.database = database;
    }

    // Singleton getInstance method with double-checked locking
    public static ObneBexRepository getInstance(AppDatabase database) {
        // Only the first call builds the instance. Later calls return it and ignore the database
        // argument.
        if (instance == null) {
            synchronized (ObneBexRepository.class) {
                if (instance == null) {
                    instance = new ObneBexRepository(database);
                }
            }
        }
        return instance;
    }

    private static void writeAllInDb(List<ObneBexDTO> items, AppDatabase db) {
        // One insertAll call with the whole mapped list. An empty list still reaches the DAO.
        db.getObneBexDao().insertAll(ObneBexMapper.toEntityList(items));
    }

    public LiveData<List<ContactTypeItem>> observeAll()
    { return database.getObneBexDao().getAll(); }

    /**
     * Returns before the write runs. There is no callback for success or failure.
     */
    @SuppressLint("CheckResult")
    public void replaceAll(List<ObneBexDTO> dtos) {
        // Write on a background scheduler
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(db -> writeAllInDb(dtos,db));
    }

}
