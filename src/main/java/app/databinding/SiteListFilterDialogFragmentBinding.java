package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalveno.seliconPlus.bizPharma.R;

/**
 * Binds the site list filter dialog: the cancel/apply bar, the approval status spinner and the owner type
 * and site type spinners that SiteFilterDialogFragment fills. The spinner titles are set on a full
 * rebind (bit 0x1); nothing else is bound.
 */
public class SiteListFilterDialogFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"filter_top_layout", "filter_status_layout", "filter_spinner_layout", "filter_spinner_layout"}, new int[] {1, 2, 3, 4},
                new int[] {R.layout.filter_top_layout, R.layout.filter_status_layout, R.layout.filter_spinner_layout, R.layout.filter_spinner_layout});
        sViewsWithIds = null;
    }

    public final FilterMonthYearLayoutBinding buttons;
    public final FilterStatusLayoutBinding approvalFilter;
    public final FilterSpinnerLayoutBinding areaFilter;
    public final FilterSpinnerLayoutBinding territoryFilter;
    private final LinearLayout layoutRoot;

    private long dirtyFlags = -1L;

    public SiteListFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SiteListFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.buttons = (FilterMonthYearLayoutBinding) bindings[1];
        setContainedBinding(this.buttons);
        this.approvalFilter = (FilterStatusLayoutBinding) bindings[2];
        setContainedBinding(this.approvalFilter);
        this.areaFilter = (FilterSpinnerLayoutBinding) bindings[3];
        setContainedBinding(this.areaFilter);
        this.territoryFilter = (FilterSpinnerLayoutBinding) bindings[4];
        setContainedBinding(this.territoryFilter);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        buttons.invalidateAll();
        approvalFilter.invalidateAll();
        areaFilter.invalidateAll();
        territoryFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (buttons.hasPendingBindings()) {
            return true;
        }
        if (approvalFilter.hasPendingBindings()) {
            return true;
        }
        if (areaFilter.hasPendingBindings()) {
            return true;
        }
        if (territoryFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        buttons.setLifecycleOwner(lifecycleOwner);
        approvalFilter.setLifecycleOwner(lifecycleOwner);
        areaFilter.setLifecycleOwner(lifecycleOwner);
        territoryFilter.setLifecycleOwner(lifecycleOwner);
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
            areaFilter.setSelectedValue(getRoot().getResources().getString(R.string.label_owner_type));
            territoryFilter.setSelectedValue(getRoot().getResources().getString(R.string.label_site_type));
        }
        executeBindingsOn(buttons);
        executeBindingsOn(approvalFilter);
        executeBindingsOn(areaFilter);
        executeBindingsOn(territoryFilter);
    }
}
