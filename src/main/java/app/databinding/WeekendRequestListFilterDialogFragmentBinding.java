package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalveno.seliconPlus.bizPharma.R;

/**
 * The weekend request filter sheet: the cancel/apply bar, the year spinner and the status
 * spinner, which the screen fills and reads. 0x1 is a full refresh, which titles the year
 * spinner.
 */
public class WeekendRequestListFilterDialogFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"filter_top_layout", "filter_spinner_layout", "filter_status_layout"}, new int[] {1, 2, 3},
                new int[] {R.layout.filter_top_layout, R.layout.filter_spinner_layout, R.layout.filter_status_layout});
        sViewsWithIds = null;
    }

    public final FilterMonthYearLayoutBinding layoutButtons;
    public final FilterSpinnerLayoutBinding layoutYear;
    public final FilterStatusLayoutBinding layoutStatus;
    private final LinearLayout mboundView0;

    private long dirtyFlags = -1L;

    public WeekendRequestListFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WeekendRequestListFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.layoutButtons = (FilterMonthYearLayoutBinding) bindings[1];
        setContainedBinding(this.layoutButtons);
        this.layoutYear = (FilterSpinnerLayoutBinding) bindings[2];
        setContainedBinding(this.layoutYear);
        this.layoutStatus = (FilterStatusLayoutBinding) bindings[3];
        setContainedBinding(this.layoutStatus);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        layoutButtons.invalidateAll();
        layoutYear.invalidateAll();
        layoutStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutButtons.hasPendingBindings()) {
            return true;
        }
        if (layoutYear.hasPendingBindings()) {
            return true;
        }
        if (layoutStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutButtons.setLifecycleOwner(lifecycleOwner);
        layoutYear.setLifecycleOwner(lifecycleOwner);
        layoutStatus.setLifecycleOwner(lifecycleOwner);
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
        if ((dirtyFlags & 0x1L) != 0) {
            this.layoutYear.setSelectedValue(getRoot().getResources().getString(R.string.year));
        }
        executeBindingsOn(layoutButtons);
        executeBindingsOn(layoutYear);
        executeBindingsOn(layoutStatus);
    }
}
