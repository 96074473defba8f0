/*
 * Holds the payment shown on a details screen, written through setPayment and read as LiveData
 * through getPayment; it stays unset until a caller supplies one.
 */
package app.payment2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.dms.PaymentDto;

public class PaymentDetailsViewModel extends AndroidViewModel {

    private MutableLiveData<PaymentDto> payment;

    public PaymentDetailsViewModel(Application application) {
        super(application);
        payment = new MutableLiveData<>();
    }

    public LiveData<PaymentDto> getPayment() {
        return payment;
    }

    public void setPayment(PaymentDto payment) {
        this.payment.setValue(payment);
    }
}
