/*
 * Concrete binding for one invoice line item. Each of its eleven value setters stores a value in a
 * ChipOrderItemBinding field, sets that property's bit in mDirtyFlags, notifies observers and
 * requests a rebind. executeBindings then takes and clears the flags and refreshes only the views
 * whose bit, or the invalidate-all bit 0x1000, is set. Amounts go through the BindingAdapters and
 * DialogUtils formatting helpers, and two booleans are passed to setVisibleIfTrue for the bonus
 * chip and for the bonus icon and divider. The flag word is touched only inside
 * synchronized(this), so a bit set after executeBindings has taken the word survives for the next
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.chip.Chip;

import app.binding.adapters.BindingAdapters;
import app.util2.DialogUtils;

public class InvoiceItemBinding2 extends ChipOrderItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the four views that have ids (bonus chip, unit price title, subtotal title, quantity
     * layout) to slots 13 to 16; the remaining views are located through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final TextView quantityText;
    @NonNull
    private final View divider;
    @NonNull
    private final TextView totalText;
    @NonNull
    private final TextView bonusText;
    /**
     * Bit layout: 0x2 product name, 0x4 unit text, 0x8 amount, 0x10 rowVisible, 0x20 chipVisible,
     * 0x40 bonus, 0x80 unit price, 0x100 quantity, 0x200 net amount, 0x400 discount, 0x800 total,
     * 0x1000 invalidate-all. No setter sets 0x1.
     */
    private long mDirtyFlags;

    public InvoiceItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seventeen slots: 0 is the root, 1 to 6 and 12 to 16 go to the parent
        // constructor, and 7 to 11 are held here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private InvoiceItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Chip)bindings[13], (View)bindings[12], (ImageView)bindings[3], (LinearLayout)bindings[16], (TextView)bindings[2], (TextView)bindings[1], (TextView)bindings[6], (TextView)bindings[5], (TextView)bindings[15], (TextView)bindings[4], (TextView)bindings[14]);
        this.mDirtyFlags = -1L;
        bonusChip.setTag(null);
        bonusIcon.setTag(null);
        rootLayout = (LinearLayout)bindings[0];
        rootLayout.setTag(null);
        priceText = (TextView)bindings[10];
        priceText.setTag(null);
        quantityText = (TextView)bindings[11];
        quantityText.setTag(null);
        divider = (View)bindings[7];
        divider.setTag(null);
        totalText = (TextView)bindings[8];
        totalText.setTag(null);
        bonusText = (TextView)bindings[9];
        bonusText.setTag(null);
        bracketText.setTag(null);
        productText.setTag(null);
        discountText.setTag(null);
        netText.setTag(null);
        amountText.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with only the invalidate-all bit. Every mask in
        // executeBindings includes that bit, so the first pass refreshes every bound view.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int id, Object obj, int n) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        InvoiceItemBinding2.sViewsWithIds.put(R.id.chip_bonus, 13);
        InvoiceItemBinding2.sViewsWithIds.put(R.id.tv_unit_price_title, 14);
        InvoiceItemBinding2.sViewsWithIds.put(R.id.tv_title_sub_total, 15);
        InvoiceItemBinding2.sViewsWithIds.put(R.id.ll_quantity, 16);
    }
    
    // This layout does not bind the row-enabled state.
    @Override
    public void setEditable(boolean rowEnabled) {
    }
    
    /**
     * The value is stored as rowVisible, and executeBindings uses it to control both bonusIcon and
     * divider.
     */
    @Override
    public void setHidden(boolean rowVisible) {
        this.rowVisible = rowVisible;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(163);
        super.requestRebind();
    }
    
    /**
     * The value is stored as discountAmount and shown in discountText.
     */
    @Override
    public void setDiscountPercent(@Nullable Double total) {
        this.discountAmount = total;
        synchronized(this) {
            this.mDirtyFlags |= 1024L;
        }
        this.notifyPropertyChanged(124);
        super.requestRebind();
    }
    
    @Override
    public void setVisible(boolean chipVisible) {
        this.chipVisible = chipVisible;
        synchronized(this) {
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(167);
        super.requestRebind();
    }
    
    @Override
    public void setBonusAmount(@Nullable Double total) {
        this.bonusAmount = total;
        synchronized(this) {
            this.mDirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(118);
        super.requestRebind();
    }
    
    /**
     * The value is stored as bracketValue and formatted with the common_bracket_value string for
     * bracketText.
     */
    @Override
    public void setUnit(@Nullable String total) {
        this.bracketValue = total;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }
    
    /**
     * The value is stored as netAmount and feeds the formatted netText, not priceText, which shows
     * unitPrice.
     */
    @Override
    public void setPrice(@Nullable Double total) {
        this.netAmount = total;
        synchronized(this) {
            this.mDirtyFlags |= 512L;
        }
        this.notifyPropertyChanged(197);
        super.requestRebind();
    }
    
    @Override
    public void setAmount(@Nullable Double total) {
        this.amount = total;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(212);
        super.requestRebind();
    }
    
    /**
     * Example: setQuantity(5.0) ORs 0x100 into the flags. The next executeBindings computes mask9
     * = 0x1100 & 0x100 = 0x100, so only quantityText is rewritten and every other mask is zero.
     */
    @Override
    public void setQuantity(@Nullable Double total) {
        this.quantity = total;
        synchronized(this) {
            this.mDirtyFlags |= 256L;
        }
        this.notifyPropertyChanged(217);
        super.requestRebind();
    }
    
    @Override
    public void setProductName(@Nullable String total) {
        this.productName = total;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(106);
        super.requestRebind();
    }
    
    @Override
    public void setUnitPrice(@Nullable Double total) {
        this.unitPrice = total;
        synchronized(this) {
            this.mDirtyFlags |= 128L;
        }
        this.notifyPropertyChanged(43);
        super.requestRebind();
    }
    
    @Override
    public void setSubTotal(@Nullable Double total) {
        this.total = total;
        synchronized(this) {
            this.mDirtyFlags |= 2048L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String productName = super.productName;
        String bracketValue = super.bracketValue;
        Double amount = super.amount;
        // Values are copied to locals after the flags are cleared. A setter that runs during the
        // pass therefore marks a new bit for the next pass instead of changing this pass halfway
        // through.
        boolean rowVisible = super.rowVisible;
        boolean chipVisible = super.chipVisible;
        Double bonusAmount = super.bonusAmount;
        Double unitPrice = super.unitPrice;
        Double quantity = super.quantity;
        Double netAmount = super.netAmount;
        Double discountAmount = super.discountAmount;
        Double total = super.total;
        // Each mask combines one property's dirty bit with the invalidate-all bit (0x1000).
        long mask2 = 0x1002L & dirtyFlags;
        String netString = null;
        String text = null;
        long mask3 = 0x1004L & dirtyFlags;
        long mask4 = 0x1008L & dirtyFlags;
        String string = null;
        long mask5 = 0x1010L & dirtyFlags;
        long mask6 = 0x1020L & dirtyFlags;
        long mask7 = 0x1040L & dirtyFlags;
        long mask8 = 0x1080L & dirtyFlags;
        long mask9 = 0x1100L & dirtyFlags;
        long mask10 = 0x1200L & dirtyFlags;
        long mask11 = 0x1400L & dirtyFlags;
        long mask12 = 0x1800L & dirtyFlags;
        // Formatted strings are built first and written to their views near the end. Each build
        // shares one mask with its write, so a view is touched only when its value was marked.
        if (mask3 != 0L) {
            text = DialogUtils.formatText(this.getRoot().getContext(), bracketText.getResources().getString(R.string.common_bracket_value), bracketValue);
        }
        if (mask4 != 0L) {
            // safeUnbox turns a null amount into 0.0, so formatAmount always receives a number.
            double amountValue = ViewDataBinding.safeUnbox(amount);
            string = DialogUtils.formatAmount(this.getRoot().getContext(), amountText.getResources().getString(R.string.common_taka_tv), amountValue);
        }
        if (mask10 != 0L) {
            double netValue = ViewDataBinding.safeUnbox(netAmount);
            netString = DialogUtils.formatAmount(this.getRoot().getContext(), netText.getResources().getString(R.string.common_taka_tv), netValue);
        }
        if (mask6 != 0L) {
            // chipVisible drives the bonus chip alone, while rowVisible below drives two views at
            // once.
            BindingAdapters.setVisibleIfTrue(bonusChip, chipVisible);
        }
        if (mask5 != 0L) {
            BindingAdapters.setVisibleIfTrue(bonusIcon, rowVisible);
            BindingAdapters.setVisibleIfTrue(divider, rowVisible);
        }
        if (mask8 != 0L) {
            // Unit price, quantity and bonus use setDoubleAmount, while total and discount use
            // setDoubleLocalizedAmount. In each case the boxed value, which may be null, is passed
            // straight to the adapter.
            BindingAdapters.setDoubleAmount(priceText, unitPrice);
        }
        if (mask9 != 0L) {
            BindingAdapters.setDoubleAmount(quantityText, quantity);
        }
        if (mask12 != 0L) {
            BindingAdapters.setDoubleLocalizedAmount(totalText, total);
        }
        if (mask7 != 0L) {
            BindingAdapters.setDoubleAmount(bonusText, bonusAmount);
        }
        if (mask3 != 0L) {
            bracketText.setText(text);
        }
        if (mask2 != 0L) {
            BindingAdapters.setLocalizedText(productText, productName);
        }
        if (mask11 != 0L) {
            BindingAdapters.setDoubleLocalizedAmount(discountText, discountAmount);
        }
        if (mask10 != 0L) {
            netText.setText(netString);
        }
        if (mask4 != 0L) {
            amountText.setText(string);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    /**
     * Used by the constructor and callable from outside to force a full refresh; 0x1000 is the bit
     * that every mask is paired with.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4096L;
        }
        this.requestRebind();
    }
}
