/*
 * Observable shift with a role, start and end times and a worker. copy returns a shallow
 * duplicate, or null for null input. Each setter notifies data binding when its stored value
 * changes.
 */
package app.model2;

import app.distribution.ShipmentRecord;

import java.util.Calendar;

public class Shift extends androidx.databinding.BaseObservable {
  private String role;
  private Calendar endTime;
  private Calendar startTime;
  private ShipmentRecord worker;

  public static Shift copy(Shift item) {
    if (item == null) return null;
    Shift newItem = new Shift();
    newItem.role = item.role;
    newItem.endTime = item.endTime;
    newItem.startTime = item.startTime;
    newItem.worker = item.worker;
    return newItem;
  }

  public String getRole() {
    return role;
  }

  public Calendar getStartTime() {
    return startTime;
  }

  public ShipmentRecord getWorker() {
    return worker;
  }

  public Calendar getEndTime() {
    return endTime;
  }

  public void setRole(String value) {
    // The role is compared with CollectionUtils.stringsEqual instead of ==. The Calendar and
    // worker setters below use plain reference comparison.
    if (!app.util2.CollectionUtils.stringsEqual(role, value)) {
      role = value;
      notifyPropertyChanged(6);
    }
  }

  public void setStartTime(Calendar value) {
    if (!(startTime == value)) {
      startTime = value;
      notifyPropertyChanged(55);
    }
  }

  public void setWorker(ShipmentRecord value) {
    // A different ShipmentRecord instance counts as a change, even if it holds the same data as
    // the current worker.
    if (!(worker == value)) {
      worker = value;
      notifyPropertyChanged(100);
    }
  }

  public void setEndTime(Calendar value) {
    if (!(endTime == value)) {
      endTime = value;
      notifyPropertyChanged(193);
    }
  }
}
