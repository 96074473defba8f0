/*
 * Binds a filter dialog layout that nests four included filter sub-layouts and a fragment
 * container, and tracks what must be redrawn in one dirtyFlags bit mask. Observed sources report
 * through onFieldChange, which sends each local field id to a handler that sets that source's bit.
 * setViewModel sets its own bit, and invalidateAll() marks a full pass. executeBindings() takes and clears the mask under
 * the lock, re-reads the view model's apply flag when needed, shows or hides the type layout from
 * it, and then runs the included bindings. hasPendingBindings() reports pending work here or in any included
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;
import app.pelrera.TaDaFilterStateViewModel;

import com.dalveno.seliconPlus.bizPharma.R;

public class PelreRaListFilterDialogFragmentBinding extends FragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final NestedScrollView scrollView;
    private final LinearLayout containerLayout;
    /**
     * Bits 0x1 to 0x10 belong to local field ids 0 to 4, 0x20 to the view model and 0x40 to the
     * full pass set by invalidateAll(); every read and write happens inside synchronized (this).
     */
    private long dirtyFlags;

    public PelreRaListFilterDialogFragmentBinding(final DataBindingComponent bindingComponent, final View root) {
        // Maps the inflated tree into a seven-slot array: slot 0 is the scroll view, slot 1 the
        // container holding the includes, slots 2 to 5 the included bindings and slot 6 the
        // fragment container found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, PelreRaListFilterDialogFragmentBinding.sIncludes, PelreRaListFilterDialogFragmentBinding.sViewsWithIds));
    }

    private PelreRaListFilterDialogFragmentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 5 passed up is the number of observable local fields, matching cases 0 to 4 in
        // onFieldChange; the casts pick which slot feeds each inherited layout field.
        super(bindingComponent, root, 5, (FilterTopLayoutBinding)bindings[5], (FilterStatusLayoutBinding)bindings[3], (FilterMonthYearLayoutBinding)bindings[2], (FragmentContainerView)bindings[6], (FilterSpinnerLayoutBinding)bindings[4]);
        this.dirtyFlags = -1L;
        // Each included binding is registered as contained before invalidateAll() resets it below.
        this.setContainedBinding(this.layoutHeader);
        this.setContainedBinding(this.layoutDate);
        this.setContainedBinding(this.layoutShift);
        this.scrollView = (NestedScrollView)bindings[0];
        this.scrollView.setTag(null);
        this.containerLayout = (LinearLayout)bindings[1];
        this.containerLayout.setTag(null);
        this.setContainedBinding(this.layoutType);
        this.setRootTag(root);
        // invalidateAll() replaces the -1 set above with 0x40, so the first executeBindings() pass covers the view model,
        // the apply flag and the constant label.
        this.invalidateAll();
    }

    private boolean onChangeTerritoryLayout(final FilterTopLayoutBinding terLayout, final int fieldId) {
        // Only field id 0 sets the bit and returns true; any other id returns false and leaves the
        // mask unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStatusLayout(final FilterStatusLayoutBinding statusLayout, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSpinnerLayout(final FilterMonthYearLayoutBinding monthLayout, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeMonthYearLiveData(final LiveData<Boolean> monthYearLiveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFilterData(final FilterSpinnerLayoutBinding statusLayout, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot used at registration; the shown code registers only slot 2,
        // through updateLiveDataRegistration in executeBindings(). Example: a change of the apply flag arrives
        // as case 2 and sets 0x4.
        switch (localFieldId) {
            case 0: {
                return this.onChangeFilterData((FilterSpinnerLayoutBinding)object, fieldId);
            }
            case 1: {
                return this.onChangeSpinnerLayout((FilterMonthYearLayoutBinding)object, fieldId);
            }
            case 2: {
                return this.onChangeMonthYearLiveData((LiveData<Boolean>)object, fieldId);
            }
            case 3: {
                return this.onChangeStatusLayout((FilterStatusLayoutBinding)object, fieldId);
            }
            case 4: {
                return this.onChangeTerritoryLayout((FilterTopLayoutBinding)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // The same owner is passed to every included binding, so LiveData observed there follows
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutShift.setLifecycleOwner(lifecycleOwner);
        this.layoutDate.setLifecycleOwner(lifecycleOwner);
        this.layoutType.setLifecycleOwner(lifecycleOwner);
        this.layoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(final TaDaFilterStateViewModel viewModel) {
        // The field is stored before the bit is set, so a pass that sees 0x20 reads the new view
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        // Reports the change to property listeners under id 141.
        this.notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // The mask is copied and cleared together, so a change that arrives while this pass
            // runs sets a fresh bit for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean booleanResult = null;
        // 0x64 joins the full pass (0x40), a new view model (0x20) and an apply-flag change (0x4).
        // With a null view model, slot 2 is registered with null and booleanResult stays null.
        if ((dirtyFlags & 0x64L) != 0x0L) {
            final LiveData<Boolean> monthYearLiveData = (this.viewModel != null) ? this.viewModel.getApplyFlag() : null;
            this.updateLiveDataRegistration(2, monthYearLiveData);
            if (monthYearLiveData != null) {
                booleanResult = monthYearLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x64L) != 0x0L) {
            // Runs under the same mask as the read above, so the type layout's root visibility
            // always uses the value just taken from the apply flag.
            BindingAdapters.setVisibleIfTrue(this.layoutType.getRoot(), booleanResult);
        }
        if ((dirtyFlags & 0x40L) != 0x0L) {
            // The label is a constant string resource, so it is set only on the full pass.
            this.layoutType.setSelectedValue(this.getRoot().getResources().getString(R.string.user_role));
        }
        // Included bindings run on every pass, after this binding's own updates, whatever bits
        // were set.
        ViewDataBinding.executeBindingsOn(this.layoutShift);
        ViewDataBinding.executeBindingsOn(this.layoutDate);
        ViewDataBinding.executeBindingsOn(this.layoutType);
        ViewDataBinding.executeBindingsOn(this.layoutHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work here returns before the included bindings are asked.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.layoutShift.hasPendingBindings() || this.layoutDate.hasPendingBindings() || this.layoutType.hasPendingBindings() || this.layoutHeader.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment replaces all bits with 0x40 instead of adding it; each included
            // binding is then reset the same way before requestRebind() is called.
            this.dirtyFlags = 64L;
        }
        this.layoutShift.invalidateAll();
        this.layoutDate.invalidateAll();
        this.layoutType.invalidateAll();
        this.layoutHeader.invalidateAll();
        this.requestRebind();
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.market_fragment_container, 6);
        // Seven slots match the count given to mapBindings; the includes sit inside slot 1, and
        // each layout name pairs with the index and layout resource at the same array position.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        PelreRaListFilterDialogFragmentBinding.sIncludes.setIncludes(1, new String[] { "filter_top_layout", "filter_status_layout", "filter_spinner_layout", "filter_month_year_layout" }, new int[] { 2, 3, 4, 5 }, new int[] { R.layout.filter_top_layout, R.layout.filter_status_layout, R.layout.filter_spinner_layout, R.layout.filter_month_year_layout });
    }
}
