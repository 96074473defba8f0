/*
 * Observable session with a title, start and end times, a host, a RouteStep price and a Category
 * region. Setters compare the old and new values, using CollectionUtils.stringsEqual for the title
 * and reference identity for everything else. They call notifyPropertyChanged with the field's id
 * only on a change. copy duplicates all six fields shallowly.
 */
package app.model2;

import app.distribution.RouteStep;
import app.distribution.ShipmentRecord;
import constant.Category;
import com.dalveno.seliconPlus.bizPharma.BR;

import java.util.Calendar;

public class Session extends androidx.databinding.BaseObservable {
  private String title;
  private Calendar endTime;
  private Calendar startTime;
  private ShipmentRecord host;
  private RouteStep price;
  private Category region;

  /**
   * The new Session points at the same Calendar, host, price and region objects as the source.
   * Editing a shared Calendar in place therefore changes both sessions, and neither one sends a
   * notification.
   */
  public static Session copy(Session item) {
    if (item == null) return null;
    Session newItem = new Session();
    newItem.title = item.title;
    newItem.endTime = item.endTime;
    newItem.startTime = item.startTime;
    newItem.host = item.host;
    newItem.price = item.price;
    newItem.region = item.region;
    return newItem;
  }

  public String getTitle() {
    return title;
  }

  public Calendar getStartTime() {
    return startTime;
  }

  public ShipmentRecord getHost() {
    return host;
  }

  public Calendar getEndTime() {
    return endTime;
  }

  public RouteStep getPrice() {
    return price;
  }

  public Category getRegion() {
    return region;
  }

  public void setTitle(String value) {
    if (!app.util2.CollectionUtils.stringsEqual(title, value)) {
      title = value;
      notifyPropertyChanged(6);
    }
  }

  public void setStartTime(Calendar value) {
    if (!(startTime == value)) {
      startTime = value;
      notifyPropertyChanged(55);
    }
  }

  public void setHost(ShipmentRecord value) {
    if (!(host == value)) {
      host = value;
      notifyPropertyChanged(100);
    }
  }

  public void setEndTime(Calendar value) {
    if (!(endTime == value)) {
      endTime = value;
      notifyPropertyChanged(193);
    }
  }

  public void setPrice(RouteStep value) {
    if (!(price == value)) {
      price = value;
      notifyPropertyChanged(BR.price);
    }
  }

  public void setRegion(Category value) {
    // The region notifies the literal id 221, while the price uses BR.price.
    if (!(region == value)) {
      region = value;
      notifyPropertyChanged(221);
    }
  }
}
