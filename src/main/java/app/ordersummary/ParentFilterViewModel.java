/*
 * Holds the applied date range. A summary fragment observes it to refetch, and its filter sheet,
 * reaching the same instance through the parent fragment, sets it on Apply.
 */
package app.ordersummary;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.common.SingleLiveEvent;
import app.model2.DateRangeFilter;

public class ParentFilterViewModel extends ViewModel {

  private SingleLiveEvent<DateRangeFilter> dateRange = new SingleLiveEvent<>();

  public LiveData<DateRangeFilter> getDateRange() {
    return dateRange;
  }

  public void setDateRange(DateRangeFilter dateRange) {
    this.dateRange.setValue(dateRange);
  }
}
