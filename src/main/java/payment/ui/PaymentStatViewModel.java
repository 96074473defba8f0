/*
 * Holds the payment list and its summary stat taken from one PaymentListResponseData, so each can
 * be observed on its own.
 */
package payment.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveno.generic.dto.PaymentDTO;
import com.dalveno.generic.dto.PaymentListStat;
import com.dalveno.generic.response.PaymentListResponseData;

import java.util.List;

public class PaymentStatViewModel extends ViewModel {
    private final MutableLiveData<List<PaymentDTO>> payments = new MutableLiveData<>();
    private final MutableLiveData<PaymentListStat> stat = new MutableLiveData<>();

    public LiveData<List<PaymentDTO>> getPayments() {
        return payments;
    }

    public LiveData<PaymentListStat> getStat() {
        return stat;
    }

    public void clear() {
        setPayments(null);
        setStat(null);
    }

    public void loadResponse(PaymentListResponseData response) {
        // A null response leaves both payments and stat as they were.
        if (response != null) {
            // Content and stat come from the same response, so the two values describe the same
            // result set.
            setPayments(response.getContent());
            setStat(response.getStat());
        }
    }

    public void setPayments(List<PaymentDTO> payments) {
        this.payments.postValue(payments);
    }

    public void setStat(PaymentListStat stat) {
        this.stat.postValue(stat);
    }
}
