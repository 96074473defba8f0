/*
 * Observable reminder with a title, a ContactRecord provider, an AccountRecord venue and a
 * ShipmentRecord contact. Each setter notifies data binding only when its value changes. copy
 * returns a shallow duplicate.
 */
package app.model2;

import app.distribution.AccountRecord;
import app.distribution.ContactRecord;
import app.distribution.ShipmentRecord;
import com.dalveno.seliconPlus.bizPharma.BR;

public class Reminder extends androidx.databinding.BaseObservable {
  private String title;
  private ContactRecord provider;
  private AccountRecord venue;
  private ShipmentRecord contact;

  /**
   * All four fields are copied by reference, so the source and the copy share the same provider,
   * venue and contact objects. Null input returns null.
   */
  public static Reminder copy(Reminder item) {
    if (item == null) return null;
    Reminder newItem = new Reminder();
    newItem.title = item.title;
    newItem.provider = item.provider;
    newItem.venue = item.venue;
    newItem.contact = item.contact;
    return newItem;
  }

  public String getTitle() {
    return title;
  }

  public ShipmentRecord getContact() {
    return contact;
  }

  public AccountRecord getVenue() {
    return venue;
  }

  public ContactRecord getProvider() {
    return provider;
  }

  public void setTitle(String value) {
    if (!app.util2.CollectionUtils.stringsEqual(title, value)) {
      title = value;
      notifyPropertyChanged(6);
    }
  }

  public void setContact(ShipmentRecord value) {
    if (!(contact == value)) {
      contact = value;
      notifyPropertyChanged(BR.contact);
    }
  }

  public void setVenue(AccountRecord value) {
    // The check is by reference. A different AccountRecord that holds the same data still triggers
    // BR.venue.
    if (!(venue == value)) {
      venue = value;
      notifyPropertyChanged(BR.venue);
    }
  }

  public void setProvider(ContactRecord value) {
    if (!(provider == value)) {
      provider = value;
      notifyPropertyChanged(BR.provider);
    }
  }
}
