/*
 * Abstract binding that pairs an included summary-count header with a RecyclerView. A concrete
 * subclass passes in both views already inflated and implements setItem to take an
 * InvoiceListViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ui.invoice.InvoiceListViewModel;

public abstract class RecyclerViewBinding2 extends ViewDataBinding {

  protected InvoiceListViewModel item;
  /**
   * The header is kept as its own binding, so its count is set through headerBinding.setCount.
   */
  public final SummaryCountLayoutBinding2 headerBinding;
  public final RecyclerView recyclerView;

  protected RecyclerViewBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      SummaryCountLayoutBinding2 headerBinding, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.recyclerView = recyclerView;
  }

  public abstract void setItem(InvoiceListViewModel item);
}
