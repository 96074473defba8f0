/*
 * Binding for one attendance entry: its type, time, shift and approval status, the selfie, the
 * button that opens the location on a map and the approve and reject buttons, shown while the
 * entry awaits a decision.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.attendance.ui.AttendanceViewModel;
import app.binding.adapters.BindingAdapters;
import com.dalveno.generic.dto.DailyShiftDTO;
import com.dalveno.generic.dto.UserAttendanceDTO;
import com.dalveno.seliconPlus.bizPharma.R;

public class AttendanceDetailsFragmentBinding extends AttendanceItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[] {"approve_layout"}, new int[] {2},
                new int[] {R.layout.approve_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selfie_image, 3);
        sViewsWithIds.put(R.id.open_map_button, 4);
    }

    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final TextView shiftText;
    @NonNull
    private final TextView statusText;

    /** 0x1: attendance, 0x2: full rebind. */
    private long mDirtyFlags = -1L;

    public AttendanceDetailsFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AttendanceDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ButtonPairBinding) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.nameView.setTag(null);
        this.timeText = (TextView) bindings[6];
        this.timeText.setTag(null);
        this.shiftText = (TextView) bindings[7];
        this.shiftText.setTag(null);
        this.statusText = (TextView) bindings[8];
        this.statusText.setTag(null);
        setContainedBinding(this.buttonPair);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        buttonPair.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (buttonPair.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setAttendance(@Nullable AttendanceViewModel attendance) {
        this.attendance = attendance;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        buttonPair.setLifecycleOwner(lifecycleOwner);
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
        AttendanceViewModel attendance = this.attendance;
        UserAttendanceDTO entry = null;
        DailyShiftDTO shift = null;
        String type = null;
        String time = null;
        String shiftName = null;
        Boolean approved = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (attendance != null) {
                entry = attendance.getSelectedAttendance();
            }
            if (entry != null) {
                type = entry.getAttendanceType();
                time = entry.getAttendanceTime();
                shift = entry.getShift();
                approved = entry.getIsApproved();
            }
            if (shift != null) {
                shiftName = shift.getName();
            }
            BindingAdapters.setLocalizedText(this.nameView, type);
            BindingAdapters.setDateStringText(this.timeText, time);
            BindingAdapters.setLabelWithText(this.shiftText, this.shiftText.getResources().getString(R.string.shift_tv), shiftName);
            BindingAdapters.setApprovalStatus(this.statusText, approved);
            // Only an entry without a decision can still be approved or rejected.
            this.buttonPair.setEnabled(entry != null && approved == null);
        }
        executeBindingsOn(buttonPair);
    }
}
