package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.zaltaro.ZaltaRoListViewModel;
import com.dalveno.generic.ui.zaltaRo.ZaltaRoFragment;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;

/**
 * The tour plan month list: the month as title (a tap opens the month filter), the month's
 * summary, the days, the approvals list and the approve/reject, reset and submit buttons, each
 * shown as the list view model allows. Bits 0x1 to 0x8 are selectedDate, approveEnabled,
 * resetEnabled and manageEnabled, 0x10 the view model, 0x20 a full refresh.
 */
public class ZaltaRoFragmentBinding extends ListScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(3, new String[] {"title_list_layout", "approve_layout"}, new int[] {4, 5},
                new int[] {R.layout.title_list_layout, R.layout.approve_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.container, 9);
    }

    private final LinearLayout mboundView0;
    private final LinearLayout mboundView3;

    private ZaltaRoFragment fragment;

    private long dirtyFlags = -1L;

    public ZaltaRoFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ZaltaRoFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (TitleListLayoutBinding) bindings[4]
                , (ButtonPairBinding) bindings[5]
                , (Button) bindings[6]
                , (Button) bindings[7]
                , (LinearLayout) bindings[9]
                , (NestedScrollView) bindings[2]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.scrollView.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        setContainedBinding(this.header);
        setContainedBinding(this.buttons);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        header.invalidateAll();
        buttons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (buttons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        buttons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelectedDate((LiveData<Calendar>) object, fieldId);
            case 1:
                return onChangeViewModelApproveEnabled((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelResetEnabled((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelManageEnabled((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(ZaltaRoListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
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
        LiveData<Calendar> viewModelSelectedDate = null;
        Calendar viewModelSelectedDateValue = null;
        LiveData<Boolean> viewModelApproveEnabled = null;
        Boolean viewModelApproveEnabledValue = null;
        LiveData<Boolean> viewModelResetEnabled = null;
        Boolean viewModelResetEnabledValue = null;
        LiveData<Boolean> viewModelManageEnabled = null;
        Boolean viewModelManageEnabledValue = null;
        ZaltaRoListViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x31L) != 0) {
            if (viewModel != null) {
                // read viewModel.selectedDate
                viewModelSelectedDate = viewModel.getSelectedDate();
            }
            updateLiveDataRegistration(0, viewModelSelectedDate);
            if (viewModelSelectedDate != null) {
                // read viewModel.selectedDate.getValue()
                viewModelSelectedDateValue = viewModelSelectedDate.getValue();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
                // read viewModel.approveEnabled
                viewModelApproveEnabled = viewModel.getApproveEnabled();
            }
            updateLiveDataRegistration(1, viewModelApproveEnabled);
            if (viewModelApproveEnabled != null) {
                // read viewModel.approveEnabled.getValue()
                viewModelApproveEnabledValue = viewModelApproveEnabled.getValue();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            if (viewModel != null) {
                // read viewModel.resetEnabled
                viewModelResetEnabled = viewModel.getResetEnabled();
            }
            updateLiveDataRegistration(2, viewModelResetEnabled);
            if (viewModelResetEnabled != null) {
                // read viewModel.resetEnabled.getValue()
                viewModelResetEnabledValue = viewModelResetEnabled.getValue();
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            if (viewModel != null) {
                // read viewModel.manageEnabled
                viewModelManageEnabled = viewModel.getManageEnabled();
            }
            updateLiveDataRegistration(3, viewModelManageEnabled);
            if (viewModelManageEnabled != null) {
                // read viewModel.manageEnabled.getValue()
                viewModelManageEnabledValue = viewModelManageEnabled.getValue();
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapters.setCalendarMonthYear(this.titleView, viewModelSelectedDateValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.buttons.getRoot(), viewModelApproveEnabledValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.firstButton, viewModelResetEnabledValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.secondButton, viewModelManageEnabledValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.header.setTitle(getRoot().getResources().getString(R.string.approval_list));
        }
        executeBindingsOn(header);
        executeBindingsOn(buttons);
    }

    @Override
    public void setFragment(ZaltaRoFragment fragment) {
        // No expression reads the fragment, so keeping it marks nothing dirty.
        this.fragment = fragment;
    }

    private boolean onChangeViewModelSelectedDate(LiveData<Calendar> viewModelSelectedDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelApproveEnabled(LiveData<Boolean> viewModelApproveEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelResetEnabled(LiveData<Boolean> viewModelResetEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelManageEnabled(LiveData<Boolean> viewModelManageEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
}
