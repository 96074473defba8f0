package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.order2.OrderSummaryReportViewModel;
import com.dalveno.seliconPlus.bizPharma.R;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Binds order_summary_by_order_amount_fragment: the bar chart that OrderAmountChartFragment fills
 * from the report view model. The view model is kept for the fragment; no view reads it, so its
 * setter marks no dirty bit. The single bit 0x1 marks a full rebind.
 */
public class OrderSummaryByOrderAmountFragmentBinding extends BarChartBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chart, 1);
    }

    private final LinearLayout layoutRoot;

    private long dirtyFlags = -1L;

    public OrderSummaryByOrderAmountFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private OrderSummaryByOrderAmountFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BarChart) bindings[1]
        );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void setViewModel(OrderSummaryReportViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
