/*
 * Observable toggle with a ShipmentRecord owner and a primitive enabled flag. copy duplicates both
 * fields, and the setters notify data binding.
 */
package app.model2;

import app.distribution.ShipmentRecord;

public class Toggle extends androidx.databinding.BaseObservable {
  private ShipmentRecord owner;
  private boolean enabled;

  public static Toggle copy(Toggle item) {
    if (item == null) return null;
    Toggle newItem = new Toggle();
    newItem.owner = item.owner;
    newItem.enabled = item.enabled;
    return newItem;
  }

  public ShipmentRecord getOwner() {
    return owner;
  }

  public boolean getEnabled() {
    return enabled;
  }

  /**
   * There is no equality check here: every call notifies id 213, even when the flag already holds
   * the same value.
   */
  public void setEnabled(boolean value) {
    enabled = value;
    notifyPropertyChanged(213);
  }

  public void setOwner(ShipmentRecord value) {
    if (!(owner == value)) {
      owner = value;
      notifyPropertyChanged(100);
    }
  }
}
