/*
 * Binds the leave details screen: the leave's type, dates, number of days, note and applicant,
 * its approval status, the approval list the screen fills, the approve and reject buttons and the
 * edit button. The LeaveDurationViewModel given to setItem is observed: its leave and its number of
 * days fill the texts, and the approve and reject buttons show while the leave awaits a decision.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.dalveno.generic.dto.LeaveTypeDTO;
import com.dalveno.generic.dto.UserLeaveDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;
import app.leave3.LeaveDurationViewModel;

public class LeaveDetailsFragmentBinding extends ButtonFooterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"title_list_layout", "approve_layout"}, new int[]{7, 8}, new int[]{R.layout.title_list_layout, R.layout.approve_layout});
        sViewsWithIds = null;
    }

    private final ScrollView mboundView0;
    private final LinearLayout mboundView1;
    private final TextView leaveTypeText;
    private final TextView leaveDateText;
    private final TextView daysText;
    private final TextView noteText;
    private final TextView statusText;
    /** 0x1 userLeave, 0x2 leaveDays, 0x4 viewModel, 0x8 full refresh */
    private long mDirtyFlags = -1L;

    public LeaveDetailsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LeaveDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (TitleListLayoutBinding) bindings[7], (ButtonPairBinding) bindings[8], (Button) bindings[9]);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.leaveTypeText = (TextView) bindings[2];
        this.leaveTypeText.setTag(null);
        this.leaveDateText = (TextView) bindings[3];
        this.leaveDateText.setTag(null);
        this.daysText = (TextView) bindings[4];
        this.daysText.setTag(null);
        this.noteText = (TextView) bindings[5];
        this.noteText.setTag(null);
        this.statusText = (TextView) bindings[6];
        this.statusText.setTag(null);
        this.actionButton.setTag(null);
        setContainedBinding(this.headerPanel);
        setContainedBinding(this.actionPanel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        headerPanel.invalidateAll();
        actionPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerPanel.hasPendingBindings()) {
            return true;
        }
        if (actionPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerPanel.setLifecycleOwner(lifecycleOwner);
        actionPanel.setLifecycleOwner(lifecycleOwner);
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
            default:
                return false;
        }
    }

    @Override
    public void setItem(LeaveDurationViewModel viewModel) {
        this.viewModel = viewModel;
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
        LeaveDurationViewModel viewModel = this.viewModel;
        LiveData<UserLeaveDTO> userLeave = null;
        UserLeaveDTO userLeaveValue = null;
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                userLeave = viewModel.getUserLeave();
            }
            updateLiveDataRegistration(0, userLeave);
            if (userLeave != null) {
                userLeaveValue = userLeave.getValue();
            }
        }
        LiveData<Integer> leaveDays = null;
        Integer leaveDaysValue = null;
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                leaveDays = viewModel.getLeaveDays();
            }
            updateLiveDataRegistration(1, leaveDays);
            if (leaveDays != null) {
                leaveDaysValue = leaveDays.getValue();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            String typeName = null;
            String dateRange = null;
            String note = null;
            Boolean approved = null;
            if (userLeaveValue != null) {
                LeaveTypeDTO leaveType = userLeaveValue.getLeaveType();
                if (leaveType != null) {
                    typeName = leaveType.getName();
                }
                if (userLeaveValue.getFromDate() != null) {
                    dateRange = userLeaveValue.getToDate() != null ? userLeaveValue.getFromDate() + " - " + userLeaveValue.getToDate() : userLeaveValue.getFromDate();
                }
                note = userLeaveValue.getNote();
                approved = userLeaveValue.getIsApproved();
            }
            BindingAdapters.setStringOrHide(this.leaveTypeText, typeName != null ? getRoot().getResources().getString(R.string.leave_type_tv, typeName) : null);
            BindingAdapters.setStringOrHide(this.leaveDateText, dateRange != null ? getRoot().getResources().getString(R.string.leave_date_tv, dateRange) : null);
            BindingAdapters.setStringOrHide(this.noteText, note);
            BindingAdapters.setApprovalStatus(this.statusText, approved);
            this.actionPanel.setEnabled(userLeaveValue != null && approved == null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.setStringOrHide(this.daysText, leaveDaysValue != null ? getRoot().getResources().getString(R.string.weekend_days_tv, String.valueOf(leaveDaysValue)) : null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.headerPanel.setTitle(getRoot().getResources().getString(R.string.approval_list));
        }
        executeBindingsOn(headerPanel);
        executeBindingsOn(actionPanel);
    }
}
