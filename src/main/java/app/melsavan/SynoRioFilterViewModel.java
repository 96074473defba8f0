/*
 * Holds the filter criteria being edited in the dialog and the fixed status choices. statuses,
 * statusNames and statusDisplayNames are built from one list in one order, so index i names the
 * same status in all three; the dialog relies on this to map spinner positions to statuses.
 */
package app.melsavan;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.model2.FilterCriteria;

import app.common.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

import enums.ApprovalStatus;

public class SynoRioFilterViewModel extends ViewModel {

  private final SingleLiveEvent<FilterCriteria> filter = new SingleLiveEvent<>();
  private final List<ApprovalStatus> statuses = new ArrayList<>();
  private final List<String> statusNames;
  private final List<String> statusDisplayNames;

  public SynoRioFilterViewModel() {
    // The order added here is the spinner order, with ALL first at position zero.
    statuses.add(ApprovalStatus.ALL);
    statuses.add(ApprovalStatus.PENDING);
    statuses.add(ApprovalStatus.APPROVED);
    statuses.add(ApprovalStatus.REJECTED);
    statuses.add(ApprovalStatus.WAITING_FOR_APPROVAL);
    this.statusNames = ApprovalStatus.getNameList(statuses);
    this.statusDisplayNames = ApprovalStatus.getDisplayList(statuses);
  }

  public List<String> getStatusDisplayNames() {
    return statusDisplayNames;
  }

  public List<ApprovalStatus> getStatuses() {
    return statuses;
  }

  public List<String> getStatusNames() {
    return statusNames;
  }

  public LiveData<FilterCriteria> getFilter() {
    return filter;
  }

  /**
   * Uses setValue, so the value is visible to getFilter at once instead of after a later post.
   */
  public void setFilter(FilterCriteria filter) {
    this.filter.setValue(filter);
  }
}
