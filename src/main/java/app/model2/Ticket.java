/*
 * Observable ticket with a RouteStep price and a ShipmentRecord seller. Each setter notifies data
 * binding only when it receives a new reference. copy shares both objects with its source, or
 * returns null for null input.
 */
package app.model2;

import app.distribution.RouteStep;
import app.distribution.ShipmentRecord;
import com.dalveno.seliconPlus.bizPharma.BR;

public class Ticket extends androidx.databinding.BaseObservable {
  private RouteStep price;
  private ShipmentRecord seller;

  public static Ticket copy(Ticket item) {
    if (item == null) return null;
    Ticket newItem = new Ticket();
    newItem.price = item.price;
    newItem.seller = item.seller;
    return newItem;
  }

  public ShipmentRecord getSeller() {
    return seller;
  }

  public RouteStep getPrice() {
    return price;
  }

  public void setSeller(ShipmentRecord value) {
    // The seller passes the literal id 100, while the price passes BR.price.
    if (!(seller == value)) {
      seller = value;
      notifyPropertyChanged(100);
    }
  }

  public void setPrice(RouteStep value) {
    if (!(price == value)) {
      price = value;
      notifyPropertyChanged(BR.price);
    }
  }
}
