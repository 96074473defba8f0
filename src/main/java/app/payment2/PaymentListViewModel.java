/*
 * Keeps the accumulated payment list for the payment list screen. addPayments merges a new batch
 * with the current value through CollectionUtils.merge and publishes the result, so paged loads
 * build up one list. clearPayments resets it to null, which PaymentListAdapter.setPayments treats
 * as empty.
 */
package app.payment2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.dms.PaymentDto;

import java.util.List;

import app.util2.CollectionUtils;

public class PaymentListViewModel extends AndroidViewModel {

    private final MutableLiveData<List<PaymentDto>> payments;

    private List<PaymentDto> latestPayments;

    public PaymentListViewModel(Application application) {
        super(application);
        payments = new MutableLiveData<>();
        new MutableLiveData<>();
    }

    public synchronized void addPayments(List<PaymentDto> payments) {
        List<PaymentDto> x = CollectionUtils.merge(latestPayments, payments);
        setPayments(x);
    }

    public LiveData<List<PaymentDto>> getPayments() {
        return payments;
    }

    public synchronized void clearPayments() {
        latestPayments = null;
        this.payments.setValue(null);
    }

    public synchronized void setPayments(List<PaymentDto> payments) {
        latestPayments = payments;
        this.payments.postValue(payments);
    }
}
