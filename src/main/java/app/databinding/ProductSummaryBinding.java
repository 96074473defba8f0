/*
 * Abstract binding of the prescription summary by product: the container the screen fills with a
 * row per product, bound to the report's ReportViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.prescription.filter.ReportViewModel;

public abstract class ProductSummaryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @Bindable
    protected ReportViewModel viewModel;

    protected ProductSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setViewModel(@Nullable ReportViewModel viewModel);
}
