/*
 * Binds a quarter target for a market and product to a row of seven text views. An enabled flag
 * chooses between amount and quantity columns, and a separate amount is shown in the percent view.
 * setEnabled, setAmount and setTarget store a value and raise bit 0x1, 0x2 or 0x4, and 0x8 is the
 * full refresh set by invalidateAll(). executeBindings() reads and clears the bits and rewrites
 * only the views whose mask matches: 0x9 for visibility, 0xc for names and figures, 0xa for the
 * percent text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.binding.adapters.BindingAdapters;
import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.dto.MarketProductTargetInQuarterDTO;
import com.dalveno.generic.dto.ProductDTO;

public class MarketProductSalesOfQuarterTargetListItemBinding extends AbstractMarketTargetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is registered by id; indices 0 to 7 of the array give the root and seven text
        // views, all kept here because the superclass constructor takes no views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView marketText;
    @NonNull
    private final android.widget.TextView productText;
    @NonNull
    private final android.widget.TextView targetAmountText;
    @NonNull
    private final android.widget.TextView targetQuantityText;
    @NonNull
    private final android.widget.TextView achievedAmountText;
    @NonNull
    private final android.widget.TextView achievedQuantityText;
    @NonNull
    private final android.widget.TextView percentText;

    public MarketProductSalesOfQuarterTargetListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,  mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MarketProductSalesOfQuarterTargetListItemBinding(DataBindingComponent bindingComponent, View root, Object[] object) {
        // Passes 0 local fields, which matches onFieldChange() always returning false.
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) object[0];
        this.rootLayout.setTag(null);
        this.marketText = (android.widget.TextView) object[1];
        this.marketText.setTag(null);
        this.productText = (android.widget.TextView) object[2];
        this.productText.setTag(null);
        this.targetAmountText = (android.widget.TextView) object[3];
        this.targetAmountText.setTag(null);
        this.targetQuantityText = (android.widget.TextView) object[4];
        this.targetQuantityText.setTag(null);
        this.achievedAmountText = (android.widget.TextView) object[5];
        this.achievedAmountText.setTag(null);
        this.achievedQuantityText = (android.widget.TextView) object[6];
        this.achievedQuantityText.setTag(null);
        this.percentText = (android.widget.TextView) object[7];
        this.percentText.setTag(null);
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
        synchronized (this) {
                // 0x8 lies in every mask used by executeBindings() (0x9, 0xc and 0xa), so the first
                // pass after construction fills every view.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Raises 0x1, and 0x1 & 0x9 is 1, so the four visibilities are reapplied. 0x1 & 0xc and 0x1 &
     * 0xa are 0, so no text is reformatted.
     */
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    /**
     * Raises 0x2, matched only by 0xa, so only percentText is rewritten.
     */
    @Override
    public void setAmount(@Nullable Double Amount) {
        this.amount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    /**
     * Raises 0x4, matched only by 0xc, so the names and four figures are recomputed while the
     * visibilities stay as they are.
     */
    @Override
    public void setTarget(@Nullable MarketProductTargetInQuarterDTO Target) {
        this.target = Target;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = this.enabled;
        java.lang.Double amount = this.amount;
        MarketProductTargetInQuarterDTO target = this.target;
        // amounts are shown when quantities are not
        boolean enabledInverse = false;
        // enabledInverse stays false when this mask misses, but it is only read under the same 0x9
        // check, so that default is never shown.
        if ((dirtyFlags & 0x9L) != 0) {
            enabledInverse = !ViewDataBinding.safeUnbox(enabled);
        }

        String marketName = null;
        String productName = null;
        java.lang.Double targetAmount;
        java.lang.Double targetQuantity;
        java.lang.Double achievedAmount;
        java.lang.Double achievedQuantity;

        if ((dirtyFlags & 0xcL) != 0) {
            MarketDTO targetMarket;
            ProductDTO targetProduct;
            // A null target makes every figure and sub-object null, and the views below are still
            // written, with null figures.
            if (target != null) {
                achievedQuantity = target.getAchievedQuantity();
                targetAmount = target.getTargetAmount();
                targetMarket = target.getMarket();
                targetQuantity = target.getTargetQuantity();
                achievedAmount = target.getAchievedAmount();
                targetProduct = target.getProduct();
            } else {
                achievedQuantity = null;
                targetAmount = null;
                targetMarket = null;
                targetQuantity = null;
                targetProduct = null;
                achievedAmount = null;
            }
            // Market and product names stay null when their sub-objects are null, since only the
            // non-null branches assign them.
            if (targetMarket != null) {
                marketName = targetMarket.getName();
            }
            if (targetProduct != null) {
                productName = targetProduct.getName();
            }
        } else {
            // These four locals need a value on every path because Java's definite assignment does
            // not link the two identical mask checks. They are never read on this path.
            targetAmount = null;
            achievedQuantity = null;
            targetQuantity = null;
            achievedAmount = null;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setLocalizedText(this.marketText, marketName);
            BindingAdapters.setLocalizedText(this.productText, productName);
            // Amounts go through setAmountText and quantities through setDecimalText, so the two
            // pairs of columns are formatted differently.
            BindingAdapters.setDoubleAmount(this.targetAmountText, targetAmount);
            BindingAdapters.setDoubleLocalizedAmount(this.targetQuantityText, targetQuantity);
            BindingAdapters.setDoubleAmount(this.achievedAmountText, achievedAmount);
            BindingAdapters.setDoubleLocalizedAmount(this.achievedQuantityText, achievedQuantity);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // With enabled true, the two quantity views get true and the two amount views get
            // enabledInverse, which is false.
            BindingAdapters.setVisibleIfTrue(this.targetAmountText, enabledInverse);
            BindingAdapters.setVisibleIfTrue(this.targetQuantityText, enabled);
            BindingAdapters.setVisibleIfTrue(this.achievedAmountText, enabledInverse);
            BindingAdapters.setVisibleIfTrue(this.achievedQuantityText, enabled);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Shows the separately set amount, not a field of the target, through setDecimalText.
            BindingAdapters.setDoubleLocalizedAmount(this.percentText, amount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
