/*
 * Holds the state of one invoice's payment view: the invoice itself, the selected status, the due
 * and paid amounts, and whether payment is enabled. Each is held as LiveData with its own setter.
 */
package ui.invoice;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.dms.InvoiceDto;

import app.util.FeatureAccess;

import enums.Permission;

public class SelectionViewModel extends AndroidViewModel {

    private final MutableLiveData<InvoiceDto> invoice = new MutableLiveData<>();
    /**
     * All of these start with no value until a setter runs; amounts are held as whole Integers.
     */
    private MutableLiveData<Integer> selectedStatus = new MutableLiveData<>();
    private MutableLiveData<Integer> amountDue = new MutableLiveData<>();
    private MutableLiveData<Integer> paidAmount = new MutableLiveData<>();
    private MutableLiveData<Boolean> paymentEnabled = new MutableLiveData<>();
    private boolean entryPaymentAllowed;

    public SelectionViewModel(Application application) {
        super(application);
        // Computed once at construction: true when either the entry or the collect payment
        // permission for DMS invoices is enabled, so a permission change shows only in a newly
        // created instance.
        entryPaymentAllowed = FeatureAccess.isEnabled(application.getApplicationContext(), Permission.ENTRY_PAYMENT_FOR_INVOICE_DMS)
                || FeatureAccess.isEnabled(application.getApplicationContext(), Permission.COLLECT_PAYMENT_FOR_INVOICE_DMS);
    }

    public LiveData<Integer> getAmountDue() {
        return amountDue;
    }

    public LiveData<Boolean> getPaymentEnabled() {
        return paymentEnabled;
    }

    public LiveData<InvoiceDto> getInvoice() {
        return invoice;
    }

    public LiveData<Integer> getPaidAmount() {
        return paidAmount;
    }

    /**
     * Unlike the other getters this returns the mutable type, so callers can write the status
     * directly as well as through setSelectedStatus.
     */
    public MutableLiveData<Integer> getSelectedStatus() {
        return selectedStatus;
    }

    public boolean isEntryPaymentAllowed() {
        return entryPaymentAllowed;
    }

    public void setAmountDue(Integer amountDue) {
        this.amountDue.postValue(amountDue);
    }

    public void setPaymentEnabled(Boolean paymentEnabled) {
        this.paymentEnabled.postValue(paymentEnabled);
    }

    public void setInvoice(InvoiceDto invoice) {
        this.invoice.setValue(invoice);
    }

    public void setPaidAmount(Integer paidAmount) {
        this.paidAmount.postValue(paidAmount);
    }

    public void setSelectedStatus(Integer id) {
        this.selectedStatus.postValue(id);
    }
}
