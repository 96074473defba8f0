/*
 * Keeps the stored list of allowed promotion types in the local database and answers whether one
 * promotion type is among them. replaceAll maps DTOs to entities and writes them on an RxJava io
 * thread. observeAllowed maps the DAO's live count for a type name to a Boolean, so its LiveData
 * updates once a replacement has been written.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.AllowedPromotionTypeDTO;

import app.mapper.AllowedPromotionTypeMapper;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import enums.PromotionType;

import io.reactivex.Observable;

public class AllowedPromotionTypeRepository {

    private static AllowedPromotionTypeRepository instance;

    private final AppDatabase database;

    // Private constructor (Singleton pattern)
    private AllowedPromotionTypeRepository(AppDatabase database) {
        this.database = database;
    }

    // Singleton getInstance method with double-checked locking
    public static AllowedPromotionTypeRepository getInstance(AppDatabase database) {
        // Only the first call builds the instance. Later calls return that same instance and
        // ignore the database they pass.
        if (instance == null) {
            synchronized (AllowedPromotionTypeRepository.class) {
                if (instance == null) {
                    instance = new AllowedPromotionTypeRepository(database);
                }
            }
        }
        return instance;
    }

    /**
     * A count above zero gives true, so one or more matching rows mean allowed. A count of zero
     * gives false.
     */
    private static Boolean toBoolean(Integer value) { return value > 0; }

    /**
     * The DAO's insertAll deletes the stored rows first, so the new list replaces the table.
     */
    private static void replaceAllInDb(List<AllowedPromotionTypeDTO> items, AppDatabase db)
    {
        db.getAllowedPromotionTypeDao().insertAll(AllowedPromotionTypeMapper.toEntityList(items));
    }

    public LiveData<Boolean> observeAllowed(PromotionType filter)
    {
        String name = filter.getName();
        // The promotion type's name is the lookup key. The count is mapped each time the DAO
        // emits, so the Boolean tracks later inserts and deletes without another call.
        return Transformations.map(database.getAllowedPromotionTypeDao().countByName(name), x -> toBoolean(x));
    }

    /**
     * Returns before the write starts. The caller gets no signal of completion or error, and only
     * the LiveData reflects the result.
     */
    @SuppressLint("CheckResult")
    public void replaceAll(List<AllowedPromotionTypeDTO> dtos)
    {
        // Write on a background scheduler
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(db -> replaceAllInDb(dtos,db));
    }
}
