/*
 * Observable draft with a title, a date and an author. Setters skip the notification when the new
 * value matches the old one: the title is checked with a string helper and the other fields by
 * reference identity. copy shares the author and date objects with its source.
 */
package app.model2;

import app.distribution.ShipmentRecord;
import com.dalveno.seliconPlus.bizPharma.BR;

import java.util.Calendar;

public class Draft extends androidx.databinding.BaseObservable {
  private String title;
  private Calendar date;
  private ShipmentRecord author;

  public static Draft copy(Draft item) {
    if (item == null) return null;
    Draft newItem = new Draft();
    newItem.title = item.title;
    newItem.date = item.date;
    newItem.author = item.author;
    return newItem;
  }

  public String getTitle() {
    return title;
  }

  public Calendar getDate() {
    return date;
  }

  public ShipmentRecord getAuthor() {
    return author;
  }

  public void setTitle(String value) {
    if (!app.util2.CollectionUtils.stringsEqual(title, value)) {
      title = value;
      notifyPropertyChanged(6);
    }
  }

  public void setDate(Calendar value) {
    if (!(date == value)) {
      date = value;
      notifyPropertyChanged(BR.date);
    }
  }

  public void setAuthor(ShipmentRecord value) {
    // Passes 100 as the field id, the same number that Holder.setOwner passes.
    if (!(author == value)) {
      author = value;
      notifyPropertyChanged(100);
    }
  }
}
