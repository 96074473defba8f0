/*
 * Binds a scroll layout whose container holds two included filter sub-layouts and has no data of
 * its own. The constructor maps four views, hands both includes to the base class as headerLayout
 * and bodyLayout, and invalidates. After that, the only work is forwarding lifecycle owners,
 * pending-state checks and rebinds to the two children. A change event from either include just
 * sets a dirty bit, which leads to another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalveno.seliconPlus.bizPharma.R;

public class FilterMonthYearBinding extends TwoChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ScrollView scrollRoot;
    @NonNull
    private final LinearLayout containerLayout;
    private long dirtyFlags;


    static {
        // Four bound views: the root at 0 and the container at 1, which hosts the includes at 2
        // and 3. No view is looked up by id, so viewsWithIds is null.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(1,
                new String[] {"filter_top_layout", "filter_month_year_layout"},
                new int[] {2, 3},
                new int[] {R.layout.filter_top_layout, R.layout.filter_month_year_layout});
        viewsWithIds = null;
    }


    public FilterMonthYearBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, includes, viewsWithIds));
    }


    private FilterMonthYearBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to the base's first include parameter and slot 2 to the second. The 2 local
        // fields match ids 0 and 1 in onFieldChange.
        super(dataBindingComponent, root, 2, (app.databinding.FilterTopLayoutBinding) bindings[3], (app.databinding.FilterMonthYearLayoutBinding) bindings[2]);
        dirtyFlags = -1L;
        setContainedBinding(this.bodyLayout);
        setContainedBinding(this.headerLayout);
        scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        containerLayout = (LinearLayout) bindings[1];
        containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        // True while this binding or either include has unapplied changes. The lock covers only
        // the read of dirtyFlags.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.headerLayout.hasPendingBindings()) {
            return true;
        }
        if (this.bodyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidate bit, above the two per-include bits 0x1 and 0x2.
            dirtyFlags = 4;
        }
        this.headerLayout.invalidateAll();
        this.bodyLayout.invalidateAll();
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 and 1 are the two includes. Any other id returns false and requests
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onTopLayoutChanged((app.databinding.FilterMonthYearLayoutBinding) object, fieldId);
            case 1 :
                return onMonthYearLayoutChanged((app.databinding.FilterTopLayoutBinding) object, fieldId);
        }
        return false;
    }


    private boolean onTopLayoutChanged(FilterMonthYearLayoutBinding TopLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    private boolean onMonthYearLayoutChanged(FilterTopLayoutBinding MonthYearLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerLayout.setLifecycleOwner(lifecycleOwner);
        this.bodyLayout.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    protected void executeBindings() {
        // Nothing here reads the flags, so they are just cleared. Any bit set by an include change
        // results only in the children being rebound.
        synchronized (this) {
            dirtyFlags = 0;
        }

        executeBindingsOn(this.headerLayout);
        executeBindingsOn(this.bodyLayout);
    }

}
