/*
 * Binding for a horizontal progress bar: the filled part takes the value's share of the row (the
 * value is a percentage, capped at 100) and the rest stays empty, with the percentage beside it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;

public class BarChartItemLayoutBinding extends DoubleValueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout barLayout;
    @NonNull
    private final View filledView;
    @NonNull
    private final View emptyView;
    @NonNull
    private final TextView valueText;

    /** 0x1: value, 0x2: full rebind. */
    private long mDirtyFlags = -1L;

    public BarChartItemLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BarChartItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.barLayout = (LinearLayout) bindings[0];
        this.barLayout.setTag(null);
        this.filledView = (View) bindings[1];
        this.filledView.setTag(null);
        this.emptyView = (View) bindings[2];
        this.emptyView.setTag(null);
        this.valueText = (TextView) bindings[3];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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

    @Override
    public void setValue(@Nullable Double value) {
        this.value = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Double value = this.value;
        double share = 0.0;
        if ((dirtyFlags & 0x3L) != 0) {
            share = Math.min(Math.max(safeUnbox(value), 0.0), 100.0);
            BindingAdapters.setLayoutWeight(this.filledView, share);
            BindingAdapters.setLayoutWeight(this.emptyView, 100.0 - share);
            this.filledView.requestLayout();
            BindingAdapters.setPlainNumber(this.valueText, value);
        }
    }
}
