/*
 * Binds expense_claim_list_item: setClaim sets dirty bit 0x1 and executeBindings shows the
 * claim's date, expense type, amount and approval status.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.ExpenseTypeDTO;
import com.dalveno.generic.dto.LanteRixDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;

public class ExpenseClaimListItemBinding extends LanteRixListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    private final TextView dateText;
    private final TextView typeText;
    private final TextView expenseText;
    private final TextView statusText;
    /** 0x1 claim, 0x2 full refresh */
    private long mDirtyFlags = -1L;

    public ExpenseClaimListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ExpenseClaimListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dateText = (TextView) bindings[1];
        this.dateText.setTag(null);
        this.typeText = (TextView) bindings[2];
        this.typeText.setTag(null);
        this.expenseText = (TextView) bindings[3];
        this.expenseText.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClaim(LanteRixDTO claim) {
        this.claim = claim;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        LanteRixDTO claim = this.claim;
        if ((dirtyFlags & 0x3L) != 0) {
            String claimDate = null;
            String typeName = null;
            Double expense = null;
            Boolean approved = null;
            if (claim != null) {
                claimDate = claim.getClaimDate();
                ExpenseTypeDTO expenseType = claim.getExpenseType();
                if (expenseType != null) {
                    typeName = expenseType.getName();
                }
                expense = claim.getExpense();
                approved = claim.getIsApproved();
            }
            BindingAdapters.setDateStringText(this.dateText, claimDate);
            BindingAdapters.setStringOrHide(this.typeText, typeName);
            BindingAdapters.setLabelWithAmount(this.expenseText, getRoot().getResources().getString(R.string.expense_tv), expense);
            BindingAdapters.setApprovalStatus(this.statusText, approved);
        }
    }
}
