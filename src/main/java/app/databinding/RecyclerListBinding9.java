/*
 * Holds a list screen's views, the included summary bar (summary_count_layout) and a
 * RecyclerView. A subclass binds a PaymentListViewModel to them through setPageModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.payment2.PaymentListViewModel;

public abstract class RecyclerListBinding9 extends ViewDataBinding {
  @NonNull
  public final SevenTextBinding appBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Passes the binding component, root and local field count straight to ViewDataBinding, then
   * fixes both child references for the object's lifetime.
   */
  protected RecyclerListBinding9(Object _bindingComponent, View _root, int _localFieldCount,
      SevenTextBinding appBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.recyclerView = recyclerView;
  }

  public abstract void setPageModel(@Nullable PaymentListViewModel pageModel);
}
