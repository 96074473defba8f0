/*
 * Supplies a fixed set of invoice statuses for a picker, as enum values, names and display texts,
 * and relays a chosen Plan to observers through a SingleLiveEvent.
 */
package ui.invoice;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.common.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

import app.model2.Plan;
import enums.InvoiceStatus;

public class OrderStatusViewModel extends AndroidViewModel {
  private List<InvoiceStatus> statuses;
  private List<String> statusNames;
  private List<String> statusDisplays;
  private SingleLiveEvent<Plan> selectionEvent;

  public OrderStatusViewModel(Application application) {
    super(application);
    selectionEvent = new SingleLiveEvent<>();

    // This order, ALL, IN_DELIVERY, DELIVERED, REJECTED, is the order used to build the name and
    // display lists.
    statuses = new ArrayList<>();
    statuses.add(InvoiceStatus.ALL);
    statuses.add(InvoiceStatus.IN_DELIVERY);
    statuses.add(InvoiceStatus.DELIVERED);
    statuses.add(InvoiceStatus.REJECTED);

    // Both lists are built once here from statuses and never rebuilt.
    statusNames = InvoiceStatus.getNameList(this.statuses);
    statusDisplays = InvoiceStatus.getDisplayList(this.statuses);
  }

  public List<String> getStatusDisplays() {
    return statusDisplays;
  }

  public List<InvoiceStatus> getStatuses() {
    return statuses;
  }

  public List<String> getStatusNames() {
    return statusNames;
  }

  public LiveData<Plan> getSelectionEvent() {
    return this.selectionEvent;
  }

  /**
   * Pushes the selection to observers of getSelectionEvent.
   */
  public void setSelection(Plan scheduleDto) {
    this.selectionEvent.setValue(scheduleDto);
  }
}
