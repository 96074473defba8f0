/*
 * Serializable observable plan with a name, an owner, start and end dates and a SettingRecord
 * cost. Setters store a value and call notifyPropertyChanged only when it differs. The name is
 * compared with CollectionUtils.stringsEqual and the other fields by reference. copy makes a
 * shallow duplicate.
 */
package app.model2;

import app.distribution.SettingRecord;
import app.distribution.ShipmentRecord;
import com.dalveno.seliconPlus.bizPharma.BR;

import java.io.Serializable;
import java.util.Calendar;

public class Plan extends androidx.databinding.BaseObservable implements Serializable {
  private String name;
  private ShipmentRecord owner;
  private Calendar startDate;
  private Calendar endDate;
  private SettingRecord cost;

  /**
   * Returns null for null input. The copy shares the owner, the cost and both Calendar objects
   * with the source, so changing one of those objects in place affects both plans.
   */
  public static Plan copy(Plan item) {
    if (item == null) return null;
    Plan newItem = new Plan();
    newItem.name = item.name;
    newItem.owner = item.owner;
    newItem.startDate = item.startDate;
    newItem.endDate = item.endDate;
    newItem.cost = item.cost;
    return newItem;
  }

  public String getName() {
    return name;
  }

  public Calendar getEndDate() {
    return endDate;
  }

  public SettingRecord getCost() {
    return cost;
  }

  public ShipmentRecord getOwner() {
    return owner;
  }

  public Calendar getStartDate() {
    return startDate;
  }

  public void setName(String value) {
    if (!app.util2.CollectionUtils.stringsEqual(name, value)) {
      name = value;
      notifyPropertyChanged(6);
    }
  }

  public void setEndDate(Calendar value) {
    if (!(endDate == value)) {
      endDate = value;
      notifyPropertyChanged(BR.endDate);
    }
  }

  public void setCost(SettingRecord value) {
    if (!(cost == value)) {
      cost = value;
      notifyPropertyChanged(BR.cost);
    }
  }

  /**
   * The owner notifies with the numeric id 100, while the other fields apart from the name use BR
   * constants.
   */
  public void setOwner(ShipmentRecord value) {
    if (!(owner == value)) {
      owner = value;
      notifyPropertyChanged(100);
    }
  }

  public void setStartDate(Calendar value) {
    if (!(startDate == value)) {
      startDate = value;
      notifyPropertyChanged(BR.startDate);
    }
  }
}
