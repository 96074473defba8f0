/*
 * Observable slot with a label and a single Calendar time. The setters notify ids 6 and 18 when
 * their value changes. copy shares the Calendar with its source.
 */
package app.model2;

import java.util.Calendar;

public class Slot extends androidx.databinding.BaseObservable {
  private String label;
  private Calendar time;

  public static Slot copy(Slot item) {
    if (item == null) return null;
    Slot newItem = new Slot();
    newItem.label = item.label;
    newItem.time = item.time;
    return newItem;
  }

  public String getLabel() {
    return label;
  }

  public Calendar getTime() {
    return time;
  }

  public void setLabel(String value) {
    if (!app.util2.CollectionUtils.stringsEqual(label, value)) {
      label = value;
      notifyPropertyChanged(6);
    }
  }

  public void setTime(Calendar value) {
    // Mutating the held Calendar in place bypasses this check, so no notification is sent.
    if (!(time == value)) {
      time = value;
      notifyPropertyChanged(18);
    }
  }
}
