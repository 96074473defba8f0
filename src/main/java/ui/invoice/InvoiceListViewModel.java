/*
 * Gives the invoice list screen two observable streams: RouteToggle values loaded once from
 * PaymentMethodRepository at construction, and an invoice list that callers push in through
 * setInvoices.
 */
package ui.invoice;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.dms.InvoiceListDto;

import java.util.List;

import app.distribution.RouteToggle;
import app.repository.PaymentMethodRepository;

public class InvoiceListViewModel extends AndroidViewModel {
  private LiveData<List<RouteToggle>> summaries;
  private final MutableLiveData<List<InvoiceListDto>> invoices = new MutableLiveData<>();

  public InvoiceListViewModel(Application application) {
    super(application);
    // The cast requires the app's Application to be DalveNoApplication; getAll's LiveData is kept
    // and returned as is.
    AppDatabase database = ((DalveNoApplication) application).getDatabase();
    PaymentMethodRepository repository = PaymentMethodRepository.getInstance(database);
    this.summaries = repository.getAll();
  }

  public LiveData<List<InvoiceListDto>> getInvoices() {
    return invoices;
  }

  public LiveData<List<RouteToggle>> getSummaries() {
    return summaries;
  }

  /**
   * Callable from any thread; observers receive the list on the main thread.
   */
  public void setInvoices(List<InvoiceListDto> items) {
    this.invoices.postValue(items);
  }
}
