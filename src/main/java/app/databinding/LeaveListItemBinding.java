/*
 * Fills one leave list row from a UserLeaveDTO: the user's display name, the labeled creation
 * time, leave type and from date, the to date, and an approval value. setLeave stores the object
 * and sets bit 0x1, while invalidateAll sets bit 0x2. executeBindings clears the flags and, if
 * either bit is set, formats every value and writes all six text views together.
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
import app.util2.DateUtils;
import com.dalveno.generic.dto.ApprovalDTO;
import com.dalveno.generic.dto.LeaveTypeDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.dto.UserLeaveDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

public class LeaveListItemBinding extends LeaveItemBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * There are no included layouts and no views looked up by id; the seven slots hold the root
     * container and six text views.
     */
    private static final SparseIntArray viewsWithIds = null;

    private final TextView typeText;
    private final TextView createdAtText;
    private final TextView leaveTypeText;
    private final TextView leaveDateText;
    private final TextView reasonText;
    private final TextView approvalText;

    /**
     * Bit 0x1 marks a new leave and 0x2 a full refresh; the initial -1 is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public LeaveListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private LeaveListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
        this.itemLayout.setTag(null);
        this.typeText = (TextView) bindings[1];
        this.typeText.setTag(null);
        this.createdAtText = (TextView) bindings[2];
        this.createdAtText.setTag(null);
        this.leaveTypeText = (TextView) bindings[3];
        this.leaveTypeText.setTag(null);
        this.leaveDateText = (TextView) bindings[4];
        this.leaveDateText.setTag(null);
        this.reasonText = (TextView) bindings[5];
        this.reasonText.setTag(null);
        this.approvalText = (TextView) bindings[6];
        this.approvalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The leave object is not observed, so its later internal changes reach the row only
        // through another setLeave or invalidateAll.
        return false;
    }

    @Override
    public void setLeave(UserLeaveDTO leave) {
        this.mLeave = leave;
        synchronized (this) {
            // register change
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserLeaveDTO leave = this.mLeave;
        Boolean isApproved = null;
        String toDate = null;
        String createdAtValue = null;
        String fromDateValue = null;
        String userName = null;
        String leaveTypeName = null;
        List<ApprovalDTO> approvalList = null;
        if ((dirtyFlags & 0x3L) != 0) {
            String createdAt = null;
            String fromDate = null;
            UserDTO user = null;
            LeaveTypeDTO leaveType = null;
            // With a null leave every field stays null, and the formatters and adapters below
            // receive nulls.
            if (leave != null) {
                isApproved = leave.getIsApproved();
                toDate = leave.getToDate();
                createdAt = leave.getCreatedAt();
                fromDate = leave.getFromDate();
                user = leave.getUser();
                approvalList = leave.getApprovalList();
                leaveType = leave.getLeaveType();
            }

            createdAtValue = DateUtils.formatDateTime(createdAt);

            fromDateValue = DateUtils.formatDate(fromDate);

            // The display name is built from the root view's context and the user object.
            userName = UserPrefs.formatUserNameAndCode(getRoot().getContext(), user);

            // The type name is read only when a leave type exists; otherwise it is null.
            leaveTypeName = leaveType != null ? leaveType.getName() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setLocalizedText(this.typeText, userName);
            BindingAdapters.setLabelWithText(this.createdAtText, this.createdAtText.getResources().getString(R.string.created_at_tv), createdAtValue);
            BindingAdapters.setLabelWithText(this.leaveTypeText, this.leaveTypeText.getResources().getString(R.string.leave_type_tv), leaveTypeName);
            BindingAdapters.setLabelWithText(this.leaveDateText, this.leaveDateText.getResources().getString(R.string.leave_date_tv), fromDateValue);
            BindingAdapters.setDateStringText(this.reasonText, toDate);
            // Passes both the approval flag and the approval list to a single adapter call for
            // approvalText.
            BindingAdapters.setStatusOrCount(this.approvalText, isApproved, approvalList);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
