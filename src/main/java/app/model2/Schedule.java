/*
 * Observable schedule with start and end times and a contact. Setters notify bound views only when
 * they receive a new reference. copy shares all three objects with its source.
 */
package app.model2;

import app.distribution.ShipmentRecord;
import com.dalveno.seliconPlus.bizPharma.BR;

import java.util.Calendar;

public class Schedule extends androidx.databinding.BaseObservable {
  private Calendar endTime;
  private Calendar startTime;
  private ShipmentRecord contact;

  public static Schedule copy(Schedule item) {
    if (item == null) return null;
    Schedule newItem = new Schedule();
    newItem.endTime = item.endTime;
    newItem.startTime = item.startTime;
    newItem.contact = item.contact;
    return newItem;
  }

  public Calendar getStartTime() {
    return startTime;
  }

  public ShipmentRecord getContact() {
    return contact;
  }

  public Calendar getEndTime() {
    return endTime;
  }

  public void setStartTime(Calendar value) {
    // The start and end times notify under ids 55 and 193. The start and end setters of Event,
    // Journey, Period, Session, Shift and Window2 pass the same two ids.
    if (!(startTime == value)) {
      startTime = value;
      notifyPropertyChanged(55);
    }
  }

  public void setContact(ShipmentRecord value) {
    if (!(contact == value)) {
      contact = value;
      notifyPropertyChanged(BR.contact);
    }
  }

  public void setEndTime(Calendar value) {
    if (!(endTime == value)) {
      endTime = value;
      notifyPropertyChanged(193);
    }
  }
}
