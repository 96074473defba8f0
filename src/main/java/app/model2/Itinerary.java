/*
 * Serializable observable itinerary with a name, a count, a contact, active and enabled flags, a
 * Category and a list of AddressRecord options. Each setter fires its own field id only when the
 * value changes. It uses CollectionUtils.stringsEqual for the name, CollectionUtils.longsEqual for
 * the count and == for everything else. copy duplicates the fields shallowly.
 */
package app.model2;

import app.distribution.AddressRecord;
import app.distribution.ShipmentRecord;
import constant.Category;
import com.dalveno.seliconPlus.bizPharma.BR;

import java.io.Serializable;
import java.util.List;

public class Itinerary extends androidx.databinding.BaseObservable implements Serializable {
  private String name;
  private Long count;
  private ShipmentRecord contact;
  private Boolean active;
  private Category category;
  private List<AddressRecord> options;
  private Boolean enabled;

  /**
   * The options list is shared, not copied. Adding an option through the copy's list also shows in
   * the source, and the reverse is true as well.
   */
  public static Itinerary copy(Itinerary item) {
    if (item == null) return null;
    Itinerary newItem = new Itinerary();
    newItem.name = item.name;
    newItem.count = item.count;
    newItem.contact = item.contact;
    newItem.active = item.active;
    newItem.category = item.category;
    newItem.options = item.options;
    newItem.enabled = item.enabled;
    return newItem;
  }

  public String getName() {
    return name;
  }

  public Boolean getEnabled() {
    return enabled;
  }

  public Long getCount() {
    return count;
  }

  public Category getCategory() {
    return category;
  }

  public ShipmentRecord getContact() {
    return contact;
  }

  public List<AddressRecord> getOptions() {
    return options;
  }

  public Boolean getActive() {
    return active;
  }

  public void setName(String value) {
    if (!app.util2.CollectionUtils.stringsEqual(name, value)) {
      name = value;
      notifyPropertyChanged(6);
    }
  }

  public void setEnabled(Boolean value) {
    // Boolean objects are compared with ==, so the result depends on object identity. Autoboxed
    // true and false give the cached Boolean.TRUE and Boolean.FALSE, and those compare equal.
    if (!(enabled == value)) {
      enabled = value;
      notifyPropertyChanged(81);
    }
  }

  public void setCount(Long value) {
    // Using == on two Long objects compares identity, so this setter uses
    // CollectionUtils.longsEqual instead.
    if (!app.util2.CollectionUtils.longsEqual(count, value)) {
      count = value;
      notifyPropertyChanged(BR.count);
    }
  }

  public void setCategory(Category value) {
    if (!(category == value)) {
      category = value;
      notifyPropertyChanged(BR.category);
    }
  }

  public void setContact(ShipmentRecord value) {
    if (!(contact == value)) {
      contact = value;
      notifyPropertyChanged(BR.contact);
    }
  }

  public void setOptions(List<AddressRecord> value) {
    if (!(options == value)) {
      options = value;
      notifyPropertyChanged(BR.options);
    }
  }

  public void setActive(Boolean value) {
    if (!(active == value)) {
      active = value;
      notifyPropertyChanged(205);
    }
  }
}
