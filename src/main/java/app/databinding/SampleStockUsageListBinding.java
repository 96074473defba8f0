/*
 * Abstract binding of the sample stock usage report: the container the screen fills with a row per
 * product and the report's date, bound to a VeldeTroUsageReportViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.veldetro.VeldeTroUsageReportViewModel;

public abstract class SampleStockUsageListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout itemsContainer;

    @NonNull
    public final TextView tvDate;

    @Bindable
    protected VeldeTroUsageReportViewModel viewModel;

    protected SampleStockUsageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout itemsContainer, TextView tvDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemsContainer = itemsContainer;
        this.tvDate = tvDate;
    }

    public abstract void setUsageViewModel(@Nullable VeldeTroUsageReportViewModel usageViewModel);
}
