/*
 * Observable meeting with a topic, a date and an organizer. Setters notify listeners only when the
 * value changes. copy returns a shallow duplicate, or null for a null source.
 */
package app.model2;

import app.distribution.ShipmentRecord;
import com.dalveno.seliconPlus.bizPharma.BR;

import java.util.Calendar;

public class Meeting extends androidx.databinding.BaseObservable {
  private String topic;
  private Calendar date;
  private ShipmentRecord organizer;

  public static Meeting copy(Meeting item) {
    if (item == null) return null;
    Meeting newItem = new Meeting();
    newItem.topic = item.topic;
    newItem.date = item.date;
    newItem.organizer = item.organizer;
    return newItem;
  }

  public String getTopic() {
    return topic;
  }

  public Calendar getDate() {
    return date;
  }

  public ShipmentRecord getOrganizer() {
    return organizer;
  }

  public void setTopic(String value) {
    if (!app.util2.CollectionUtils.stringsEqual(topic, value)) {
      topic = value;
      notifyPropertyChanged(6);
    }
  }

  public void setDate(Calendar value) {
    // This is an identity check. Setting a separate Calendar object that holds the same time as
    // the current one still notifies.
    if (!(date == value)) {
      date = value;
      notifyPropertyChanged(BR.date);
    }
  }

  public void setOrganizer(ShipmentRecord value) {
    if (!(organizer == value)) {
      organizer = value;
      notifyPropertyChanged(100);
    }
  }
}
