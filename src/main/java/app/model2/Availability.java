/*
 * Observable holder of a date range and two lists of ids, one blocked and one open. Each setter
 * replaces the stored value and notifies data-binding listeners through the matching BR field id.
 */
package app.model2;

import com.dalveno.seliconPlus.bizPharma.BR;

import java.util.Calendar;
import java.util.List;

public class Availability extends androidx.databinding.BaseObservable {
  private Calendar startDate;
  private Calendar endDate;
  private List<Long> blockedIds;
  private List<Long> openIds;

  public Calendar getEndDate() {
    return endDate;
  }

  public List<Long> getOpenIds() {
    return openIds;
  }

  public List<Long> getBlockedIds() {
    return blockedIds;
  }

  public Calendar getStartDate() {
    return startDate;
  }

  public void setEndDate(Calendar value) {
    if (!(endDate == value)) {
      endDate = value;
      notifyPropertyChanged(BR.endDate);
    }
  }

  /**
   * Lists are compared by reference. Adding to or removing from the stored list in place sends no
   * notification, so a new list must be passed for listeners to hear of the change.
   */
  public void setOpenIds(List<Long> value) {
    if (!(openIds == value)) {
      openIds = value;
      notifyPropertyChanged(BR.openIds);
    }
  }

  public void setBlockedIds(List<Long> value) {
    if (!(blockedIds == value)) {
      blockedIds = value;
      notifyPropertyChanged(BR.blockedIds);
    }
  }

  public void setStartDate(Calendar value) {
    if (!(startDate == value)) {
      startDate = value;
      notifyPropertyChanged(BR.startDate);
    }
  }
}
