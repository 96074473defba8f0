/*
 * Abstract binding of the product-wise invoice summary: the progress indicators, the scrolling list
 * of products with its search view, and the date range, total and heading texts, bound to the
 * summary's name, whether it is loading and a ProductWiseInvoiceViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.invoice.summary.ProductWiseInvoiceViewModel;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ProductWiseInvoiceSummaryFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Guideline glMiddle;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CircularProgressIndicator searchProgressIndicator;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final TextView tvAchievementLabel;

    @NonNull
    public final TextView tvTotalAmount;

    @NonNull
    public final TextView tvDateRange;

    @NonNull
    public final TextView tvFilterDate;

    @NonNull
    public final TextView tvTotalTargetLabel;

    @NonNull
    public final TextView tvTotalCount;

    @Bindable
    protected String mFilterDate;

    @Bindable
    protected boolean mShowDetails;

    @Bindable
    protected ProductWiseInvoiceViewModel mViewModel;

    protected ProductWiseInvoiceSummaryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline glMiddle, CircularProgressIndicator progressIndicator,
            NestedScrollView scrollView, RecyclerView recyclerView,
            CircularProgressIndicator searchProgressIndicator, SearchView searchView,
            TextView tvAchievementLabel, TextView tvTotalAmount, TextView tvDateRange,
            TextView tvFilterDate, TextView tvTotalTargetLabel, TextView tvTotalCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.glMiddle = glMiddle;
        this.progressIndicator = progressIndicator;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.searchProgressIndicator = searchProgressIndicator;
        this.searchView = searchView;
        this.tvAchievementLabel = tvAchievementLabel;
        this.tvTotalAmount = tvTotalAmount;
        this.tvDateRange = tvDateRange;
        this.tvFilterDate = tvFilterDate;
        this.tvTotalTargetLabel = tvTotalTargetLabel;
        this.tvTotalCount = tvTotalCount;
    }

    public abstract void setName(@Nullable String name);

    public abstract void setLoading(boolean loading);

    public abstract void setViewModel(@Nullable ProductWiseInvoiceViewModel viewModel);

    public static ProductWiseInvoiceSummaryFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.product_wise_invoice_summary_fragment, root, attachToRoot);
    }
}
