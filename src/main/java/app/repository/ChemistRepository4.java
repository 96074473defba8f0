/*
 * Stores and reads chemist product-line rows (PhotoRecord) through one DAO of the shared
 * AppDatabase. Writes take either DTOs, which ChemistProductLineMapper turns into rows, or ready
 * rows. Each write is scheduled on an RxJava io thread, and the public method returns before it
 * runs. Reads return the DAO's LiveData, with the chemist count turned into a yes-or-no flag.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.distribution.PhotoRecord;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.ChemistDTO;

import app.mapper.ChemistProductLineMapper;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class ChemistRepository4
{
    private static ChemistRepository4 instance;
    private final AppDatabase db;

    private ChemistRepository4(AppDatabase db) { this.db = db; }

    /**
     * Double-checked creation means the first caller's database is kept and every later argument
     * is ignored.
     */
    public static ChemistRepository4 getInstance(final AppDatabase database) {
        if (instance == null) { synchronized (ChemistRepository4.class) {
            if (instance == null) {
                instance = new ChemistRepository4(database); }}}
        return instance;
    }

    //region CHEMIST
    public LiveData<Boolean> hasChemist(Long marketId) {
        // Transformations.map recomputes the flag each time the count LiveData emits, so a count
        // of 3 gives true and 0 gives false.
        return Transformations.map(db.getChemistProductLineDao().countByChemist(marketId), ChemistRepository4::isPositive);
    }
    private static Boolean isPositive(Integer cnt) { return cnt > 0; }

    public LiveData<List<PhotoRecord>> getChemistsByParent(final Long parentId) {
        return db.getChemistProductLineDao().findByChemist(parentId);
    }

    @SuppressLint("CheckResult")
    public void saveChemists(final List<ChemistDTO> objList) {
        // Observable.just wraps the database so subscribeOn can move the insert off the caller's
        // thread. No Disposable is kept, which is why the CheckResult lint is suppressed, so the
        // write cannot be awaited or cancelled.
        Observable.just(db)
                .subscribeOn(Schedulers.io())
                .subscribe(appDatabase -> {
                    insertChemistDTOs(objList, appDatabase); });
    }

    @SuppressLint("CheckResult")
    public void saveChemistEntities(final List<PhotoRecord> objList) {
        Observable.just(db)
                .subscribeOn(Schedulers.io())
                .subscribe(appDatabase -> {
                    insertChemistEntities(objList, appDatabase); });
    }

    @SuppressLint("CheckResult")
    public void updateChemist(final Long chemistId, final ChemistDTO obj) {
        Observable.just(db)
                .subscribeOn(Schedulers.io())
                .subscribe(appDatabase -> updateChemistInternal(chemistId, obj, appDatabase));
    }

    private static void insertChemistDTOs(List<ChemistDTO> objList, AppDatabase appDatabase) {
        List<PhotoRecord> lineList = ChemistProductLineMapper.extractAllProductLines(objList);
        appDatabase.getChemistProductLineDao().insertAll(lineList);
    }

    private static void insertChemistEntities(List<PhotoRecord> objList, AppDatabase appDatabase) {
        appDatabase.getChemistProductLineDao().insertAll(objList);
    }

    /**
     * The lines come from the single DTO, but chemistId is passed separately to the DAO's replace
     * call. It is that id, not a field of the DTO, that the DAO receives.
     */
    private static void updateChemistInternal(Long chemistId, ChemistDTO obj, AppDatabase appDatabase) {
        List<PhotoRecord> lineList = ChemistProductLineMapper.extractProductLines(obj);
        appDatabase.getChemistProductLineDao().replaceByChemist(chemistId, lineList);
    }
    //endregion
}
