/*
 * Observable time window with a name, start and end times and a room held as a ShipmentRecord.
 * Setters notify data binding only when the value changes. copy makes a shallow duplicate, or
 * returns null for null input.
 */
package app.model2;

import app.distribution.ShipmentRecord;

import java.util.Calendar;

public class Window2 extends androidx.databinding.BaseObservable {
  private String name;
  private Calendar endTime;
  private Calendar startTime;
  private ShipmentRecord room;

  /**
   * The copy shares both Calendar objects and the room reference with the source. A Calendar
   * changed in place through one window is therefore seen by the other.
   */
  public static Window2 copy(Window2 item) {
    if (item == null) return null;
    Window2 newItem = new Window2();
    newItem.name = item.name;
    newItem.endTime = item.endTime;
    newItem.startTime = item.startTime;
    newItem.room = item.room;
    return newItem;
  }

  public String getName() {
    return name;
  }

  public Calendar getStartTime() {
    return startTime;
  }

  public ShipmentRecord getRoom() {
    return room;
  }

  public Calendar getEndTime() {
    return endTime;
  }

  public void setName(String value) {
    if (!app.util2.CollectionUtils.stringsEqual(name, value)) {
      name = value;
      notifyPropertyChanged(6);
    }
  }

  public void setStartTime(Calendar value) {
    if (!(startTime == value)) {
      startTime = value;
      notifyPropertyChanged(55);
    }
  }

  public void setRoom(ShipmentRecord value) {
    if (!(room == value)) {
      room = value;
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
