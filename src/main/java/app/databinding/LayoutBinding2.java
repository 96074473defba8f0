/*
 * Abstract binding base for a layout with a public LinearLayout container, bound to a
 * ReportViewModel; the view model field is protected, so it is read by a concrete subclass, which
 * also implements setViewModel and accepts null.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.prescription.filter.ReportViewModel;

public abstract class LayoutBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @Bindable
    protected ReportViewModel viewModel;
    protected LayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                             LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setViewModel(@Nullable ReportViewModel viewModel);
}
