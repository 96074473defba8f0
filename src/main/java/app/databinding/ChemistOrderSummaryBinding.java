/*
 * Base binding for the chemist-wise order summary: the filter button, the container the screen
 * fills with one row per chemist, the note shown when there is nothing, the date range and the
 * order count and amount totals; the summaries come from the view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ordersummary.OrderSummaryViewModel;

public abstract class ChemistOrderSummaryBinding extends ViewDataBinding {

    public final ImageView btnFilter;

    public final LinearLayout llSummaryList;

    public final View noDataView;

    public final TextView totalAmountText;

    public final TextView filterView;

    public final TextView totalCountText;

    protected String filterText;

    protected Integer totalAmount;

    protected Integer totalCount;

    protected OrderSummaryViewModel viewModel;

    protected ChemistOrderSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnFilter, LinearLayout llSummaryList, View noDataView, TextView totalAmountText, TextView filterView, TextView totalCountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFilter = btnFilter;
        this.llSummaryList = llSummaryList;
        this.noDataView = noDataView;
        this.totalAmountText = totalAmountText;
        this.filterView = filterView;
        this.totalCountText = totalCountText;
    }

    public abstract void setDateRangeText(@Nullable String dateRangeText);

    public abstract void setTotalAmount(@Nullable Integer totalAmount);

    public abstract void setTotalCount(@Nullable Integer totalCount);

    public abstract void setViewModel(@Nullable OrderSummaryViewModel viewModel);
}
