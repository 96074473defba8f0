/*
 * Holds the invoice list for a screen as LiveData that survives configuration changes.
 * setInvoiceList replaces the whole list. addInvoices combines the current value with newly loaded
 * invoices through CollectionUtils.mergeLists and publishes the result.
 */
package app.invoice;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.dms.InvoiceListDto;

import app.util2.CollectionUtils;

import java.util.List;

public class InvoiceListViewModel extends AndroidViewModel {

    private final MutableLiveData<List<InvoiceListDto>> invoiceList;

    public InvoiceListViewModel(@NonNull Application application) {
        super(application);
        invoiceList = new MutableLiveData<>();
    }

    public void addInvoices(List<InvoiceListDto> invoices) {
        // Before any list has been set, this value is null, and it is passed to mergeLists as
        // null.
        List<InvoiceListDto> tmpList = invoiceList.getValue();
        List<InvoiceListDto> finalList = CollectionUtils.mergeLists(tmpList, invoices);
        setInvoiceList(finalList);
    }

    public LiveData<List<InvoiceListDto>> getInvoiceList() {
        return invoiceList;
    }

    public void setInvoiceList(List<InvoiceListDto> invoices) {
        // setValue requires the main thread; observers get the new list at once.
        this.invoiceList.setValue(invoices);
    }
}
