/*
 * Holds an appointment's subject, date, client and fee as an observable data-binding model. Each
 * setter stores the new value and calls notifyPropertyChanged with a field id so that bound views
 * refresh. copy makes a shallow duplicate.
 */
package app.model2;

import app.distribution.RouteStep;
import app.distribution.ShipmentRecord;
import com.dalveno.seliconPlus.bizPharma.BR;

import java.util.Calendar;

public class Appointment extends androidx.databinding.BaseObservable {
  private String subject;
  private Calendar date;
  private ShipmentRecord client;
  private RouteStep fee;

  /**
   * Returns null for null input. Otherwise the new instance points at the same Calendar,
   * ShipmentRecord and RouteStep objects, so a date changed in place through one instance shows in
   * both.
   */
  public static Appointment copy(Appointment item) {
    if (item == null) return null;
    Appointment newItem = new Appointment();
    newItem.subject = item.subject;
    newItem.date = item.date;
    newItem.client = item.client;
    newItem.fee = item.fee;
    return newItem;
  }

  public String getSubject() {
    return subject;
  }

  public Calendar getDate() {
    return date;
  }

  public ShipmentRecord getClient() {
    return client;
  }

  public RouteStep getFee() {
    return fee;
  }

  public void setSubject(String value) {
    if (!app.util2.CollectionUtils.stringsEqual(subject, value)) {
      subject = value;
      notifyPropertyChanged(6);
    }
  }

  public void setDate(Calendar value) {
    // The check is by reference. Changing fields inside the current Calendar and passing that same
    // object back does not count as a change, so no listener is told.
    if (!(date == value)) {
      date = value;
      notifyPropertyChanged(BR.date);
    }
  }

  public void setClient(ShipmentRecord value) {
    if (!(client == value)) {
      client = value;
      notifyPropertyChanged(100);
    }
  }

  public void setFee(RouteStep value) {
    if (!(fee == value)) {
      fee = value;
      notifyPropertyChanged(215);
    }
  }
}
