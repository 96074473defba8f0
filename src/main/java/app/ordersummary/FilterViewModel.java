/*
 * Holds the filter sheet's working date range, which the sheet edits in place and hands to
 * ParentFilterViewModel only when Apply is pressed.
 */
package app.ordersummary;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.common.SingleLiveEvent;
import app.model2.DateRangeFilter;

public class FilterViewModel extends ViewModel {

  private SingleLiveEvent<DateRangeFilter> dateRange = new SingleLiveEvent<>();

  public LiveData<DateRangeFilter> getDateRange() {
    return dateRange;
  }

  public void setDateRange(DateRangeFilter dateRange) {
    this.dateRange.setValue(dateRange);
  }
}
