/*
 * Abstract binding of the product-wise doctor order summary screen: the container that the screen
 * fills with one row per product and a total row. The shared IxteBexSummaryViewModel given to
 * setEntry is kept in entry; the concrete subclass (IxteBexSummaryByProductFragmentBinding)
 * observes its list and selected dates.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ixtebex.IxteBexSummaryViewModel;

public abstract class SimpleItemBinding extends ViewDataBinding {
    public final LinearLayout container;

    protected IxteBexSummaryViewModel entry;

    protected SimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setEntry(IxteBexSummaryViewModel entry);
}
