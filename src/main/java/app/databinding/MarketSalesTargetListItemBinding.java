/*
 * Binds market_sales_target_list_item. setDto sets dirty bit 0x1 and setMultipleMarkets bit 0x2;
 * executeBindings shows the market, only when the list spans several markets, and the target and
 * achieved amounts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.dto.MarketSalesTargetDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;

public class MarketSalesTargetListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    private final TextView marketText;
    private final TextView targetAmountText;
    private final TextView achievedAmountText;
    private MarketSalesTargetDTO dto;
    private Boolean multipleMarkets;
    /** 0x1 dto, 0x2 multipleMarkets, 0x4 full refresh */
    private long mDirtyFlags = -1L;

    public MarketSalesTargetListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MarketSalesTargetListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.marketText = (TextView) bindings[1];
        this.marketText.setTag(null);
        this.targetAmountText = (TextView) bindings[2];
        this.targetAmountText.setTag(null);
        this.achievedAmountText = (TextView) bindings[3];
        this.achievedAmountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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

    public void setDto(MarketSalesTargetDTO dto) {
        this.dto = dto;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setMultipleMarkets(Boolean multipleMarkets) {
        this.multipleMarkets = multipleMarkets;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        MarketSalesTargetDTO dto = this.dto;
        Boolean multipleMarkets = this.multipleMarkets;
        if ((dirtyFlags & 0x5L) != 0) {
            String marketName = null;
            Double targetAmount = null;
            Double achievedAmount = null;
            if (dto != null) {
                MarketDTO market = dto.getMarket();
                if (market != null) {
                    marketName = market.getName();
                }
                targetAmount = dto.getTargetAmount();
                achievedAmount = dto.getAchievedAmount();
            }
            BindingAdapters.setLocalizedText(this.marketText, marketName);
            BindingAdapters.setLabelWithAmount(this.targetAmountText, getRoot().getResources().getString(R.string.target_amount_tv), targetAmount);
            BindingAdapters.setLabelWithAmount(this.achievedAmountText, getRoot().getResources().getString(R.string.achieved_amount_tv), achievedAmount);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.marketText, multipleMarkets);
        }
    }
}
