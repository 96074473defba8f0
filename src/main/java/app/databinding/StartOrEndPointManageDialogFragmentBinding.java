package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;
import app.daldeno.TourPointViewModel;
import app.daldeno.ZaltaRoMonthViewModel;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;

/**
 * The start or end point dialog. The doctor and chemist buttons show as the user may view
 * doctors and chemists and are enabled while the month's plan may be edited; save is enabled
 * once the side has a point (no validation error). Bits: 0x1 activityViewModel.editEnabled,
 * 0x2 viewModel.validationError, 0x4 viewModel, 0x8 activityViewModel, 0x10 full refresh.
 */
public class StartOrEndPointManageDialogFragmentBinding extends StartOrEndPointDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pointContainer, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
    }

    private final LinearLayout mboundView0;

    private long dirtyFlags = -1L;

    public StartOrEndPointManageDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private StartOrEndPointManageDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (Button) bindings[2]
                , (Button) bindings[1]
                , (Button) bindings[3]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[5]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnDoctor.setTag(null);
        this.btnChemist.setTag(null);
        this.btnSave.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeActivityViewModelEditEnabled((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelValidationError((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(TourPointViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setActivityViewModel(ZaltaRoMonthViewModel activityViewModel) {
        this.activityViewModel = activityViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.activityViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelDoctorAllowed = false;
        boolean viewModelChemistAllowed = false;
        LiveData<Boolean> viewModelValidationError = null;
        Boolean viewModelValidationErrorValue = null;
        boolean noValidationError = false;
        LiveData<Boolean> activityViewModelEditEnabled = null;
        Boolean activityViewModelEditEnabledValue = null;
        boolean editEnabled = false;
        TourPointViewModel viewModel = this.viewModel;
        ZaltaRoMonthViewModel activityViewModel = this.activityViewModel;

        if ((dirtyFlags & 0x16L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                if (viewModel != null) {
                    // read viewModel.doctorAllowed
                    viewModelDoctorAllowed = viewModel.isDoctorAllowed();
                    // read viewModel.chemistAllowed
                    viewModelChemistAllowed = viewModel.isChemistAllowed();
                }
            }
            if (viewModel != null) {
                // read viewModel.validationError
                viewModelValidationError = viewModel.getValidationError();
            }
            updateLiveDataRegistration(1, viewModelValidationError);
            if (viewModelValidationError != null) {
                // read viewModel.validationError.getValue()
                viewModelValidationErrorValue = viewModelValidationError.getValue();
            }
            // the point can be saved once a doctor or chemist is on this side
            noValidationError = !ViewDataBinding.safeUnbox(viewModelValidationErrorValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            if (activityViewModel != null) {
                // read activityViewModel.editEnabled
                activityViewModelEditEnabled = activityViewModel.getEditEnabled();
            }
            updateLiveDataRegistration(0, activityViewModelEditEnabled);
            if (activityViewModelEditEnabled != null) {
                // read activityViewModel.editEnabled.getValue()
                activityViewModelEditEnabledValue = activityViewModelEditEnabled.getValue();
            }
            editEnabled = ViewDataBinding.safeUnbox(activityViewModelEditEnabledValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.btnDoctor, viewModelDoctorAllowed);
            BindingAdapters.setVisibleIfTrue(this.btnChemist, viewModelChemistAllowed);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.btnDoctor.setEnabled(editEnabled);
            this.btnChemist.setEnabled(editEnabled);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.btnSave.setEnabled(noValidationError);
        }
    }

    private boolean onChangeActivityViewModelEditEnabled(LiveData<Boolean> activityViewModelEditEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelValidationError(LiveData<Boolean> viewModelValidationError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
