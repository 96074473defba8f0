/*
 * Binds expense_claim_summary_daily_item: setItem sets dirty bit 0x1 and executeBindings shows
 * the day's TA and DA amounts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.DailyTaDaAndMonthlyExpenseDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;

public class ExpenseClaimSummaryDailyItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    private final TextView taText;
    private final TextView daText;
    private DailyTaDaAndMonthlyExpenseDTO item;
    /** 0x1 item, 0x2 full refresh */
    private long mDirtyFlags = -1L;

    public ExpenseClaimSummaryDailyItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ExpenseClaimSummaryDailyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.taText = (TextView) bindings[1];
        this.taText.setTag(null);
        this.daText = (TextView) bindings[2];
        this.daText.setTag(null);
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

    public void setItem(DailyTaDaAndMonthlyExpenseDTO item) {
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
        DailyTaDaAndMonthlyExpenseDTO item = this.item;
        if ((dirtyFlags & 0x3L) != 0) {
            Double ta = item != null ? item.getTa() : null;
            Double da = item != null ? item.getDa() : null;
            BindingAdapters.setLabelWithAmount(this.taText, getRoot().getResources().getString(R.string.summary_ta), ta);
            BindingAdapters.setLabelWithAmount(this.daText, getRoot().getResources().getString(R.string.summary_da), da);
        }
    }
}
