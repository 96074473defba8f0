/*
 * Supplies the filter dialog's choices: four approval statuses with matching name and display
 * lists, and three year labels around the year read at construction. It also holds the working
 * filter as a SingleLiveEvent.
 */
package app.weekend;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import enums.ApprovalStatus;

import app.model2.Slot;

import app.common.SingleLiveEvent;

public class WeekendRequestFilterViewModel extends ViewModel {
  private final SingleLiveEvent<Slot> filterLive = new SingleLiveEvent<>();

  /**
   * Read once when the model is built; the year options and the dialog's year arithmetic both rest
   * on it.
   */
  private int currentYear = Calendar.getInstance().get(Calendar.YEAR);
  private List<String> months = Arrays.asList(new DateFormatSymbols().getMonths());
  private List<ApprovalStatus> statuses;
  private List<String> statusNames;
  private List<String> statusDisplayNames;
  private List<String> yearOptions;

  /** constructor */
  public WeekendRequestFilterViewModel() {
    // This order fixes the spinner positions: the name and display lists are built from this list,
    // and the dialog indexes it by spinner position.
    this.statuses = new ArrayList<>();
    this.statuses.add(ApprovalStatus.ALL);
    this.statuses.add(ApprovalStatus.APPROVED);
    this.statuses.add(ApprovalStatus.PENDING);
    this.statuses.add(ApprovalStatus.REJECTED);
    this.statusNames = ApprovalStatus.getNameList(this.statuses);
    this.statusDisplayNames = ApprovalStatus.getDisplayList(this.statuses);
    yearOptions = new ArrayList<>();
    // Ascending order lets position i stand for currentYear - 1 + i. Locale.US keeps the digits
    // the same whatever the device locale.
    yearOptions.add(String.format(Locale.US, "%d", currentYear - 1)); // year -1
    yearOptions.add(String.format(Locale.US, "%d", currentYear)); // current year
    yearOptions.add(String.format(Locale.US, "%d", currentYear + 1)); // year +1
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

  public int getCurrentYear() {
    return currentYear;
  }

  public LiveData<Slot> getFilter() {
    return filterLive;
  }

  public List<String> getYearOptions() {
    return yearOptions;
  }

  public void setFilter(Slot filter) {
    this.filterLive.setValue(filter);
  }
}
