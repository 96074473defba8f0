/*
 * Mirrors SegmentDTO lists into the segment table as AttachmentItem rows and exposes them as
 * LiveData. replaceAll maps with SegmentMapper and writes on an io thread. observeAll reads every
 * row through getAll, while observeActive reads through getAllSorted.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.AttachmentItem;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.SegmentDTO;

import app.mapper.SegmentMapper;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class SegmentRepository {

    private static SegmentRepository instance;

    private final AppDatabase database;

    // Private constructor (Singleton pattern)
    private SegmentRepository(AppDatabase database) {
        this.database = database;
    }

    // Singleton getInstance method with double-checked locking
    public static SegmentRepository getInstance(AppDatabase database) {
        // Only the first call builds the instance. Later calls return it and ignore the database
        // argument.
        if (instance == null) {
            synchronized (SegmentRepository.class) {
                if (instance == null) {
                    instance = new SegmentRepository(database);
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the stored rows with the mapped entities; existing rows are deleted beforehand.
     */
    private static void writeAllInDb(List<SegmentDTO> items, AppDatabase db) {
        db.getSegmentDao().replaceAll(SegmentMapper.toEntityList(items));
    }

    public LiveData<List<AttachmentItem>> observeAll()
    { return database.getSegmentDao().getAll(); }

    /**
     * Reads through getAllSorted, so its order and contents come from that query rather than from
     * getAll.
     */
    public LiveData<List<AttachmentItem>> observeActive()
    { return database.getSegmentDao().getAllSorted(); }

    /**
     * Returns before the write starts. Both observe methods update only after the background write
     * completes.
     */
    @SuppressLint("CheckResult")
    public void replaceAll(List<SegmentDTO> dtos) {
        // Write on a background scheduler
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(db -> writeAllInDb(dtos,db));
    }

}
