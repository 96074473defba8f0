package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.daldeno.ZaltaRoMonthViewModel;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;

/**
 * The tour plan month calendar. Each section's show and hide buttons and its list follow the
 * month's canEditAccompany, canEditPlan and canEditVisit flags; the add icons and submit follow
 * editEnabled, the approve/reject include approveEnabled and reset resetEnabled. Bits 0x1 to 0x20
 * are those six LiveData, 0x40 the view model, 0x80 a full refresh.
 */
public class ZaltaRoCalendarFragmentBinding extends TourPlanCalendarFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1, new String[] {"title_list_layout", "approve_reject_button_layout"}, new int[] {18, 19},
                new int[] {R.layout.title_list_layout, R.layout.approve_reject_button_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dayRecyclerView, 20);
        sViewsWithIds.put(R.id.keyValueLayout, 21);
        sViewsWithIds.put(R.id.accompanyWithButton, 22);
        sViewsWithIds.put(R.id.startPointButton, 23);
        sViewsWithIds.put(R.id.endPointButton, 24);
        sViewsWithIds.put(R.id.routeButton, 25);
    }

    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;

    private long dirtyFlags = -1L;

    public ZaltaRoCalendarFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private ZaltaRoCalendarFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
                , (Button) bindings[22]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[5]
                , (TitleListLayoutBinding) bindings[18]
                , (AbstractApproveButtonsBinding) bindings[19]
                , (RecyclerView) bindings[20]
                , (Button) bindings[24]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[11]
                , (Button) bindings[3]
                , (Button) bindings[13]
                , (Button) bindings[7]
                , (LinearLayout) bindings[21]
                , (Button) bindings[16]
                , (Button) bindings[25]
                , (ImageView) bindings[14]
                , (LinearLayout) bindings[15]
                , (Button) bindings[2]
                , (Button) bindings[12]
                , (Button) bindings[6]
                , (Button) bindings[23]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[9]
                , (Button) bindings[17]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.showAccompanyWithButton.setTag(null);
        this.hideAccompanyWithButton.setTag(null);
        this.accompanyWithIcon.setTag(null);
        this.accompanyWithListLayout.setTag(null);
        this.showVisitButton.setTag(null);
        this.hideVisitButton.setTag(null);
        this.startPointIcon.setTag(null);
        this.startPointLayout.setTag(null);
        this.endPointIcon.setTag(null);
        this.endPointLayout.setTag(null);
        this.showPlanButton.setTag(null);
        this.hidePlanButton.setTag(null);
        this.routeIcon.setTag(null);
        this.routeListLayout.setTag(null);
        this.resetButton.setTag(null);
        this.submitButton.setTag(null);
        setContainedBinding(this.approvalInclude);
        setContainedBinding(this.approveRejectInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        approvalInclude.invalidateAll();
        approveRejectInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (approvalInclude.hasPendingBindings()) {
            return true;
        }
        if (approveRejectInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        approvalInclude.setLifecycleOwner(lifecycleOwner);
        approveRejectInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCanEditAccompany((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelCanEditPlan((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelCanEditVisit((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelEditEnabled((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelApproveEnabled((LiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelResetEnabled((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(ZaltaRoMonthViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<Boolean> viewModelCanEditAccompany = null;
        boolean viewModelCanEditAccompanyValue = false;
        LiveData<Boolean> viewModelCanEditPlan = null;
        boolean viewModelCanEditPlanValue = false;
        LiveData<Boolean> viewModelCanEditVisit = null;
        boolean viewModelCanEditVisitValue = false;
        LiveData<Boolean> viewModelEditEnabled = null;
        boolean viewModelEditEnabledValue = false;
        LiveData<Boolean> viewModelApproveEnabled = null;
        boolean viewModelApproveEnabledValue = false;
        LiveData<Boolean> viewModelResetEnabled = null;
        boolean viewModelResetEnabledValue = false;
        ZaltaRoMonthViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xc1L) != 0) {
            if (viewModel != null) {
                // read viewModel.canEditAccompany
                viewModelCanEditAccompany = viewModel.getCanEditAccompany();
            }
            updateLiveDataRegistration(0, viewModelCanEditAccompany);
            if (viewModelCanEditAccompany != null) {
                // read viewModel.canEditAccompany.getValue()
                viewModelCanEditAccompanyValue = ViewDataBinding.safeUnbox(viewModelCanEditAccompany.getValue());
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            if (viewModel != null) {
                // read viewModel.canEditPlan
                viewModelCanEditPlan = viewModel.getCanEditPlan();
            }
            updateLiveDataRegistration(1, viewModelCanEditPlan);
            if (viewModelCanEditPlan != null) {
                // read viewModel.canEditPlan.getValue()
                viewModelCanEditPlanValue = ViewDataBinding.safeUnbox(viewModelCanEditPlan.getValue());
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            if (viewModel != null) {
                // read viewModel.canEditVisit
                viewModelCanEditVisit = viewModel.getCanEditVisit();
            }
            updateLiveDataRegistration(2, viewModelCanEditVisit);
            if (viewModelCanEditVisit != null) {
                // read viewModel.canEditVisit.getValue()
                viewModelCanEditVisitValue = ViewDataBinding.safeUnbox(viewModelCanEditVisit.getValue());
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            if (viewModel != null) {
                // read viewModel.editEnabled
                viewModelEditEnabled = viewModel.getEditEnabled();
            }
            updateLiveDataRegistration(3, viewModelEditEnabled);
            if (viewModelEditEnabled != null) {
                // read viewModel.editEnabled.getValue()
                viewModelEditEnabledValue = ViewDataBinding.safeUnbox(viewModelEditEnabled.getValue());
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            if (viewModel != null) {
                // read viewModel.approveEnabled
                viewModelApproveEnabled = viewModel.getApproveEnabled();
            }
            updateLiveDataRegistration(4, viewModelApproveEnabled);
            if (viewModelApproveEnabled != null) {
                // read viewModel.approveEnabled.getValue()
                viewModelApproveEnabledValue = ViewDataBinding.safeUnbox(viewModelApproveEnabled.getValue());
            }
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            if (viewModel != null) {
                // read viewModel.resetEnabled
                viewModelResetEnabled = viewModel.getResetEnabled();
            }
            updateLiveDataRegistration(5, viewModelResetEnabled);
            if (viewModelResetEnabled != null) {
                // read viewModel.resetEnabled.getValue()
                viewModelResetEnabledValue = ViewDataBinding.safeUnbox(viewModelResetEnabled.getValue());
            }
        }
        // a section's list shows while its flag is on; show and hide swap with it
        if ((dirtyFlags & 0xc1L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.showAccompanyWithButton, !viewModelCanEditAccompanyValue);
            BindingAdapters.setVisibleIfTrue(this.hideAccompanyWithButton, viewModelCanEditAccompanyValue);
            BindingAdapters.setVisibleIfTrue(this.accompanyWithListLayout, viewModelCanEditAccompanyValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.showPlanButton, !viewModelCanEditPlanValue);
            BindingAdapters.setVisibleIfTrue(this.hidePlanButton, viewModelCanEditPlanValue);
            BindingAdapters.setVisibleIfTrue(this.routeListLayout, viewModelCanEditPlanValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.showVisitButton, !viewModelCanEditVisitValue);
            BindingAdapters.setVisibleIfTrue(this.hideVisitButton, viewModelCanEditVisitValue);
            BindingAdapters.setVisibleIfTrue(this.startPointLayout, viewModelCanEditVisitValue);
            BindingAdapters.setVisibleIfTrue(this.endPointLayout, viewModelCanEditVisitValue);
        }
        // the add icons and submit are there while the month may be edited
        if ((dirtyFlags & 0xc8L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.accompanyWithIcon, viewModelEditEnabledValue);
            BindingAdapters.setVisibleIfTrue(this.startPointIcon, viewModelEditEnabledValue);
            BindingAdapters.setVisibleIfTrue(this.endPointIcon, viewModelEditEnabledValue);
            BindingAdapters.setVisibleIfTrue(this.routeIcon, viewModelEditEnabledValue);
            BindingAdapters.setVisibleIfTrue(this.submitButton, viewModelEditEnabledValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.approveRejectInclude.getRoot(), viewModelApproveEnabledValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.resetButton, viewModelResetEnabledValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            this.approvalInclude.setTitle(getRoot().getResources().getString(R.string.approval_list));
        }
        executeBindingsOn(approvalInclude);
        executeBindingsOn(approveRejectInclude);
    }

    private boolean onChangeViewModelCanEditAccompany(LiveData<Boolean> viewModelCanEditAccompany, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCanEditPlan(LiveData<Boolean> viewModelCanEditPlan, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCanEditVisit(LiveData<Boolean> viewModelCanEditVisit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEditEnabled(LiveData<Boolean> viewModelEditEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelApproveEnabled(LiveData<Boolean> viewModelApproveEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelResetEnabled(LiveData<Boolean> viewModelResetEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
}
