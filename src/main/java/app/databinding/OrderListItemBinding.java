/*
 * Binds one order list row from an OrderDTO: chemist name, creator, creation date, approval status
 * or count, total amount and a campaign marker. The order is the only variable. setOrder sets
 * dirty bit 1 and invalidateAll sets bit 2. Either bit makes executeBindings recompute every value
 * and push all six texts together, because the row has no finer-grained updates. BindingAdapters,
 * UserPrefs and DateUtils do the formatting.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.ApprovalDTO;
import com.dalveno.generic.dto.ChemistDTO;
import com.dalveno.generic.dto.OrderDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;
import java.util.List;

import app.binding.adapters.BindingAdapters;
import app.util.UserPrefs;
import app.util2.DateUtils;

public class OrderListItemBinding extends BaseOrderDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;

    public OrderListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the row layout at 0 and the six text views at 1 to 6, all found by binding
        // tag because no ID map is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OrderListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
        this.mDirtyFlags = -1;
        this.itemLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OrderDTO dbOrder = this.mOrder;
        String dbOrderChemistName = null;
        // The mask 3 matches bit 1 (new order) or bit 2 (full invalidate); with neither set,
        // nothing is recomputed or bound.
        long j = dirtyFlags & 3;
        Boolean dbOrderIsApproved;
        Double dbOrderTotalAmount;
        List<ApprovalDTO> dbOrderApprovalList;
        Boolean dbOrderHasCampaign;
        String dbOrderCreatedByUserNameAndCode;
        String createdAtText;
        if (j != 0) {
            ChemistDTO dbOrderChemist;
            String dbOrderCreatedAt;
            UserDTO dbOrderCreatedBy;
            // A null order leaves every value null, so the row is still bound, with empty inputs,
            // rather than skipped.
            if (dbOrder != null) {
                dbOrderIsApproved = dbOrder.getIsApproved();
                dbOrderChemist = dbOrder.getChemist();
                dbOrderCreatedAt = dbOrder.getCreatedAt();
                dbOrderTotalAmount = dbOrder.getTotalAmount();
                dbOrderApprovalList = dbOrder.getApprovalList();
                dbOrderHasCampaign = dbOrder.getHasCampaign();
                dbOrderCreatedBy = dbOrder.getCreatedBy();
            } else {
                dbOrderIsApproved = null;
                dbOrderChemist = null;
                dbOrderCreatedAt = null;
                dbOrderTotalAmount = null;
                dbOrderCreatedBy = null;
                dbOrderApprovalList = null;
                dbOrderHasCampaign = null;
            }
            if (dbOrderChemist != null) {
                dbOrderChemistName = dbOrderChemist.getName();
            }
            // The created-at string is turned into a Calendar, formatted, and then placed into the
            // created_at_tv format string. The creator is rendered as name and code using the root
            // view's context.
            Calendar createdAtCalendar = DateUtils.toCalendar(dbOrderCreatedAt);
            dbOrderCreatedByUserNameAndCode = UserPrefs.formatUserNameAndCode(this.getRoot().getContext(), dbOrderCreatedBy);
            String createdAtString = DateUtils.formatDate(createdAtCalendar);
            createdAtText = this.mboundView3.getResources().getString(R.string.created_at_tv, createdAtString);
        } else {
            dbOrderIsApproved = null;
            createdAtText = null;
            dbOrderCreatedByUserNameAndCode = null;
            dbOrderTotalAmount = null;
            dbOrderApprovalList = null;
            dbOrderHasCampaign = null;
        }
        if (j != 0) {
            BindingAdapters.setLocalizedText(this.mboundView1, dbOrderChemistName);
            TextView textView = this.mboundView2;
            BindingAdapters.setLabelWithText(textView, textView.getResources().getString(R.string.created_by_tv), dbOrderCreatedByUserNameAndCode);
            BindingAdapters.setLocalizedText(this.mboundView3, createdAtText);
            // The status view gets both the approval flag and the approval list, and the adapter
            // chooses between a status and a count.
            BindingAdapters.setStatusOrCount(this.mboundView4, dbOrderIsApproved, dbOrderApprovalList);
            BindingAdapters.setPlainNumber(this.mboundView5, dbOrderTotalAmount);
            BindingAdapters.setVisibleIfTrue(this.mboundView6, dbOrderHasCampaign);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full invalidation uses bit 2, separate from the order bit, but both fall inside mask
            // 3 and cause the same complete rebind.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setOrder(OrderDTO order) {
        this.mOrder = order;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }
}
