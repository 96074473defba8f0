/*
 * Reads AddressRecord rows for one segment and stores sub-segment DTOs after mapping them through
 * SubSegmentMapper. The save runs on an RxJava io thread and returns at once, while the read comes
 * back as LiveData.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.AddressRecord;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.SubSegmentDTO;

import app.mapper.SubSegmentMapper;

import java.util.Collections;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class SubSegmentRepository {

    private static SubSegmentRepository instance;
    private final AppDatabase db;
    private SubSegmentRepository(AppDatabase db) { this.db = db; }

    /**
     * The first call's database is kept, and later arguments are ignored.
     */
    public static SubSegmentRepository getInstance(final AppDatabase database) {
        if (instance == null) { synchronized (SubSegmentRepository.class) {
            if (instance == null) {
                instance = new SubSegmentRepository(database); }}}
        return instance;
    }

    public LiveData<List<AddressRecord>> getSubSegments(Long segmentId) {
        // The DAO takes a list of segment ids, so the one id is wrapped in an immutable
        // one-element list. An id of 7 becomes [7], and a null id becomes [null].
        return db.getSubSegmentDao().getBySegmentIds(Collections.singletonList(segmentId));
    }

    //region SUB SEGMENT
    @SuppressLint("CheckResult")
    public void saveSubSegments(final List<SubSegmentDTO> objList) {
        Observable.just(db)
                .subscribeOn(Schedulers.io())
                .subscribe(appDatabase -> {
                    insertSubSegments(objList, appDatabase); });
    }

    private static void insertSubSegments(List<SubSegmentDTO> objList, AppDatabase appDatabase) {
        List<AddressRecord> entities = SubSegmentMapper.toModelList(objList);
        appDatabase.getSubSegmentDao().insertAll(entities);
    }
    //endregion
}
