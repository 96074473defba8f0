/*
 * Binds a price-summary row that shows a formatted discount amount in labelView and a title in
 * valueView. setAmount sets dirty bit 0x1 and setTitle sets bit 0x2, while invalidateAll sets 0x4,
 * which both masks include. executeBindings takes and clears the mask under the lock. It formats
 * the amount with a string resource pattern through DialogUtils and writes only the parts whose
 * bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.util2.DialogUtils;

import com.dalveno.seliconPlus.bizPharma.R;

public class AlphaOrderGeneralDiscountListItemBinding extends PriceSummaryBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // There are no includes and no id-mapped views, so all three slots come from binding tags.
        sViewsWithIds = null;
    }

    public AlphaOrderGeneralDiscountListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AlphaOrderGeneralDiscountListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to the parent as labelView and slot 1 as valueView, matching the order of
        // the parent constructor's parameters.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAmount(Double amount) {
        // The field is assigned before the bit is set, so any pass that sees the bit also sees the
        // new value.
        this.amount = amount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Double amount = this.amount;
        String amountLabel = null;
        String title = this.title;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null Double into 0.0, so a missing amount shows as zero instead of
            // throwing.
            double amountValue = ViewDataBinding.safeUnbox(amount);
            String labelFormat = this.labelView.getResources().getString(R.string.order_discounted_taka_dot_tv);
            // The root's context and the order_discounted_taka_dot_tv pattern are passed to
            // formatAmount together with the unboxed value.
            amountLabel = DialogUtils.formatAmount(this.getRoot().getContext(), labelFormat, amountValue);
        }
        // Uses the same mask as the computation above. For example, flags 0x2 (title only) skip
        // both blocks, so labelView is never set to the null default of amountLabel.
        if ((dirtyFlags & 0x5L) != 0) {
            this.labelView.setText(amountLabel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6 means the title bit 0x2 or the full-refresh bit 0x4, so an amount change
            // alone leaves valueView untouched.
            BindingAdapters.setLocalizedText(this.valueView, title);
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
            // Assigns instead of OR-ing, which drops separate 0x1 or 0x2 bits because 0x4 already
            // runs every block.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
