/*
 * Abstract binding of the prescription list screen: the summary counts include over the list,
 * bound to a PrescriptionListViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.prescription.filter.PrescriptionListViewModel;

public abstract class ListSummaryBaseBinding2 extends ViewDataBinding {
    @NonNull
    public final SummaryCountLayoutBinding2 summaryCount;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected PrescriptionListViewModel mViewModel;

    protected ListSummaryBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            SummaryCountLayoutBinding2 summaryCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.summaryCount = summaryCount;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable PrescriptionListViewModel viewModel);
}
