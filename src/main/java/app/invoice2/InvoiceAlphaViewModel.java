/*
 * Holds an invoice's details DTO and a total amount as LiveData, so screens can observe them and
 * keep them across configuration changes. Callers write through the two setters and read through
 * the LiveData getters. The details setter must run on the main thread, while the total setter can
 * be called from any thread.
 */
package app.invoice2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.alphaOrder.InvoiceAlphaDetailsDto;

/**
 * Invoice details view model.
 */
public class InvoiceAlphaViewModel extends AndroidViewModel {
    private final MutableLiveData<InvoiceAlphaDetailsDto> invoiceDetails = new MutableLiveData<>();
    private MutableLiveData<Double> totalAmount;
    public InvoiceAlphaViewModel(@NonNull Application application) {
        super(application);
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        totalAmount = new MutableLiveData<>();
        new MutableLiveData<>();
    }

    public LiveData<InvoiceAlphaDetailsDto> getInvoiceDetails() {
        return invoiceDetails;
    }
    public LiveData<Double> getTotalAmount() {
        return totalAmount;
    }

    /**
     * setValue delivers the value to active observers at once and must be called on the main
     * thread.
     */
    public void setInvoiceDetails(InvoiceAlphaDetailsDto invoiceDetails) {
        this.invoiceDetails.setValue(invoiceDetails);
    }
    /**
     * postValue hands the value to the main thread later, so a getValue right after this call may
     * still return the old total. If several posts happen before delivery, only the last one is
     * kept.
     */
    public void setTotalAmount(Double totalAmount) {
        this.totalAmount.postValue(totalAmount);
    }
}
