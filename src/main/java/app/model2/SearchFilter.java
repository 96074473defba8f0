/*
 * Observable set of search criteria: a date range, a contact, a keyword and a city. The two text
 * fields are compared with CollectionUtils.stringsEqual and the rest by reference. A change fires
 * notifyPropertyChanged with that field's id. copy builds a shallow duplicate of all five fields.
 */
package app.model2;

import app.distribution.ShipmentRecord;
import com.dalveno.seliconPlus.bizPharma.BR;

import java.util.Calendar;

public class SearchFilter extends androidx.databinding.BaseObservable {
  private Calendar fromDate;
  private Calendar toDate;
  private ShipmentRecord contact;
  private String keyword;
  private String city;

  public static SearchFilter copy(SearchFilter item) {
    if (item == null) return null;
    SearchFilter newItem = new SearchFilter();
    newItem.fromDate = item.fromDate;
    newItem.toDate = item.toDate;
    newItem.contact = item.contact;
    newItem.keyword = item.keyword;
    newItem.city = item.city;
    return newItem;
  }

  public String getKeyword() {
    return keyword;
  }

  public Calendar getToDate() {
    return toDate;
  }

  public ShipmentRecord getContact() {
    return contact;
  }

  public String getCity() {
    return city;
  }

  public Calendar getFromDate() {
    return fromDate;
  }

  public void setKeyword(String value) {
    if (!app.util2.CollectionUtils.stringsEqual(keyword, value)) {
      keyword = value;
      notifyPropertyChanged(6);
    }
  }

  /**
   * Passes id 55, the number that the start-date and start-time setters of other models in this
   * package pass. A listener on 55 therefore refreshes when toDate changes, and fromDate below
   * uses 193.
   */
  public void setToDate(Calendar value) {
    if (!(toDate == value)) {
      toDate = value;
      notifyPropertyChanged(55);
    }
  }

  public void setContact(ShipmentRecord value) {
    if (!(contact == value)) {
      contact = value;
      notifyPropertyChanged(BR.contact);
    }
  }

  public void setCity(String value) {
    if (!app.util2.CollectionUtils.stringsEqual(city, value)) {
      city = value;
      notifyPropertyChanged(BR.city);
    }
  }

  public void setFromDate(Calendar value) {
    if (!(fromDate == value)) {
      fromDate = value;
      notifyPropertyChanged(193);
    }
  }
}
