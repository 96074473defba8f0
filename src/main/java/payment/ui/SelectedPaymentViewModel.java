/*
 * Holds one PaymentDTO chosen elsewhere, exposing it read-only as LiveData while
 * setSelectedPayment hands each new value to the mutable holder through setValue.
 */
package payment.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveno.generic.dto.PaymentDTO;

public class SelectedPaymentViewModel extends ViewModel {
    private MutableLiveData<PaymentDTO> selectedPayment = new MutableLiveData<>();

    public LiveData<PaymentDTO> getSelectedPayment() {
        return selectedPayment;
    }

    public void setSelectedPayment(PaymentDTO selectedPayment) {
        this.selectedPayment.setValue(selectedPayment);
    }
}
