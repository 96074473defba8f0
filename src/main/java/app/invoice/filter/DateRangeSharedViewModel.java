package app.invoice.filter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.r_2;

public class DateRangeSharedViewModel extends ViewModel {
  /**
   * A plain field, not LiveData. doneFlag signals when to read it.
   */
  private DateRange dateRange;
  private r_2<Boolean> doneFlag = new r_2<>();

  public LiveData<Boolean> getDoneFlag() {
    return doneFlag;
  }

  public DateRange getDateRange() {
    return dateRange;
  }

  public void setDoneFlag(Boolean value) {
    doneFlag.l(value);
  }

  public void setDateRange(DateRange dateRange) {
    this.dateRange = dateRange;
  }
}
