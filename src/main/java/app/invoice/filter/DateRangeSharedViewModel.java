/*
 * Carries the chosen range from the picker dialog back to its parent fragment. The range is a
 * plain field, and doneFlag signals that Apply was pressed.
 */
package app.invoice.filter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public class DateRangeSharedViewModel extends ViewModel {
  private DateRange dateRange;
  private MutableLiveData<Boolean> doneFlag = new MutableLiveData<>();

  public LiveData<Boolean> getDoneFlag() {
    return doneFlag;
  }

  public DateRange getDateRange() {
    return dateRange;
  }

  public void setDoneFlag(Boolean value) {
    // postValue may be called from any thread and delivers the value on the main thread later.
    doneFlag.postValue(value);
  }

  public void setDateRange(DateRange dateRange) {
    this.dateRange = dateRange;
  }
}
