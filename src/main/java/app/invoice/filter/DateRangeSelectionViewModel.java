/*
 * Holds the dialog's working DateRange in a SingleLiveEvent, exposed only as LiveData so that
 * writes go through setDateRange.
 */
package app.invoice.filter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.common.SingleLiveEvent;

public class DateRangeSelectionViewModel extends ViewModel {

  private final SingleLiveEvent<DateRange> dateRange = new SingleLiveEvent<>();

  public LiveData<DateRange> getDateRange() {
    return dateRange;
  }

  public void setDateRange(DateRange dateRange) {
    this.dateRange.setValue(dateRange);
  }
}
