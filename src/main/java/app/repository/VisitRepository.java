/*
 * Stores visit-type DTOs in two places and reads three LiveData views of the visit-type table.
 * saveVisits maps the DTOs to CustomerStatus rows for the visit-type DAO on an io thread. It then
 * hands the same list to VisitTypeRepository, which extracts field rows into the field table. The
 * two writes are scheduled separately, so neither waits for the other. The three getters differ
 * only in which DAO query they observe.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.CustomerStatus;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.VisitTypeDTO;

import app.mapper.VisitTypeMapper;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class VisitRepository {
    private static VisitRepository instance;
    private final AppDatabase db;
    private VisitRepository(AppDatabase appDatabase) {
        this.db = appDatabase;
    }
    /**
     * The first call's database is kept, and later arguments are ignored.
     */
    public static VisitRepository getInstance(final AppDatabase database) {
        if (instance == null) synchronized (VisitRepository.class) {
            if (instance == null) {
                instance = new VisitRepository(database);
            }
        }
        return instance;
    }

    @SuppressLint("CheckResult")
    public void saveVisits(final List<VisitTypeDTO> objList) {
        Observable.just(db)
                .subscribeOn(Schedulers.io())
                .subscribe(appDatabase -> {
                    insertVisits(objList, appDatabase);
                });
        // This call sits outside the subscription, so it is made right away, possibly before the
        // insert above has started. If VisitTypeRepository has no instance yet, it is created here
        // with this database.
        VisitTypeRepository.getInstance(db).saveVisitTypes(objList);
    }

    public LiveData<List<CustomerStatus>> getVisits() {
        return db.getVisitTypeDao().getAllLive();
    }
    public LiveData<List<CustomerStatus>> getVisitsDraft() {
        return db.getVisitTypeDao().getSecondLive();
    }
    public LiveData<List<CustomerStatus>> getVisitsArchive() {
        return db.getVisitTypeDao().getThirdLive();
    }

    private static void insertVisits(List<VisitTypeDTO> objList, AppDatabase appDatabase) {
        List<CustomerStatus> entityList = VisitTypeMapper.toVisitTypeList(objList);
        appDatabase.getVisitTypeDao().insertAll(entityList);
    }
}
