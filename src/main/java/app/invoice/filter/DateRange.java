/*
 * Observable, serializable pair of Calendar bounds whose setters raise data-binding change events
 * for startDate and endDate.
 */
package app.invoice.filter;

import androidx.databinding.BaseObservable;
import com.dalveno.seliconPlus.bizPharma.BR;

import java.io.Serializable;
import java.util.Calendar;

public class DateRange extends BaseObservable implements Serializable {
  private Calendar startDate;
  private Calendar endDate;

  /**
   * Shallow copy: both ranges refer to the same Calendar objects. Changing one of those Calendars
   * in place affects both ranges, while replacing it through a setter affects only one.
   */
  public static DateRange copy(DateRange dateRange) {
    if (dateRange == null) {
      return null;
    }
    DateRange newDateRange = new DateRange();
    newDateRange.startDate = dateRange.startDate;
    newDateRange.endDate = dateRange.endDate;
    return newDateRange;
  }

  public Calendar getEndDate() {
    return endDate;
  }

  public Calendar getStartDate() {
    return startDate;
  }

  public void setEndDate(Calendar endDate) {
    // Compares by reference, so a different Calendar that holds the same instant still fires a
    // change event.
    if (this.endDate == endDate) {
      return;
    }
    this.endDate = endDate;
    notifyPropertyChanged(BR.endDate);
  }

  public void setStartDate(Calendar startDate) {
    if (this.startDate == startDate) {
      return;
    }
    this.startDate = startDate;
    notifyPropertyChanged(BR.startDate);
  }
}
