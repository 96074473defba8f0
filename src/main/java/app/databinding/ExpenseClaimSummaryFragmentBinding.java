/*
 * Binds the expense claim summary screen: the container the screen fills with the daily rows,
 * their total and the monthly allowances, and a notice while there is no summary. The
 * MonthlyTaDaSummaryViewModel given to setViewModel is observed for its summary; the flags view
 * model given to setSharedViewModel is kept for the screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dalveno.generic.dto.MonthlyTaDaAndMileageSummaryDTO;

import app.binding.adapters.BindingAdapters;
import app.expense.ui.ExpenseSummaryFlagsViewModel;
import app.expense.ui.MonthlyTaDaSummaryViewModel;

public class ExpenseClaimSummaryFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ScrollView mboundView0;
    private final LinearLayout mboundView1;
    private final TextView emptyText;
    public final LinearLayout container;
    private MonthlyTaDaSummaryViewModel viewModel;
    private ExpenseSummaryFlagsViewModel sharedViewModel;
    /** 0x1 summary, 0x2 viewModel, 0x4 sharedViewModel, 0x8 full refresh */
    private long mDirtyFlags = -1L;

    public ExpenseClaimSummaryFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ExpenseClaimSummaryFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.emptyText = (TextView) bindings[2];
        this.emptyText.setTag(null);
        this.container = (LinearLayout) bindings[3];
        this.container.setTag(null);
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
            default:
                return false;
        }
    }

    public void setViewModel(MonthlyTaDaSummaryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    public void setSharedViewModel(ExpenseSummaryFlagsViewModel sharedViewModel) {
        this.sharedViewModel = sharedViewModel;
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
        MonthlyTaDaSummaryViewModel viewModel = this.viewModel;
        ExpenseSummaryFlagsViewModel sharedViewModel = this.sharedViewModel;
        LiveData<MonthlyTaDaAndMileageSummaryDTO> summary = null;
        MonthlyTaDaAndMileageSummaryDTO summaryValue = null;
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                summary = viewModel.getSummaryLiveData();
            }
            updateLiveDataRegistration(0, summary);
            if (summary != null) {
                summaryValue = summary.getValue();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdapters.setVisibleIfTrue(this.emptyText, summaryValue == null);
        }
    }
}
