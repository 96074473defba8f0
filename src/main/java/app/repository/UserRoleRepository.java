/*
 * Maps UserRoleDTO lists to ItemRecord rows with UserRoleMapper.toAccompanyWithUserRoleList and
 * inserts them through getAccompanyWithUserRoleDao on the io scheduler. getAll returns the same
 * DAO's getAllLive LiveData. The repository is a process-wide singleton holding the first database
 * passed to getInstance.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.ItemRecord;
import app.mapper.UserRoleMapper;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.UserRoleDTO;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class UserRoleRepository {

    private static UserRoleRepository instance = null;

    private final AppDatabase database;

    private UserRoleRepository(final AppDatabase database) {
        this.database = database;
    }

    /**
     * Later calls get the first instance back whatever database they pass.
     */
    public static UserRoleRepository getInstance(final AppDatabase database) {
        if (instance == null) {
            synchronized (UserRoleRepository.class) {
                if (instance == null) {
                    instance = new UserRoleRepository(database);
                }
            }
        }
        return instance;
    }

    @SuppressLint("CheckResult")
    public void save(final List<UserRoleDTO> list) {
        // Returns before the insert runs; the io thread reads the list later, so the caller must
        // not change it afterwards.
        Observable.just(database)
            .subscribeOn(Schedulers.io())
            .subscribe(database -> saveInDatabase(list, database));
    }

    private static void saveInDatabase(List<UserRoleDTO> list, AppDatabase database) {
        final List<ItemRecord> userRoleList = UserRoleMapper.toAccompanyWithUserRoleList(list);
        database.getAccompanyWithUserRoleDao().insertAll(userRoleList);
    }

    public LiveData<List<ItemRecord>> getAll() {
        return database.getAccompanyWithUserRoleDao().getAllLive();
    }
}
