/*
 * Abstract data-binding base for a layout with one image, a LinearLayout container and four text
 * views, bound to a single ListingRecord through setFilter, which a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.distribution.ListingRecord;

public abstract class ImageInfoBinding extends ViewDataBinding {
  /**
   * Never written here, so it stays null until the subclass setter stores a record.
   */
  protected ListingRecord mFilter;

  public final ImageView imageView;

  public final LinearLayout container;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView detailText;

  public final TextView footerText;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields from
   * it.
   */
  protected ImageInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout container, TextView titleText, TextView subtitleText,
      TextView detailText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  public abstract void setFilter(ListingRecord filter);
}
