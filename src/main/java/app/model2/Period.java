/*
 * Serializable observable period with a label and start and end dates. copy returns a new Period
 * that shares the two Calendar objects. Each setter notifies its field id only when the value
 * changes.
 */
package app.model2;

import java.io.Serializable;
import java.util.Calendar;

public class Period extends androidx.databinding.BaseObservable implements Serializable {
  private String label;
  private Calendar endDate;
  private Calendar startDate;

  public static Period copy(Period item) {
    if (item == null) return null;
    Period newItem = new Period();
    newItem.label = item.label;
    newItem.endDate = item.endDate;
    newItem.startDate = item.startDate;
    return newItem;
  }

  public String getLabel() {
    return label;
  }

  public Calendar getStartDate() {
    return startDate;
  }

  public Calendar getEndDate() {
    return endDate;
  }

  public void setLabel(String value) {
    if (!app.util2.CollectionUtils.stringsEqual(label, value)) {
      label = value;
      notifyPropertyChanged(6);
    }
  }

  /**
   * Nothing here checks that the start comes before the end. Either date accepts any value,
   * including null.
   */
  public void setStartDate(Calendar value) {
    if (!(startDate == value)) {
      startDate = value;
      notifyPropertyChanged(55);
    }
  }

  public void setEndDate(Calendar value) {
    if (!(endDate == value)) {
      endDate = value;
      notifyPropertyChanged(193);
    }
  }
}
