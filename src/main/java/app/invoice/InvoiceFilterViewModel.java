/*
 * Holds the filter dialog's draft selection as a SingleLiveEvent, a fixed list of invoice statuses
 * with its name and display lists, and the markets LiveData loaded from InvoiceTypeRepository when
 * the model is built.
 */
package app.invoice;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.common.SingleLiveEvent;
import enums.InvoiceStatus;
import app.distribution.SettingRecord;
import app.model2.Plan;
import app.repository.InvoiceTypeRepository;

import com.dalveno.generic.DalveNoApplication;

import java.util.ArrayList;
import java.util.List;

public class InvoiceFilterViewModel extends AndroidViewModel {

  private SingleLiveEvent<Plan> selection= new SingleLiveEvent<>();
  private LiveData<List<SettingRecord>> markets;
  private List<InvoiceStatus> statuses = new ArrayList<>();
  private List<String> statusNames, statusDisplayNames;

  public InvoiceFilterViewModel(Application application) {
    super(application);
    // The statuses are fixed in this order. The name and display lists are built from this same
    // list, and the dialog treats a position in any of the three lists as the same status.
    statuses.add(InvoiceStatus.ALL);
    statuses.add(InvoiceStatus.IN_DELIVERY);
    statuses.add(InvoiceStatus.DELIVERED);
    statuses.add(InvoiceStatus.REJECTED);
    statusNames = InvoiceStatus.getNameList(statuses);
    statusDisplayNames = InvoiceStatus.getDisplayList(statuses);
    // The cast requires the application to be a DalveNoApplication.
    markets = InvoiceTypeRepository.getInstance(((DalveNoApplication) application).getDatabase()).getInvoiceTypes();
  }

  public List<String> getStatusDisplayNames() {
    return statusDisplayNames;
  }

  public List<InvoiceStatus> getStatuses() {
    return statuses;
  }

  public List<String> getStatusNames() {
    return statusNames;
  }

  public LiveData<Plan> getSelection() {
    return selection;
  }

  public LiveData<List<SettingRecord>> getMarkets() { return markets; }

  public void setSelection(Plan selection) {
    this.selection.setValue(selection);
  }
}
