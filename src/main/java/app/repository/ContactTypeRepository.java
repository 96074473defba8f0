/*
 * Refreshes and reads contact type rows, typed as SessionFlags. A DTO list is mapped by
 * ContactTypeMapper and written through the DAO's replaceAll on the RxJava io scheduler, and
 * getContactTypes returns the DAO's LiveData list.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.SessionFlags;
import app.mapper.ContactTypeMapper;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.ContactTypeDTO;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

/**
 * Repository for contact type model
 */
public class ContactTypeRepository {
    private static ContactTypeRepository instance;
    private final AppDatabase database;

    private ContactTypeRepository(AppDatabase database) {
        this.database = database;
    }

    /**
     * Later calls return the instance built by the first call and ignore the database given.
     */
    public static ContactTypeRepository getInstance(AppDatabase database) {
        if (instance == null) {
            synchronized (ContactTypeRepository.class) {
                if(instance == null) {
                    instance = new ContactTypeRepository(database);
                }
            }
        }
        return instance;
    }

    private static void insertContactTypes(List<ContactTypeDTO> contactTypes
            , AppDatabase databaseBuilder) {
        // Writes with replaceAll, where several sibling repositories use insertAll. How rows
        // already stored are treated is up to the DAO.
        databaseBuilder.getContactTypeDao().replaceAll(ContactTypeMapper.toContactTypeList(contactTypes));
    }

    @SuppressLint("CheckResult")
    public void saveContactTypes(List<ContactTypeDTO> contactTypes) {
        // Returns at once with no completion signal and no error report.
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe((databaseBuilder) -> {insertContactTypes(contactTypes,databaseBuilder);});
    }

    public LiveData<List<SessionFlags>> getContactTypes() {
        return database.getContactTypeDao().getAll();
    }
}
