/*
 * Stores TorbeViaDTO lists as Amount rows through the DAO's insert method on the io scheduler and
 * exposes them via observeAll as LiveData. save returns at once; mapping and insert run later on
 * an io thread. One instance, built on the first getInstance call, is shared.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.Amount;
import app.mapper.TorbeViaMapper;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.TorbeViaDTO;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class TorbeViaRepository {

    private static TorbeViaRepository instance = null;

    private final AppDatabase database;

    private TorbeViaRepository(final AppDatabase database) {
        this.database = database;
    }

    /**
     * Repeating the null check inside the lock keeps two racing threads from building two
     * instances.
     */
    public static TorbeViaRepository getInstance(final AppDatabase database) {
        if (instance == null) {
            synchronized (TorbeViaRepository.class) {
                if (instance == null) {
                    instance = new TorbeViaRepository(database);
                }
            }
        }
        return instance;
    }

    @SuppressLint("CheckResult")
    public void save(final List<TorbeViaDTO> list) {
        Observable.just(database)
            .subscribeOn(Schedulers.io())
            .subscribe(database -> saveInDatabase(list, database));
    }

    /**
     * The whole mapped list goes to a single insert call, off the caller's thread.
     */
    private static void saveInDatabase(List<TorbeViaDTO> list, AppDatabase database) {
        final List<Amount> torbeViaList = TorbeViaMapper.toTorbeViaList(list);
        database.getTorbeViaDao().insert(torbeViaList);
    }

    public LiveData<List<Amount>> getAll() {
        return database.getTorbeViaDao().observeAll();
    }
}
