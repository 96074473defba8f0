/*
 * Binds the leave request form: the start and end date cards, the leave type picker, the reason
 * and the submit button. The LeaveRequestViewModel given to setViewModel is observed: its from and
 * to dates are shown in the date cards, and the reason is bound both ways to its description.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import com.google.android.material.textfield.TextInputEditText;

import com.dalveno.seliconPlus.bizPharma.R;

import app.leave3.LeaveRequestViewModel;

import java.util.Calendar;

public class LeaveRequestFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"spinner_layout", "date_layout", "date_layout"}, new int[]{2, 3, 4}, new int[]{R.layout.spinner_layout, R.layout.date_layout, R.layout.date_layout});
        sViewsWithIds = null;
    }

    private final ScrollView mboundView0;
    private final LinearLayout mboundView1;
    private final TextInputEditText reasonInput;
    public final Button submitButton;
    public final PickerBinding leaveTypeLayout;
    public final DateCardBase startDateLayout;
    public final DateCardBase endDateLayout;
    private LeaveRequestViewModel viewModel;
    /** 0x1 fromDate, 0x2 toDate, 0x4 reasonField, 0x8 viewModel, 0x10 full refresh */
    private long mDirtyFlags = -1L;

    public LeaveRequestFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LeaveRequestFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.reasonInput = (TextInputEditText) bindings[5];
        this.reasonInput.setTag(null);
        this.submitButton = (Button) bindings[6];
        this.submitButton.setTag(null);
        this.leaveTypeLayout = (PickerBinding) bindings[2];
        setContainedBinding(this.leaveTypeLayout);
        this.startDateLayout = (DateCardBase) bindings[3];
        setContainedBinding(this.startDateLayout);
        this.endDateLayout = (DateCardBase) bindings[4];
        setContainedBinding(this.endDateLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        leaveTypeLayout.invalidateAll();
        startDateLayout.invalidateAll();
        endDateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (leaveTypeLayout.hasPendingBindings()) {
            return true;
        }
        if (startDateLayout.hasPendingBindings()) {
            return true;
        }
        if (endDateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        leaveTypeLayout.setLifecycleOwner(lifecycleOwner);
        startDateLayout.setLifecycleOwner(lifecycleOwner);
        endDateLayout.setLifecycleOwner(lifecycleOwner);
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
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(LeaveRequestViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LeaveRequestViewModel viewModel = this.viewModel;
        LiveData<Calendar> fromDate = null;
        Calendar fromDateValue = null;
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                fromDate = viewModel.getFromDate();
            }
            updateLiveDataRegistration(0, fromDate);
            if (fromDate != null) {
                fromDateValue = fromDate.getValue();
            }
        }
        LiveData<Calendar> toDate = null;
        Calendar toDateValue = null;
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                toDate = viewModel.getToDate();
            }
            updateLiveDataRegistration(1, toDate);
            if (toDate != null) {
                toDateValue = toDate.getValue();
            }
        }
        ObservableField<String> reasonField = null;
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                reasonField = viewModel.getDescription();
            }
            updateRegistration(2, reasonField);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.startDateLayout.setDate(fromDateValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.endDateLayout.setDate(toDateValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.reasonInput, reasonField != null ? reasonField.get() : null);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.reasonInput, null, null, null,
                    TextWriteBack.toField(this.reasonInput, () -> this.viewModel != null ? this.viewModel.getDescription() : null));
            this.leaveTypeLayout.setTitle(getRoot().getResources().getString(R.string.label_leave_type));
            this.startDateLayout.setTitle(getRoot().getResources().getString(R.string.label_start_date));
            this.startDateLayout.setActive(true);
            this.endDateLayout.setTitle(getRoot().getResources().getString(R.string.label_end_date));
            this.endDateLayout.setActive(true);
        }
        executeBindingsOn(leaveTypeLayout);
        executeBindingsOn(startDateLayout);
        executeBindingsOn(endDateLayout);
    }
}
