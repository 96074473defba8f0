/*
 * Binds an order-line item layout: twelve setters store prices, quantities, labels and visibility
 * flags. Each setter marks its own bit in mDirtyFlags and asks for a rebind, and executeBindings
 * later pushes only the values whose bits are set into the views. The public constructor builds
 * one bindings array, and the private one unpacks it into the inherited fields and six local ones.
 * Bit 0x2000 is the full-refresh bit set by invalidateAll; every mask tested in executeBindings
 * includes it, so a full refresh rewrites every view. All access to mDirtyFlags is guarded by
 * synchronizing on this binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.BindingAdapters;
import app.util2.DialogUtils;

import com.dalveno.seliconPlus.bizPharma.R;

public class AlphaOrderListItemLayoutBinding extends AlphaOrderLineItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 14 to 17 of the bindings array for views that are found by id alone;
     * mapBindings fills the lower slots from the layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.chip_bonus, 14);
        sViewsWithIds.put(R.id.tv_unit_price_title, 15);
        sViewsWithIds.put(R.id.tv_title_sub_total, 16);
        sViewsWithIds.put(R.id.ll_quantity, 17);
    }
    /**
     * Starts at -1L (all bits set), but the constructor's call to invalidateAll replaces it with
     * 0x2000 before any pass runs. Bits: 0x2 unitName, 0x4 quantityLabel, 0x8 bonus, 0x10
     * showBonus, 0x20 showQuantity, 0x40 subTotalText, 0x80 unitPrice, 0x100 quantityTotal, 0x200
     * quantity, 0x400 discount, 0x800 totalPrice, 0x1000 subTotal.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvUnitPrice;
    @NonNull
    private final android.widget.TextView tvQuantityTotal;
    @NonNull
    private final android.widget.TextView tvQuantity;
    @NonNull
    private final android.widget.TextView tvSubTotalText;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final android.widget.TextView tvSubTotal;

    public AlphaOrderListItemLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 18 slots, one per bound or id-carrying view, and hands the filled array to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private AlphaOrderListItemLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the slot-specific views to the superclass in the order its constructor expects;
        // the 0 is the number of observable fields this binding watches, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.Chip) bindings[14]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            );
        // Each bound view's tag is reset to null once the view is held in a field.
        this.chipBonus.setTag(null);
        this.viewSeparator.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvUnitPrice = (android.widget.TextView) bindings[10];
        this.tvUnitPrice.setTag(null);
        this.tvQuantityTotal = (android.widget.TextView) bindings[11];
        this.tvQuantityTotal.setTag(null);
        this.tvQuantity = (android.widget.TextView) bindings[12];
        this.tvQuantity.setTag(null);
        this.tvSubTotalText = (android.widget.TextView) bindings[6];
        this.tvSubTotalText.setTag(null);
        this.divider = (android.view.View) bindings[8];
        this.divider.setTag(null);
        this.tvSubTotal = (android.widget.TextView) bindings[9];
        this.tvSubTotal.setTag(null);
        this.tvQuantityLabel.setTag(null);
        this.tvUnitName.setTag(null);
        this.tvTotalPrice.setTag(null);
        this.tvDiscount.setTag(null);
        this.tvBonus.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full pass so every view gets its initial values.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any dirty bit is set, including the initial 0x2000, until
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, because 0x2000 alone matches
                // every mask in executeBindings and the individual bits add nothing.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to act on; updates
        // arrive only through the setters.
        return false;
    }
    @Override
    public void setSubTotal(@Nullable Double subTotal) {
        this.subTotal = subTotal;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setQuantityLabel(@Nullable String quantityLabel) {
        this.quantityLabel = quantityLabel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setQuantityTotal(@Nullable Double quantityTotal) {
        this.quantityTotal = quantityTotal;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setHasBonus(boolean hasBonus) {
    }
    @Override
    public void setUnitName(@Nullable String unitName) {
        this.unitName = unitName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setUnitPrice(@Nullable Double unitPrice) {
        this.unitPrice = unitPrice;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    @Override
    public void setTotalPrice(@Nullable Double totalPrice) {
        this.totalPrice = totalPrice;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    @Override
    public void setShowBonus(boolean showBonus) {
        this.showBonus = showBonus;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    @Override
    public void setShowQuantity(boolean showQuantity) {
        this.showQuantity = showQuantity;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }
    @Override
    public void setDiscount(@Nullable Double discount) {
        this.discount = discount;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }
    @Override
    public void setSubTotalText(@Nullable String subTotalText) {
        this.subTotalText = subTotalText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }
    @Override
    public void setBonus(@Nullable Double bonus) {
        this.bonus = bonus;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }
    @Override
    public void setQuantity(@Nullable Double quantity) {
        this.quantity = quantity;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(217);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and zeroes the field under one lock, so a setter called during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads every variable into locals once, so all views in this pass see one consistent
        // snapshot even if a setter changes a field midway.
        java.lang.String unitName = this.unitName;
        java.lang.String quantityLabel = this.quantityLabel;
        java.lang.Double bonus = this.bonus;
        boolean showBonus = this.showBonus;
        boolean showQuantity = this.showQuantity;
        java.lang.String subTotalText = this.subTotalText;
        java.lang.Double unitPrice = this.unitPrice;
        java.lang.Double quantityTotal = this.quantityTotal;
        java.lang.Double quantity = this.quantity;
        java.lang.Double discount = this.discount;
        java.lang.Double totalPrice = this.totalPrice;
        java.lang.Double subTotal = this.subTotal;

        java.lang.String bonusText = null;
        java.lang.String quantityLabelText = null;

        // Example: after setQuantityLabel the flags are 0x4, and 0x4 & 0x2004 is nonzero, so the
        // label is formatted into the bracket string here and written to tvQuantityLabel further
        // down.
        if ((dirtyFlags & 0x2004L) != 0) {
            quantityLabelText = DialogUtils.formatValue(getRoot().getContext(), tvQuantityLabel.getResources().getString(R.string.common_bracket_value), quantityLabel);
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            // safeUnbox turns a null bonus into 0.0, so formatNumber always receives a number; the
            // result is set on tvBonus at the end of the pass.
            bonusText = DialogUtils.formatNumber(getRoot().getContext(), tvBonus.getResources().getString(R.string.common_taka_tv), ViewDataBinding.safeUnbox(bonus));
        }
        if ((dirtyFlags & 0x2020L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.chipBonus, showQuantity);
        }
        if ((dirtyFlags & 0x2010L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.viewSeparator, showBonus);
            BindingAdapters.setVisibleIfTrue(this.divider, showBonus);
        }
        if ((dirtyFlags & 0x2080L) != 0) {
            BindingAdapters.setDoubleMoney(this.tvUnitPrice, unitPrice);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            BindingAdapters.setDoubleMoney(this.tvQuantityTotal, quantityTotal);
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            BindingAdapters.setDoubleMoney(this.tvQuantity, quantity);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            TextViewBindingAdapter.setText(this.tvSubTotalText, subTotalText);
        }
        // Mask 0x3000 is subTotal's bit 0x1000 plus the full-refresh bit 0x2000. A call to
        // setSubTotal alone leaves 0x1000, which matches only this branch, so only tvSubTotal is
        // rewritten.
        if ((dirtyFlags & 0x3000L) != 0) {
            BindingAdapters.setDoubleCurrency(this.tvSubTotal, subTotal);
        }
        if ((dirtyFlags & 0x2004L) != 0) {
            this.tvQuantityLabel.setText(quantityLabelText);
        }
        if ((dirtyFlags & 0x2002L) != 0) {
            BindingAdapters.setLocalizedText(this.tvUnitName, unitName);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            BindingAdapters.setDoubleCurrency(this.tvTotalPrice, totalPrice);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            // The discount uses the same string resource as the bonus text, looked up from
            // tvDiscount's resources on each pass.
            BindingAdapters.setNumberWithLabel(this.tvDiscount, discount, this.tvDiscount.getResources().getString(R.string.common_taka_tv));
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            this.tvBonus.setText(bonusText);
        }
    }
}
