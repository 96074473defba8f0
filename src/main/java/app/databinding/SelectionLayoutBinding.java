/*
 * Abstract binding base for a selection layout with a public LinearLayout container, bound to an
 * OrderSummaryReportViewModel that a concrete subclass stores through setViewModel; the view model
 * may be null and no other values are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.order2.OrderSummaryReportViewModel;

public abstract class SelectionLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @Bindable
    protected OrderSummaryReportViewModel viewModel;

    protected SelectionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setViewModel(@Nullable OrderSummaryReportViewModel viewModel);

}
