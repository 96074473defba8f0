/*
 * Abstract binding base for a filter layout that exposes only its submit button; the card and
 * fragment container reach the constructor but are not stored, and subclasses implement setEnabled
 * and setItem for an AmountRangeViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.pelrera.AmountRangeViewModel;

public abstract class FilterBinding extends ViewDataBinding {
  protected boolean enabled;
  public final Button submitButton;

  protected FilterBinding(Object bindingComponent, View root, int localFieldCount
    , Button submitButton
    , CardView cardView
    , FragmentContainerView fragmentContainer
    ) {
    super(bindingComponent, root, localFieldCount);
    this.submitButton = submitButton;
  }

  public abstract void setEnabled(boolean Enabled);

  public abstract void setItem(@androidx.annotation.Nullable AmountRangeViewModel Item);
}
