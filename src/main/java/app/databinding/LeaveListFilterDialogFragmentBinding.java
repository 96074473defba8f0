/*
 * Binds the leave list's filter sheet: the filter bar, the date range, the status and leave type
 * spinners, above the market fragment's container. The LeaveFilterViewModel given to setViewModel
 * is observed: its filter gives the date range shown. The shared view model given to
 * setSharedViewModel is kept for the sheet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.dalveno.seliconPlus.bizPharma.R;

import app.leave3.LeaveFilterViewModel;
import app.leave3.SharedLeaveFilterViewModel;
import app.model2.Journey;

public class LeaveListFilterDialogFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"filter_top_layout", "filter_date_range_layout", "filter_status_layout", "filter_spinner_layout"}, new int[]{2, 3, 4, 5}, new int[]{R.layout.filter_top_layout, R.layout.filter_date_range_layout, R.layout.filter_status_layout, R.layout.filter_spinner_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.market_fragment_container, 6);
    }

    private final ScrollView mboundView0;
    private final LinearLayout mboundView1;
    private final FragmentContainerView marketFragmentContainer;
    public final FilterMonthYearLayoutBinding buttons;
    public final FilterDateRangeLayoutBinding dateRange;
    public final FilterStatusLayoutBinding status;
    public final FilterSpinnerLayoutBinding leaveType;
    private LeaveFilterViewModel viewModel;
    private SharedLeaveFilterViewModel sharedViewModel;
    /** 0x1 filter, 0x2 viewModel, 0x4 sharedViewModel, 0x8 full refresh */
    private long mDirtyFlags = -1L;

    public LeaveListFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LeaveListFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.marketFragmentContainer = (FragmentContainerView) bindings[6];
        this.buttons = (FilterMonthYearLayoutBinding) bindings[2];
        setContainedBinding(this.buttons);
        this.dateRange = (FilterDateRangeLayoutBinding) bindings[3];
        setContainedBinding(this.dateRange);
        this.status = (FilterStatusLayoutBinding) bindings[4];
        setContainedBinding(this.status);
        this.leaveType = (FilterSpinnerLayoutBinding) bindings[5];
        setContainedBinding(this.leaveType);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        buttons.invalidateAll();
        dateRange.invalidateAll();
        status.invalidateAll();
        leaveType.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (buttons.hasPendingBindings()) {
            return true;
        }
        if (dateRange.hasPendingBindings()) {
            return true;
        }
        if (status.hasPendingBindings()) {
            return true;
        }
        if (leaveType.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        buttons.setLifecycleOwner(lifecycleOwner);
        dateRange.setLifecycleOwner(lifecycleOwner);
        status.setLifecycleOwner(lifecycleOwner);
        leaveType.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    public void setViewModel(LeaveFilterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    public void setSharedViewModel(SharedLeaveFilterViewModel sharedViewModel) {
        this.sharedViewModel = sharedViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LeaveFilterViewModel viewModel = this.viewModel;
        SharedLeaveFilterViewModel sharedViewModel = this.sharedViewModel;
        LiveData<Journey> filter = null;
        Journey filterValue = null;
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                filter = viewModel.getFilter();
            }
            updateLiveDataRegistration(0, filter);
            if (filter != null) {
                filterValue = filter.getValue();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.dateRange.setStartDate(filterValue != null ? filterValue.getStartDate() : null);
            this.dateRange.setEndDate(filterValue != null ? filterValue.getEndDate() : null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.leaveType.setSelectedValue(getRoot().getResources().getString(R.string.label_leave_type));
        }
        executeBindingsOn(buttons);
        executeBindingsOn(dateRange);
        executeBindingsOn(status);
        executeBindingsOn(leaveType);
    }
}
