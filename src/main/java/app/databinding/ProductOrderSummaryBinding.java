/*
 * Abstract binding of the product-wise order summary: the filter icon, the summary list container,
 * the no-data view and the date range, total amount and total quantity texts, bound to the search
 * (date range) text, the totals and an OrderSummaryViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ordersummary.OrderSummaryViewModel;

public abstract class ProductOrderSummaryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnFilter;

    @NonNull
    public final LinearLayout llSummaryList;

    @NonNull
    public final View emptyLayout;

    @NonNull
    public final TextView tvTotalAmount;

    @NonNull
    public final TextView tvSearchText;

    @NonNull
    public final TextView tvTotalQuantity;

    @Bindable
    protected String searchText;

    @Bindable
    protected Double totalAmount;

    @Bindable
    protected Integer totalQuantity;

    @Bindable
    protected OrderSummaryViewModel summaryViewModel;

    protected ProductOrderSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView btnFilter, LinearLayout llSummaryList, View emptyLayout,
            TextView tvTotalAmount, TextView tvSearchText, TextView tvTotalQuantity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFilter = btnFilter;
        this.llSummaryList = llSummaryList;
        this.emptyLayout = emptyLayout;
        this.tvTotalAmount = tvTotalAmount;
        this.tvSearchText = tvSearchText;
        this.tvTotalQuantity = tvTotalQuantity;
    }

    public abstract void setDateRangeText(@Nullable String searchText);

    public abstract void setTotalAmount(@Nullable Double totalAmount);

    public abstract void setTotalQuantity(@Nullable Integer totalQuantity);

    public abstract void setViewModel(@Nullable OrderSummaryViewModel viewModel);
}
