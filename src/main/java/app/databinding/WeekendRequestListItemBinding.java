/*
 * Binds one weekend-request row from a single WeekendRequestDTO into five text views: the
 * requesting user, the creation time, the effective-from date, the weekday list and the approval
 * state. setWeekendRequest sets dirty bit 0x1 and invalidateAll sets bit 0x2. Every block in
 * executeBindings checks the combined mask 0x3, so any change rewrites the whole row. The pass
 * reads the DTO's fields with null checks and formats them with DateUtils, UserPrefs,
 * WeekDay and CollectionUtils. It then writes them through BindingAdapters using
 * format patterns from string resources.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.util.UserPrefs;
import app.util2.CollectionUtils;
import app.util2.DateUtils;

import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.dto.WeekendRequestDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

import enums.WeekDay;

public class WeekendRequestListItemBinding extends WeekendRequestBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final TextView approvalView;
    private final TextView createdAtView;
    private final TextView daysView;
    private final TextView effectiveFromView;
    private final TextView userView;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // There are no id-mapped views, so all six slots come from binding tags, and the root
        // LinearLayout at slot 0 goes to the parent as container.
        sViewsWithIds = null;
    }

    public WeekendRequestListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WeekendRequestListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
        this.layoutItem.setTag(null);
        this.userView = (TextView) bindings[1];
        this.userView.setTag(null);
        this.createdAtView = (TextView) bindings[2];
        this.createdAtView.setTag(null);
        this.effectiveFromView = (TextView) bindings[3];
        this.effectiveFromView.setTag(null);
        this.daysView = (TextView) bindings[4];
        this.daysView.setTag(null);
        this.approvalView = (TextView) bindings[5];
        this.approvalView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setWeekendRequest(WeekendRequestDTO weekendRequestDTO) {
        this.weekendRequest = weekendRequestDTO;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        WeekendRequestDTO weekendRequest = this.weekendRequest;
        // These locals stay null when the DTO is null, and in that case the formatters and
        // adapters below are called with null.
        Boolean weekendRequestIsApproved = null;
        String weekendRequestEffectiveFrom = null;
        UserDTO weekendRequestUser = null;
        String weekendRequestCreatedAt = null;
        List<String> weekendRequestDayList = null;
        String daysText = null;
        String createdAtText = null;
        String effectiveFromText = null;
        String userText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // isApproved is a Boolean, so it can be null as well as true or false, and it is
            // passed unchanged to setApprovalStatus.
            weekendRequestIsApproved = (weekendRequest == null) ? null : weekendRequest.getIsApproved();
            weekendRequestCreatedAt = (weekendRequest == null) ? null : weekendRequest.getCreatedAt();
            weekendRequestUser = (weekendRequest == null) ? null : weekendRequest.getUser();
            weekendRequestDayList = (weekendRequest == null) ? null : weekendRequest.getDayList();
            weekendRequestEffectiveFrom = (weekendRequest == null) ? null : weekendRequest.getEffectiveFrom();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Formatting sits in its own block but uses the same mask as the reads, so the raw
            // values always come from this same pass.
            createdAtText = DateUtils.formatDateTime(weekendRequestCreatedAt);
            userText = UserPrefs.formatUserNameAndCode(this.getRoot().getContext(), weekendRequestUser);
            // The raw day list is first mapped to display strings and then joined into one string
            // for daysView.
            List<String> dayListDisplay = WeekDay.getDisplayList(weekendRequestDayList);
            effectiveFromText = DateUtils.formatDate(weekendRequestEffectiveFrom);
            daysText = CollectionUtils.join(dayListDisplay);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setLocalizedText(this.userView, userText);
            // Each pattern is read from the view's own resources and filled with its formatted
            // value; for example, createdAtView combines created_at_tv with createdAtText.
            BindingAdapters.setLabelWithText(this.createdAtView, this.createdAtView.getResources().getString(R.string.created_at_tv), createdAtText);
            BindingAdapters.setLabelWithText(this.effectiveFromView, this.effectiveFromView.getResources().getString(R.string.weekend_effective_from_tv), effectiveFromText);
            BindingAdapters.setLabelWithText(this.daysView, this.daysView.getResources().getString(R.string.weekend_days_tv), daysText);
            BindingAdapters.setApprovalStatus(this.approvalView, weekendRequestIsApproved);
        }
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With only two bits in use, invalidateAll writes 0x2 instead of OR-ing, and 0x2 still
            // matches the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
