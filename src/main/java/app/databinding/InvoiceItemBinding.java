/*
 * Base binding for an invoice list row. It exposes the row layout and the date text view fixed at
 * construction, and declares setters for a title, a subtitle and an InvoiceListDto kept in the
 * protected fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.dms.InvoiceListDto;

public abstract class InvoiceItemBinding extends ViewDataBinding {

  public final LinearLayout layout;
  public final TextView dateView;

  protected String title;
  protected String subtitle;
  /**
   * The field default is null until an implementation of setInvoice stores a value.
   */
  protected InvoiceListDto invoice;

  protected InvoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout,
      TextView dateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.dateView = dateView;
  }

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  public abstract void setInvoice(InvoiceListDto invoice);

}
