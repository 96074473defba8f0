/*
 * Observable booking model with a code, a contact and a start and end date. Setters notify
 * data-binding listeners only when the value differs. copy builds a shallow duplicate that shares
 * the same contact and Calendar objects.
 */
package app.model2;

import app.distribution.ShipmentRecord;
import com.dalveno.seliconPlus.bizPharma.BR;

import java.util.Calendar;

public class Booking extends androidx.databinding.BaseObservable {
  private String code;
  private ShipmentRecord contact;
  private Calendar startDate;
  private Calendar endDate;

  public static Booking copy(Booking item) {
    // A null source yields null rather than an empty Booking.
    if (item == null) return null;
    Booking newItem = new Booking();
    newItem.code = item.code;
    newItem.contact = item.contact;
    newItem.startDate = item.startDate;
    newItem.endDate = item.endDate;
    return newItem;
  }

  public String getCode() {
    return code;
  }

  public Calendar getEndDate() {
    return endDate;
  }

  public ShipmentRecord getContact() {
    return contact;
  }

  public Calendar getStartDate() {
    return startDate;
  }

  public void setCode(String value) {
    // Text is compared with CollectionUtils.stringsEqual, while the other setters use ==. The code
    // field notifies under the numeric id 6 rather than a BR constant.
    if (!app.util2.CollectionUtils.stringsEqual(code, value)) {
      code = value;
      notifyPropertyChanged(6);
    }
  }

  public void setEndDate(Calendar value) {
    if (!(endDate == value)) {
      endDate = value;
      notifyPropertyChanged(BR.endDate);
    }
  }

  public void setContact(ShipmentRecord value) {
    if (!(contact == value)) {
      contact = value;
      notifyPropertyChanged(BR.contact);
    }
  }

  public void setStartDate(Calendar value) {
    if (!(startDate == value)) {
      startDate = value;
      notifyPropertyChanged(BR.startDate);
    }
  }
}
