/*
 * Binds expense_claim_summary_daily_total: setSummary sets dirty bit 0x1 and executeBindings
 * shows the month's TA, DA, expense and mileage totals and the grand total.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.MonthlyTaDaAndMileageSummaryDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;

public class ExpenseClaimSummaryDailyTotalBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    private final TextView taText;
    private final TextView daText;
    private final TextView expenseText;
    private final TextView mileageText;
    private final TextView totalText;
    private MonthlyTaDaAndMileageSummaryDTO summary;
    /** 0x1 summary, 0x2 full refresh */
    private long mDirtyFlags = -1L;

    public ExpenseClaimSummaryDailyTotalBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ExpenseClaimSummaryDailyTotalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.taText = (TextView) bindings[1];
        this.taText.setTag(null);
        this.daText = (TextView) bindings[2];
        this.daText.setTag(null);
        this.expenseText = (TextView) bindings[3];
        this.expenseText.setTag(null);
        this.mileageText = (TextView) bindings[4];
        this.mileageText.setTag(null);
        this.totalText = (TextView) bindings[5];
        this.totalText.setTag(null);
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

    public void setSummary(MonthlyTaDaAndMileageSummaryDTO summary) {
        this.summary = summary;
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
        MonthlyTaDaAndMileageSummaryDTO summary = this.summary;
        if ((dirtyFlags & 0x3L) != 0) {
            Double ta = null;
            Double da = null;
            Double expense = null;
            Double mileage = null;
            Double total = null;
            if (summary != null) {
                ta = summary.getTotalTa();
                da = summary.getTotalDa();
                expense = summary.getTotalExpense();
                mileage = summary.getTotalMileageExpense();
                total = summary.getTotalAmount();
            }
            BindingAdapters.setLabelWithAmount(this.taText, getRoot().getResources().getString(R.string.summary_ta), ta);
            BindingAdapters.setLabelWithAmount(this.daText, getRoot().getResources().getString(R.string.summary_da), da);
            BindingAdapters.setLabelWithAmount(this.expenseText, getRoot().getResources().getString(R.string.summary_total_expense), expense);
            BindingAdapters.setLabelWithAmount(this.mileageText, getRoot().getResources().getString(R.string.summary_total_mileage), mileage);
            BindingAdapters.setLabelWithAmount(this.totalText, getRoot().getResources().getString(R.string.summary_total_amount), total);
        }
    }
}
