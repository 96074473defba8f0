/*
 * Observable wrapper around one ShipmentRecord owner. setOwner notifies id 100 only when it
 * receives a different reference, and copy shares the same owner object.
 */
package app.model2;

import app.distribution.ShipmentRecord;

public class Holder extends androidx.databinding.BaseObservable {
  private ShipmentRecord owner;

  public static Holder copy(Holder item) {
    if (item == null) return null;
    Holder newItem = new Holder();
    newItem.owner = item.owner;
    return newItem;
  }

  public ShipmentRecord getOwner() {
    return owner;
  }

  public void setOwner(ShipmentRecord value) {
    if (!(owner == value)) {
      owner = value;
      notifyPropertyChanged(100);
    }
  }
}
