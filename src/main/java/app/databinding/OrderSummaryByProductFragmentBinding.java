package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.order2.OrderSummaryReportViewModel;
import com.dalveno.seliconPlus.bizPharma.R;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Binds order_summary_by_product_fragment: the pie chart and the rows container that
 * OrderSummaryByProductFragment fills from the report view model. The view model is kept for the
 * fragment; no view reads it, so its setter marks no dirty bit. The single bit 0x1 marks a full
 * rebind.
 */
public class OrderSummaryByProductFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chart, 1);
        sViewsWithIds.put(R.id.item_container, 2);
    }

    public final PieChart chart;
    public final LinearLayout itemContainer;
    private final ScrollView scrollView;

    private long dirtyFlags = -1L;

    public OrderSummaryByProductFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OrderSummaryByProductFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.chart = (PieChart) bindings[1];
        this.itemContainer = (LinearLayout) bindings[2];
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

    protected OrderSummaryReportViewModel viewModel;

    public void setViewModel(OrderSummaryReportViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
