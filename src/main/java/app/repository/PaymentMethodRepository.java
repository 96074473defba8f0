/*
 * Turns PaymentMethodDTO lists into RouteToggle rows and inserts them through getPaymentMethodDao
 * on the RxJava io scheduler, returning before the insert completes. getAll hands back the DAO's
 * LiveData list of RouteToggle. A single instance, bound to the database from the first
 * getInstance call, serves all callers.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.RouteToggle;
import app.mapper.PaymentMethodMapper;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.PaymentMethodDTO;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class PaymentMethodRepository {

    private static PaymentMethodRepository instance = null;


    private final AppDatabase database;

    private PaymentMethodRepository(final AppDatabase database) {
        this.database = database;
    }

    /**
     * The database argument only matters on the very first call; afterwards the stored instance is
     * returned as is.
     */
    public static PaymentMethodRepository getInstance(final AppDatabase database) {
        if (instance == null) {
            synchronized (PaymentMethodRepository.class) {
                if (instance == null) {
                    instance = new PaymentMethodRepository(database);
                }
            }
        }
        return instance;
    }

    @SuppressLint("CheckResult")
    public void save(final List<PaymentMethodDTO> list) {
        Observable.just(database)
            .subscribeOn(Schedulers.io())
            .subscribe(database -> saveInDatabase(list, database));
    }

    /**
     * Both the mapping and insertAll run on the io thread.
     */
    private static void saveInDatabase(List<PaymentMethodDTO> list, AppDatabase database) {
        final List<RouteToggle> paymentMethodList = PaymentMethodMapper.toPaymentMethodList(list);
        database.getPaymentMethodDao().insertAll(paymentMethodList);
    }

    public LiveData<List<RouteToggle>> getAll() {
        return database.getPaymentMethodDao().getAll();
    }
}
