/*
 * Abstract binding for a row made of an ImageView and a LinearLayout container, both passed to the
 * constructor already inflated. A concrete subclass implements setItem to take a
 * SalesTargetAchievementViewModel as the row's item.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.salestarget2.SalesTargetAchievementViewModel;

public abstract class SalesTargetBindingBase extends ViewDataBinding {

  protected SalesTargetAchievementViewModel item;
  public final ImageView imageView;
  public final LinearLayout container;

  protected SalesTargetBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.container = container;
  }

  public abstract void setItem(SalesTargetAchievementViewModel item);
}
