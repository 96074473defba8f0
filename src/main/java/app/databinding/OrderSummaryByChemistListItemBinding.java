/*
 * Shows one per-chemist order summary row: the order amount, the order count and the chemist's
 * name. setSummary stores the DTO, sets bit 0x1 and requests a rebind. executeBindings reads the
 * DTO and its chemist with null checks and pushes the three values into inherited text views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.BindingAdapters;

import com.dalveno.generic.dto.OrderSummaryByChemistDTO;

public class OrderSummaryByChemistListItemBinding extends OrderSummaryByChemistBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout mRoot;
    // 0x1: summary, 0x2: full rebind
    private long mDirtyFlags = -1;

    public OrderSummaryByChemistListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are collected: the root at index 0 and three text views at indices 1 to 3,
        // which are passed to the superclass in reverse index order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OrderSummaryByChemistListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
        mRoot = (android.widget.LinearLayout) bindings[0];
        mRoot.setTag(null);
        totalText.setTag(null);
        countText.setTag(null);
        amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // 0x2 is the full-rebind bit and falls inside the 0x3 mask used by executeBindings, so the
        // first pass after construction fills all three views.
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSummary(@Nullable OrderSummaryByChemistDTO Summary) {
        this.summary = Summary;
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
            dirtyFlags = mDirtyFlags;
            // Taking the snapshot and clearing under the lock means a setSummary call during this
            // pass raises a new bit and schedules another rebind.
            mDirtyFlags = 0;
        }
        java.lang.Integer totalCount = null;
        java.lang.Double totalAmount = null;
        com.dalveno.generic.dto.OrderSummaryByChemistDTO summary = this.summary;
        com.dalveno.generic.dto.ChemistDTO chemist = null;
        java.lang.String name = null;

        long dirtyFlagsOnSummary = dirtyFlags & 0x3L;
        if (dirtyFlagsOnSummary != 0) {

            // A null summary leaves all three values null, and the views are still updated with
            // those nulls. A summary without a chemist still shows its amount and count.
            if (summary != null) {
                // read summary.getOrderCount()
                totalCount = summary.getOrderCount();
                // read summary.getChemist()
                chemist = summary.getChemist();
                // read summary.getOrderAmount()
                totalAmount = summary.getOrderAmount();
            }


            if (chemist != null) {
                // read summary.getChemist().getName()
                name = chemist.getName();
            }
        }

        // totalText gets the order amount through the money formatter, countText gets the order
        // count through setCodeText, and amountText gets the chemist's name as plain text.
        if ((dirtyFlagsOnSummary) != 0) {
            BindingAdapters.setDoubleMoney(this.totalText, totalAmount);
            BindingAdapters.setCodeText(this.countText, totalCount);
            TextViewBindingAdapter.setText(this.amountText, name);
        }
    }
}
