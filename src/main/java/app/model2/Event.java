/*
 * Observable event holding a start and end date, an organizer and a rating. Every field except
 * rating has a getter. Setters notify listeners when they receive a different reference.
 */
package app.model2;

import app.distribution.Doctor;
import app.distribution.ShipmentRecord;

import java.util.Calendar;

public class Event extends androidx.databinding.BaseObservable {
  private Calendar endDate;
  private Calendar startDate;
  private ShipmentRecord organizer;
  private Doctor rating;

  /**
   * Copies rating as well, carrying over a field that no setter in this class can change.
   */
  public static Event copy(Event item) {
    if (item == null) return null;
    Event newItem = new Event();
    newItem.endDate = item.endDate;
    newItem.startDate = item.startDate;
    newItem.organizer = item.organizer;
    newItem.rating = item.rating;
    return newItem;
  }

  public Calendar getStartDate() {
    return startDate;
  }

  public ShipmentRecord getOrganizer() {
    return organizer;
  }

  public Calendar getEndDate() {
    return endDate;
  }

  public void setStartDate(Calendar value) {
    if (!(startDate == value)) {
      startDate = value;
      notifyPropertyChanged(55);
    }
  }

  public void setOrganizer(ShipmentRecord value) {
    if (!(organizer == value)) {
      organizer = value;
      notifyPropertyChanged(100);
    }
  }

  public void setEndDate(Calendar value) {
    if (!(endDate == value)) {
      endDate = value;
      notifyPropertyChanged(193);
    }
  }
}
