/*
 * Binding for a row of the attendance list: the attendance type and time, its shift, the user who
 * gave it (shown when the list shows creators) and its approval status (shown when the list shows
 * statuses).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import com.dalveno.generic.dto.DailyShiftDTO;
import com.dalveno.generic.dto.UserAttendanceDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;

public class AttendanceListItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    private final TextView typeText;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final TextView shiftText;
    @NonNull
    private final TextView creatorText;
    @NonNull
    private final TextView statusText;
    @Nullable
    private UserAttendanceDTO mAttendance;

    private boolean mShowCreator;

    private boolean mShowStatus;

    /** 0x1: attendance, 0x2: showCreator, 0x4: showStatus, 0x8: full rebind. */
    private long mDirtyFlags = -1L;

    public AttendanceListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AttendanceListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.typeText = (TextView) bindings[1];
        this.typeText.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.shiftText = (TextView) bindings[3];
        this.shiftText.setTag(null);
        this.creatorText = (TextView) bindings[4];
        this.creatorText.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setAttendance(@Nullable UserAttendanceDTO attendance) {
        this.mAttendance = attendance;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.attendance);
        super.requestRebind();
    }

    public void setShowCreator(boolean showCreator) {
        this.mShowCreator = showCreator;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showCreator);
        super.requestRebind();
    }

    public void setShowStatus(boolean showStatus) {
        this.mShowStatus = showStatus;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showStatus);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserAttendanceDTO attendance = mAttendance;
        boolean showCreator = mShowCreator;
        boolean showStatus = mShowStatus;
        DailyShiftDTO shift = null;
        UserDTO creator = null;
        String creatorName = null;
        String shiftName = null;
        if ((dirtyFlags & 0x9L) != 0) {
            if (attendance != null) {
                shift = attendance.getShift();
                creator = attendance.getCreatedBy();
            }
            if (shift != null) {
                shiftName = shift.getName();
            }
            if (creator != null) {
                creatorName = creator.getName();
            }
            BindingAdapters.setLocalizedText(this.typeText, attendance != null ? attendance.getAttendanceType() : null);
            BindingAdapters.setDateStringText(this.timeText, attendance != null ? attendance.getAttendanceTime() : null);
            BindingAdapters.setLabelWithText(this.shiftText, this.shiftText.getResources().getString(R.string.shift_tv), shiftName);
            BindingAdapters.setLabelWithText(this.creatorText, this.creatorText.getResources().getString(R.string.created_by_tv), creatorName);
            BindingAdapters.setApprovalStatus(this.statusText, attendance != null ? attendance.getIsApproved() : null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setVisibleIfTrue(this.creatorText, showCreator);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setVisibleIfTrue(this.statusText, showStatus);
        }
    }
}
