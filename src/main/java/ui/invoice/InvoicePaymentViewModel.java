/*
 * Holds the filter being edited in the invoice payment filter dialog, exposed read-only as
 * LiveData and replaced through setFilter. It also builds a fixed set of four invoice statuses and
 * their name and display lists.
 */
package ui.invoice;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.model2.Plan;
import app.common.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

import enums.InvoiceStatus;

public class InvoicePaymentViewModel extends AndroidViewModel {

    /**
     * Kept as a SingleLiveEvent but returned as plain LiveData, so callers cannot write it
     * directly and must go through setFilter.
     */
    private SingleLiveEvent<Plan> filter = new SingleLiveEvent<>();
    private List<InvoiceStatus> statusList = new ArrayList<>();
    private List<String> statusNames, statusDisplayNames;

    public InvoicePaymentViewModel(Application application) {
        super(application);
        statusList.add(InvoiceStatus.ALL);
        statusList.add(InvoiceStatus.IN_DELIVERY);
        statusList.add(InvoiceStatus.DELIVERED);
        statusList.add(InvoiceStatus.REJECTED);
        statusNames = InvoiceStatus.getNameList(statusList);
        statusDisplayNames = InvoiceStatus.getDisplayList(statusList);
    }

    public LiveData<Plan> getFilter() {
        return filter;
    }

    public void setFilter(Plan filter) {
        this.filter.setValue(filter);
    }
}
