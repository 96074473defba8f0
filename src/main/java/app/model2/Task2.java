/*
 * Observable task with a label, a due date, a contact and a RouteStep priority. copy returns a
 * shallow duplicate, or null for null input. Each setter notifies its field id only when the value
 * changes.
 */
package app.model2;

import app.distribution.RouteStep;
import app.distribution.ShipmentRecord;
import com.dalveno.seliconPlus.bizPharma.BR;

import java.util.Calendar;

public class Task2 extends androidx.databinding.BaseObservable {
  private String label;
  private Calendar dueDate;
  private ShipmentRecord contact;
  private RouteStep priority;

  public static Task2 copy(Task2 item) {
    if (item == null) return null;
    Task2 newItem = new Task2();
    newItem.label = item.label;
    newItem.dueDate = item.dueDate;
    newItem.contact = item.contact;
    newItem.priority = item.priority;
    return newItem;
  }

  public String getLabel() {
    return label;
  }

  public Calendar getDueDate() {
    return dueDate;
  }

  public ShipmentRecord getContact() {
    return contact;
  }

  public RouteStep getPriority() {
    return priority;
  }

  public void setLabel(String value) {
    if (!app.util2.CollectionUtils.stringsEqual(label, value)) {
      label = value;
      notifyPropertyChanged(6);
    }
  }

  public void setDueDate(Calendar value) {
    // The due date uses id 18, the same number Slot.setTime passes, and it is compared by Calendar
    // reference.
    if (!(dueDate == value)) {
      dueDate = value;
      notifyPropertyChanged(18);
    }
  }

  public void setContact(ShipmentRecord value) {
    if (!(contact == value)) {
      contact = value;
      notifyPropertyChanged(BR.contact);
    }
  }

  public void setPriority(RouteStep value) {
    // The priority passes 215, the same id that the RouteStep setters for fee in Appointment and
    // fare in Journey pass.
    if (!(priority == value)) {
      priority = value;
      notifyPropertyChanged(215);
    }
  }
}
