/*
 * Abstract base for a filter layout binding that exposes its LinearLayout and holds two view
 * models, a PelreRaListViewModel and a TaDaFilterStateViewModel. Subclasses must implement both
 * setters, which store these protected fields for use in their own rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.pelrera.PelreRaListViewModel;
import app.pelrera.TaDaFilterStateViewModel;

public abstract class FilterLayoutBinding2 extends ViewDataBinding {


    @NonNull
    public final LinearLayout filterLayout;
    protected PelreRaListViewModel approvalFilter;
    protected TaDaFilterStateViewModel dateRangeFilter;


    protected FilterLayoutBinding2(Object bindingComponent, View root, int localFieldCount, LinearLayout filterLayout) {
        super(bindingComponent, root, localFieldCount);
        this.filterLayout = filterLayout;
    }


    public abstract void setDateRangeFilter(@Nullable TaDaFilterStateViewModel dateRangeFilter);
    public abstract void setApprovalFilter(@Nullable PelreRaListViewModel approvalFilter);

}
