package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.zaltaro.ZaltaRoDetailViewModel;
import app.zaltaro.ZaltaRoListViewModel;
import app.zaltaro.ZaltaRoStartEndViewModel;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * One day of the tour plan: the accompanying users (title list with its select button), the
 * start and end points (doctor or chemist choice, pick button and the chosen row for each end;
 * shown while the day's start/end point is visible), the day's plans, save and the add button
 * (both while the month may be managed). Bits: 0x1 dateFilter.startEndPointVisible, 0x2
 * approvalFilter.manageEnabled, 0x4 dateFilter, 0x8 approvalFilter, 0x10 statusFilter, 0x20 full
 * refresh.
 */
public class ZaltaRoDetailsFragmentBinding extends ListFilterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, new String[] {"title_list_layout"}, new int[] {5},
                new int[] {R.layout.title_list_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.radioGroupB, 7);
        sViewsWithIds.put(R.id.radioRejected, 8);
        sViewsWithIds.put(R.id.radioApproved, 9);
        sViewsWithIds.put(R.id.resetButton, 10);
        sViewsWithIds.put(R.id.statusLayout, 11);
        sViewsWithIds.put(R.id.radioGroupA, 12);
        sViewsWithIds.put(R.id.radioPending, 13);
        sViewsWithIds.put(R.id.radioAll, 14);
        sViewsWithIds.put(R.id.clearButton, 15);
        sViewsWithIds.put(R.id.approvalLayout, 16);
        sViewsWithIds.put(R.id.recyclerView, 17);
    }

    private final FrameLayout mboundView0;
    private final LinearLayout mboundView1;

    private long dirtyFlags = -1L;

    public ZaltaRoDetailsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ZaltaRoDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (TitleListLayoutBinding) bindings[5]
                , (Button) bindings[3]
                , (Button) bindings[15]
                , (FloatingActionButton) bindings[4]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[11]
                , (RadioButton) bindings[14]
                , (RadioButton) bindings[13]
                , (RadioButton) bindings[9]
                , (RadioButton) bindings[8]
                , (RecyclerView) bindings[17]
                , (RadioGroup) bindings[12]
                , (RadioGroup) bindings[7]
                , (NestedScrollView) bindings[6]
                , (Button) bindings[10]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.dateRangeLayout.setTag(null);
        this.applyButton.setTag(null);
        this.fab.setTag(null);
        setContainedBinding(this.filterTop);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        filterTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (filterTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        filterTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDateFilterStartEndPointVisible((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeApprovalFilterManageEnabled((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setDateFilter(ZaltaRoStartEndViewModel dateFilter) {
        this.dateFilter = dateFilter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dateFilter);
        super.requestRebind();
    }

    @Override
    public void setApprovalFilter(ZaltaRoListViewModel approvalFilter) {
        this.approvalFilter = approvalFilter;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.approvalFilter);
        super.requestRebind();
    }

    @Override
    public void setStatusFilter(ZaltaRoDetailViewModel statusFilter) {
        this.statusFilter = statusFilter;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.statusFilter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<Boolean> dateFilterStartEndPointVisible = null;
        Boolean dateFilterStartEndPointVisibleValue = null;
        LiveData<Boolean> approvalFilterManageEnabled = null;
        Boolean approvalFilterManageEnabledValue = null;
        ZaltaRoStartEndViewModel dateFilter = this.dateFilter;
        ZaltaRoListViewModel approvalFilter = this.approvalFilter;

        if ((dirtyFlags & 0x25L) != 0) {
            if (dateFilter != null) {
                // read dateFilter.startEndPointVisible
                dateFilterStartEndPointVisible = dateFilter.getStartEndPointVisible();
            }
            updateLiveDataRegistration(0, dateFilterStartEndPointVisible);
            if (dateFilterStartEndPointVisible != null) {
                // read dateFilter.startEndPointVisible.getValue()
                dateFilterStartEndPointVisibleValue = dateFilterStartEndPointVisible.getValue();
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            if (approvalFilter != null) {
                // read approvalFilter.manageEnabled
                approvalFilterManageEnabled = approvalFilter.getManageEnabled();
            }
            updateLiveDataRegistration(1, approvalFilterManageEnabled);
            if (approvalFilterManageEnabled != null) {
                // read approvalFilter.manageEnabled.getValue()
                approvalFilterManageEnabledValue = approvalFilterManageEnabled.getValue();
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.dateRangeLayout, dateFilterStartEndPointVisibleValue);
        }
        // the day is changed and saved only while the month may be managed
        if ((dirtyFlags & 0x2aL) != 0) {
            BindingAdapters.setVisibleIfTrue(this.fab, approvalFilterManageEnabledValue);
            BindingAdapters.setVisibleIfTrue(this.applyButton, approvalFilterManageEnabledValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.filterTop.setTitle(getRoot().getResources().getString(R.string.accompany_with));
            this.filterTop.setRequired(true);
        }
        executeBindingsOn(filterTop);
    }

    private boolean onChangeDateFilterStartEndPointVisible(LiveData<Boolean> dateFilterStartEndPointVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeApprovalFilterManageEnabled(LiveData<Boolean> approvalFilterManageEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
