/*
 * Stores institute departments as NoteRecord rows mapped from InstituteDepartmentDTO, and exposes
 * them as LiveData. replaceAll writes on an io thread and returns at once. observeAll reflects the
 * table after that write lands.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.NoteRecord;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.InstituteDepartmentDTO;

import app.mapper.InstituteDepartmentMapper;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class InstituteDepartmentRepository {

    private static InstituteDepartmentRepository instance;
    private final AppDatabase database;

    // Private constructor (Singleton pattern)
    private InstituteDepartmentRepository(AppDatabase database) {
        this.database = database;
    }

    public static InstituteDepartmentRepository getInstance(AppDatabase database) {
        // The outer check skips the lock once an instance exists. The inner check, under the class
        // lock, stops two threads that both saw null from each building one. Later calls ignore
        // the database.
        if (instance == null) { synchronized (InstituteDepartmentRepository.class) { if (instance == null) {
            instance = new InstituteDepartmentRepository(database);
        } } }
        return instance;
    }

    /**
     * Writes the mapped list through the DAO's insert. No delete step is issued here.
     */
    private static void writeAllInDb(List<InstituteDepartmentDTO> items, AppDatabase db)
    { db.getInstituteDepartmentDao().insert(InstituteDepartmentMapper.toEntityList(items)); }

    @SuppressLint("CheckResult")
    public void replaceAll(List<InstituteDepartmentDTO> dtos)
    {
        // Write on a background scheduler
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(db -> writeAllInDb(dtos,db));
    }

    /**
     * Reads every row through getAll. The LiveData updates after background writes complete.
     */
    public LiveData<List<NoteRecord>> observeAll() { return database.getInstituteDepartmentDao().getAll(); }

}
