/*
 * Binds market_product_sales_target_list_item. Each setter sets its own dirty bit;
 * executeBindings shows the product, the market only when the list spans several markets, the
 * target and achieved amounts, and the target and achieved quantities unless quantities are
 * missing from the list.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.dto.MarketProductSalesTargetDTO;
import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;

public class MarketProductSalesTargetListItemBinding extends MarketProductSalesTargetItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    private final TextView marketText;
    private final TextView productText;
    private final TextView targetAmountText;
    private final TextView achievedAmountText;
    private final TextView targetQuantityText;
    private final TextView achievedQuantityText;
    /** 0x1 target, 0x2 multipleMarkets, 0x4 missingQuantities, 0x8 full refresh */
    private long mDirtyFlags = -1L;

    public MarketProductSalesTargetListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MarketProductSalesTargetListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.marketText = (TextView) bindings[1];
        this.marketText.setTag(null);
        this.productText = (TextView) bindings[2];
        this.productText.setTag(null);
        this.targetAmountText = (TextView) bindings[3];
        this.targetAmountText.setTag(null);
        this.achievedAmountText = (TextView) bindings[4];
        this.achievedAmountText.setTag(null);
        this.targetQuantityText = (TextView) bindings[5];
        this.targetQuantityText.setTag(null);
        this.achievedQuantityText = (TextView) bindings[6];
        this.achievedQuantityText.setTag(null);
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
        return false;
    }

    @Override
    public void setTarget(MarketProductSalesTargetDTO target) {
        this.target = target;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setMultipleMarkets(Boolean multipleMarkets) {
        this.multipleMarkets = multipleMarkets;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setMissingQuantities(Boolean missingQuantities) {
        this.missingQuantities = missingQuantities;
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
        MarketProductSalesTargetDTO target = this.target;
        Boolean multipleMarkets = this.multipleMarkets;
        Boolean missingQuantities = this.missingQuantities;
        if ((dirtyFlags & 0x9L) != 0) {
            String marketName = null;
            String productName = null;
            Double targetAmount = null;
            Double achievedAmount = null;
            Double targetQuantity = null;
            Double achievedQuantity = null;
            if (target != null) {
                MarketDTO market = target.getMarket();
                if (market != null) {
                    marketName = market.getName();
                }
                ProductDTO product = target.getProduct();
                if (product != null) {
                    productName = product.getName();
                }
                targetAmount = target.getTargetAmount();
                achievedAmount = target.getAchievedAmount();
                targetQuantity = target.getTargetQuantity();
                achievedQuantity = target.getAchievedQuantity();
            }
            BindingAdapters.setLocalizedText(this.marketText, marketName);
            BindingAdapters.setStringOrHide(this.productText, productName);
            BindingAdapters.setLabelWithAmount(this.targetAmountText, getRoot().getResources().getString(R.string.target_amount_tv), targetAmount);
            BindingAdapters.setLabelWithAmount(this.achievedAmountText, getRoot().getResources().getString(R.string.achieved_amount_tv), achievedAmount);
            BindingAdapters.setLabelWithAmount(this.targetQuantityText, getRoot().getResources().getString(R.string.target_quantity_tv), targetQuantity);
            BindingAdapters.setLabelWithAmount(this.achievedQuantityText, getRoot().getResources().getString(R.string.achieved_quantity_tv), achievedQuantity);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setVisibleIfTrue(this.marketText, multipleMarkets);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            boolean showQuantities = !safeUnbox(missingQuantities);
            BindingAdapters.setVisibleIfTrue(this.targetQuantityText, showQuantities);
            BindingAdapters.setVisibleIfTrue(this.achievedQuantityText, showQuantities);
        }
    }
}
