/*
 * Binds expense_claim_summary_monthly_item: setItem sets dirty bit 0x1 and executeBindings shows
 * the allowance's name and amount, which the screen also sets in bold for its total row.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.MonthlyAllowanceDTO;

import app.binding.adapters.BindingAdapters;

public class ExpenseClaimSummaryMonthlyItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    public final TextView nameView;
    public final TextView amountView;
    private MonthlyAllowanceDTO item;
    /** 0x1 item, 0x2 full refresh */
    private long mDirtyFlags = -1L;

    public ExpenseClaimSummaryMonthlyItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ExpenseClaimSummaryMonthlyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.amountView = (TextView) bindings[2];
        this.amountView.setTag(null);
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

    public void setItem(MonthlyAllowanceDTO item) {
        this.item = item;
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
        MonthlyAllowanceDTO item = this.item;
        if ((dirtyFlags & 0x3L) != 0) {
            String name = item != null ? item.getName() : null;
            Double allowance = item != null ? item.getAllowance() : null;
            BindingAdapters.setLocalizedText(this.nameView, name);
            BindingAdapters.setDoubleMoney(this.amountView, allowance);
        }
    }
}
