/*
 * Writes invoice type DTO lists through InvoiceTypeMapper into the invoice type DAO on a
 * background thread. It exposes the stored rows as SettingRecord LiveData.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.SettingRecord;
import app.mapper.InvoiceTypeMapper;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.dms.InvoiceTypeListDto;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

/**
 * Repository for {@link SettingRecord}
 */

public class InvoiceTypeRepository {
    private static InvoiceTypeRepository instance;
    private final AppDatabase database;

    private InvoiceTypeRepository(AppDatabase database) {
        this.database = database;
    }

    /**
     * Keeps the first database supplied. Later calls return the same object regardless of their
     * argument.
     */
    public static InvoiceTypeRepository getInstance(AppDatabase database) {
        if (instance == null) {
            synchronized (InvoiceTypeRepository.class) {
                if(instance == null) {
                    instance = new InvoiceTypeRepository(database);
                }
            }
        }
        return instance;
    }

    private static void insertInvoiceTypes(List<InvoiceTypeListDto> types,
                                           AppDatabase databaseBuilder) {
        // The list is mapped as a whole and inserted with a single insertAll call.
        databaseBuilder.getInvoiceTypeDao().insertAll(InvoiceTypeMapper.toModelList(types));
    }

    @SuppressLint("CheckResult")
    public void saveInvoiceTypes(List<InvoiceTypeListDto> types) {
        // The insert runs on the RxJava io scheduler. The caller returns before it runs and sees
        // no error from it.
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe((databaseBuilder) -> insertInvoiceTypes(types,databaseBuilder));
    }

    public LiveData<List<SettingRecord>> getInvoiceTypes() {
        return database.getInvoiceTypeDao().getAll();
    }
}
