/*
 * Binds a single boolean, loading, to the visibility of the inner container layout of a
 * product-wise list screen. The other mapped views (summary header, arrow, expandable area, two
 * lists and two texts) are only handed to the superclass and get no bound values here. setLoading
 * stores the flag, sets dirty bit 1 and requests a rebind. executeBindings applies
 * BindingAdapters.bindVisibility when bit 1 or the full-rebind bit 2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;

public class PromotionalPlanProductWiseListFragmentBinding extends DualListBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdsToIndex = new SparseIntArray();

    // bit 1: loading changed, bit 2: full rebind
    private long dirtyFlags = -1;
    private final androidx.core.widget.NestedScrollView mboundView0;
    private final android.widget.LinearLayout containerLayout;

    static {
        viewIdsToIndex.put(R.id.tv_prducts, 2);
        viewIdsToIndex.put(R.id.ll_summary, 3);
        viewIdsToIndex.put(R.id.ll_summary_title, 4);
        viewIdsToIndex.put(R.id.iv_arrow, 5);
        viewIdsToIndex.put(R.id.expandable_layout, 6);
        viewIdsToIndex.put(R.id.rv_summary, 7);
        viewIdsToIndex.put(R.id.tv_total_call, 8);
        viewIdsToIndex.put(R.id.rv_doctor, 9);
    }

    public PromotionalPlanProductWiseListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 and 1 are found from view tags, 2 to 9 from the id table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdsToIndex));
    }

    private PromotionalPlanProductWiseListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[6], (android.widget.ImageView) bindings[5], (android.widget.LinearLayout) bindings[3], (android.widget.LinearLayout) bindings[4],
                (androidx.recyclerview.widget.RecyclerView) bindings[9], (androidx.recyclerview.widget.RecyclerView) bindings[7], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[8]);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Overwrites the initial all-ones value with 0x4, so the first pass always applies
        // visibility.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is read after the flags are cleared; a setLoading arriving later sets bit 1
        // again and gets its own pass.
        boolean loading = this.loading;

        // 0x6 masks bits 1 and 2; after setLoading alone the flags are 0x2, and 0x2 & 0x6 is
        // nonzero, so visibility is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.containerLayout, loading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
