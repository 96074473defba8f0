/*
 * Wraps a horizontal bar chart inside a scroll view; the binding only finds the chart by id and
 * keeps pending-pass bookkeeping, with no variables to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveno.seliconPlus.bizPharma.R;

public class BarChartBinding extends AbstractBarChartBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The chart is located by its id into slot 1; the scroll view root takes slot 0 of the
        // two-slot array.
        sViewsWithIds.put(R.id.chart, 1);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;
    // variables
    private long mDirtyFlags = -1L;

    public BarChartBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BarChartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are declared, so no data change reaches this binding through
        // onFieldChange; the chart is handed to the superclass as found.
        super(bindingComponent, root, 0
                , (com.github.mikephil.charting.charts.HorizontalBarChart) bindings[1]
        );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A pass has nothing to write and just clears the flags.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x2 is the full-refresh bit here; hasPendingBindings reports true until the next pass clears
     * it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
