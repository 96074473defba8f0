/*
 * Abstract binding base for a list screen that exposes a container, a RecyclerView and three text
 * views as public final fields, while setItem hands a CallSummary to the concrete subclass that
 * binds it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model3.CallSummary;

public abstract class RecyclerListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView emptyText;

  protected CallSummary viewModel;

  /**
   * Each view argument is stored in the field of the same name, after the superclass call that
   * Java requires to come first in a constructor.
   */
  protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerView recyclerView, TextView titleText, TextView subtitleText,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emptyText = emptyText;
  }

  public abstract void setItem(CallSummary viewModel);
}
