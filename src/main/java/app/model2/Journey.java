/*
 * Observable journey with a name, start and end dates and a RouteStep fare. Setters compare the
 * old and new values and notify data-binding callbacks with numeric field ids. copy shares the
 * Calendar and fare objects.
 */
package app.model2;

import app.distribution.RouteStep;

import java.util.Calendar;

public class Journey extends androidx.databinding.BaseObservable {
  private String name;
  private Calendar endDate;
  private Calendar startDate;
  private RouteStep fare;

  public static Journey copy(Journey item) {
    if (item == null) return null;
    Journey newItem = new Journey();
    newItem.name = item.name;
    newItem.endDate = item.endDate;
    newItem.startDate = item.startDate;
    newItem.fare = item.fare;
    return newItem;
  }

  public String getName() {
    return name;
  }

  public Calendar getStartDate() {
    return startDate;
  }

  public Calendar getEndDate() {
    return endDate;
  }

  public RouteStep getFare() {
    return fare;
  }

  public void setName(String value) {
    if (!app.util2.CollectionUtils.stringsEqual(name, value)) {
      name = value;
      notifyPropertyChanged(6);
    }
  }

  /**
   * The start and end dates notify under different ids, 55 and 193. A binding on one date is
   * therefore not refreshed when only the other date changes.
   */
  public void setStartDate(Calendar value) {
    if (!(startDate == value)) {
      startDate = value;
      notifyPropertyChanged(55);
    }
  }

  public void setEndDate(Calendar value) {
    if (!(endDate == value)) {
      endDate = value;
      notifyPropertyChanged(193);
    }
  }

  public void setFare(RouteStep value) {
    if (!(fare == value)) {
      fare = value;
      notifyPropertyChanged(215);
    }
  }
}
