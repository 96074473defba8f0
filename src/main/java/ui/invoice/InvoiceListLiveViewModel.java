/*
 * Holds the invoice list as LiveData so it outlives configuration changes while screens observe
 * it.
 */
package ui.invoice;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.dms.InvoiceListDto;

import java.util.List;

public class InvoiceListLiveViewModel extends AndroidViewModel {
  private final MutableLiveData<List<InvoiceListDto>> invoices = new MutableLiveData<>();

  public InvoiceListLiveViewModel(Application application) {
    super(application);
  }

  public LiveData<List<InvoiceListDto>> getInvoices() {
    return invoices;
  }

  /**
   * Callable from any thread; observers get the list on the main thread, and only the last of
   * several quick posts is delivered.
   */
  public void setInvoices(List<InvoiceListDto> items) {
    this.invoices.postValue(items);
  }
}
