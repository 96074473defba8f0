/*
 * Abstract binding for a card showing a ChipGroup with title and subtitle TextViews. A subclass
 * implements setItem to take a DoctorBrandSummary, and all three views are public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import app.model3.DoctorBrandSummary;

public abstract class ChipGroupBinding extends ViewDataBinding {

  public final ChipGroup chipGroup;
  public final TextView titleView;
  public final TextView subtitleView;

  protected ChipGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, ChipGroup chipGroup,
      TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroup = chipGroup;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setItem(DoctorBrandSummary item);
}
