/*
 * Keeps the loaded invoices in LiveData so that pages can be added over time. appendInvoices joins
 * the current value with a new page through CollectionUtils.concat and stores the result through
 * setInvoices. Observers see every change as a replacement of the whole list.
 */
package app.invoice2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.alphaOrder.AlphaInvoiceListDto;

import app.util2.CollectionUtils;

import java.util.List;

public class ItemListModel extends AndroidViewModel {
    private final MutableLiveData<List<AlphaInvoiceListDto>> invoices = new MutableLiveData<>();
    private List<AlphaInvoiceListDto> latestInvoices;

    public ItemListModel(@NonNull Application application) {
        super(application);
    }

    public synchronized void appendInvoices(List<AlphaInvoiceListDto> list) {
        // The current value is read first so that a new page extends the list instead of replacing
        // it. Before any set, this value is null.
        List<AlphaInvoiceListDto> oldValues = latestInvoices;
        List<AlphaInvoiceListDto> newValues = CollectionUtils.concat(oldValues, list);
        setInvoices(newValues);
    }

    public LiveData<List<AlphaInvoiceListDto>> getInvoices() {
        return invoices;
    }

    public synchronized void setInvoices(List<AlphaInvoiceListDto> invoices) {
        latestInvoices = invoices;
        this.invoices.postValue(invoices);
    }
}
