/*
 * Shows one market-product sales target row: market and product names, target and achieved
 * figures, and a rate. Three setters each store a value, OR a bit into mDirtyFlags (0x1
 * quantity-based flag, 0x2 rate, 0x4 DTO) and request a rebind, and invalidateAll sets 0x8.
 * executeBindings clears the flags and reads the DTO fields. It then writes texts under mask 0xc,
 * view visibility under 0x9 and the rate under 0xa, so each setter only touches its own views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.adapters.BindingAdapters;
import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.dto.MarketProductSalesTargetDTO;
import com.dalveno.generic.dto.ProductDTO;

public class MarketProductSalesTargetBinding extends MarketProductSalesTargetBindingBase {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @androidx.annotation.NonNull
    private final android.widget.TextView marketNameView;
    @androidx.annotation.NonNull
    private final android.widget.TextView targetAmountView;
    @androidx.annotation.NonNull
    private final android.widget.TextView achievedAmountView;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView productNameView;
    @androidx.annotation.NonNull
    private final android.widget.TextView rateView;
    @androidx.annotation.NonNull
    private final android.widget.TextView achievedQuantityView;
    @androidx.annotation.NonNull
    private final android.widget.TextView targetQuantityView;

    public MarketProductSalesTargetBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings collects 8 views. All of them, root included, are kept as fields here and
        // none is passed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MarketProductSalesTargetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.achievedAmountView = (android.widget.TextView) bindings[5];
        this.achievedAmountView.setTag(null);
        this.achievedQuantityView = (android.widget.TextView) bindings[6];
        this.achievedQuantityView.setTag(null);
        this.marketNameView = (android.widget.TextView) bindings[1];
        this.marketNameView.setTag(null);
        this.productNameView = (android.widget.TextView) bindings[2];
        this.productNameView.setTag(null);
        this.rateView = (android.widget.TextView) bindings[7];
        this.rateView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.targetAmountView = (android.widget.TextView) bindings[3];
        this.targetAmountView.setTag(null);
        this.targetQuantityView = (android.widget.TextView) bindings[4];
        this.targetQuantityView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setRemainingAmount(@androidx.annotation.Nullable java.lang.Double Rate) {
        // setRemainingAmount stores into the rate field, which executeBindings sends to rateView.
        this.rate = Rate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setDto(@androidx.annotation.Nullable com.dalveno.generic.dto.MarketProductSalesTargetDTO SalesTarget) {
        this.salesTarget = SalesTarget;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }
    @Override
    public void setQuantityBased(@androidx.annotation.Nullable java.lang.Boolean Active) {
        // setQuantityBased stores into active, and that value decides which of the amount and
        // quantity views are shown.
        this.active = Active;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock means setter calls that race with binding set new
        // bits for the next pass rather than being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean active = this.active;
        ProductDTO salesTargetProduct = null;
        java.lang.Double rate = this.rate;
        MarketDTO salesTargetMarket = null;
        java.lang.Double salesTargetAchievedAmount = null;
        MarketProductSalesTargetDTO salesTarget = this.salesTarget;
        java.lang.Double salesTargetTargetAmount = null;
        java.lang.String salesTargetMarketName = null;
        java.lang.Double salesTargetTargetQuantity = null;
        boolean notActive = false;
        java.lang.Double salesTargetAchievedQuantity = null;
        java.lang.String salesTargetProductName = null;

        if ((dirtyFlags & 0x9L) != 0) {
                // safeUnbox maps a null active to false. notActive then becomes true, while the
                // quantity views receive the null Boolean itself.
                notActive = !androidx.databinding.ViewDataBinding.safeUnbox(active);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // Without a DTO all figures and names stay null and are still passed to the
                // adapters as null.
                if (salesTarget != null) {
                    salesTargetAchievedQuantity = salesTarget.getAchievedQuantity();
                    salesTargetTargetAmount = salesTarget.getTargetAmount();
                    salesTargetMarket = salesTarget.getMarket();
                    salesTargetTargetQuantity = salesTarget.getTargetQuantity();
                    salesTargetAchievedAmount = salesTarget.getAchievedAmount();
                    salesTargetProduct = salesTarget.getProduct();
                }

                // Market and product are nested DTOs, so a missing one leaves its name null
                // without affecting the figures.
                if ((salesTargetMarket) != null) {
                    salesTargetMarketName = salesTargetMarket.getName();
                }
                if ((salesTargetProduct) != null) {
                    salesTargetProductName = salesTargetProduct.getName();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setLocalizedText(this.marketNameView, salesTargetMarketName);
            BindingAdapters.setLocalizedText(this.productNameView, salesTargetProductName);
            // Amounts go through setDoubleAmount and quantities through setDoubleLocalizedAmount,
            // so the two kinds are formatted by different adapters.
            BindingAdapters.setDoubleAmount(this.targetAmountView, salesTargetTargetAmount);
            BindingAdapters.setDoubleLocalizedAmount(this.targetQuantityView, salesTargetTargetQuantity);
            BindingAdapters.setDoubleAmount(this.achievedAmountView, salesTargetAchievedAmount);
            BindingAdapters.setDoubleLocalizedAmount(this.achievedQuantityView, salesTargetAchievedQuantity);
        }
        // Example: active is TRUE, so notActive is false. The target and achieved amount views
        // receive false and the two quantity views receive TRUE. Only bits 0x1 and 0x8 rerun this
        // block, so a new DTO leaves visibility as it was.
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.targetAmountView, notActive);
            BindingAdapters.setVisibleIfTrue(this.targetQuantityView, active);
            BindingAdapters.setVisibleIfTrue(this.achievedAmountView, notActive);
            BindingAdapters.setVisibleIfTrue(this.achievedQuantityView, active);
        }
        // The rate is independent of the DTO and refreshes only on bit 0x2 or a full invalidation.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setDoubleLocalizedAmount(this.rateView, rate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
