/*
 * Saves SubSpecialityDTO lists as MessageRecord rows and reads them back filtered. save maps and
 * inserts on the io scheduler without waiting. getAll converts the given CompetitorItem list with
 * CollectionUtils.toItemList and passes the result to getBySegmentIds, returning LiveData. A
 * single instance keeps the first database passed in.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.MessageRecord;
import mapper.SubSpecialityMapper;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.SubSpecialityDTO;

import app.util2.CollectionUtils;

import java.util.List;

import app.model3.CompetitorItem;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class SubSpecialityRepository {

    private static SubSpecialityRepository instance = null;

    private final AppDatabase database;

    private SubSpecialityRepository(final AppDatabase database) {
        this.database = database;
    }

    /**
     * The first call fixes the database; any later argument is ignored.
     */
    public static SubSpecialityRepository getInstance(final AppDatabase database) {
        if (instance == null) {
            synchronized (SubSpecialityRepository.class) {
                if (instance == null) {
                    instance = new SubSpecialityRepository(database);
                }
            }
        }
        return instance;
    }

    @SuppressLint("CheckResult")
    public void save(final List<SubSpecialityDTO> list) {
        Observable.just(database)
            .subscribeOn(Schedulers.io())
            .subscribe(database -> saveInDatabase(list, database));
    }

    private static void saveInDatabase(List<SubSpecialityDTO> list, AppDatabase database) {
        final List<MessageRecord> subSpecialityList = SubSpecialityMapper.toSubSpecialityList(list);
        database.getSubSpecialityDao().insertAll(subSpecialityList);
    }

    /**
     * The rows returned depend on the passed list through toItemList and getBySegmentIds, not on
     * the whole table.
     */
    public LiveData<List<MessageRecord>> getAll(List<CompetitorItem> list) {
        return database.getSubSpecialityDao().getBySegmentIds(CollectionUtils.toItemList(list));
    }
}
