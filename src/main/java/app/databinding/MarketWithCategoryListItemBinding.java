/*
 * Binds market_with_category_list_item, one market of a doctor with its category and average Rx
 * count and a remove button. setMarket, setCategory and setCount set dirty bits 0x1, 0x2 and 0x4;
 * executeBindings shows the market's name and code, the category's name and the count.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;
import app.distribution.GalvaNixModel;
import app.distribution.ShipmentRecord;
import app.util.NameFormatter;

public class MarketWithCategoryListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    private final TextView marketText;
    private final TextView categoryText;
    private final TextView countText;
    public final ImageView btnRemove;
    private ShipmentRecord market;
    private GalvaNixModel category;
    private Integer count;
    /** 0x1 market, 0x2 category, 0x4 count, 0x8 full refresh */
    private long mDirtyFlags = -1L;

    public MarketWithCategoryListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MarketWithCategoryListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.marketText = (TextView) bindings[1];
        this.marketText.setTag(null);
        this.categoryText = (TextView) bindings[2];
        this.categoryText.setTag(null);
        this.countText = (TextView) bindings[3];
        this.countText.setTag(null);
        this.btnRemove = (ImageView) bindings[4];
        this.btnRemove.setTag(null);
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

    public void setMarket(ShipmentRecord market) {
        this.market = market;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setCategory(GalvaNixModel category) {
        this.category = category;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    public void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShipmentRecord market = this.market;
        GalvaNixModel category = this.category;
        Integer count = this.count;
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.setLocalizedText(this.marketText, market != null ? NameFormatter.formatNameAndCode(market) : null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setOptionalLabelText(this.categoryText, getRoot().getResources().getString(R.string.category_tv), category != null ? category.getName() : null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setLabelWithCode(this.countText, getRoot().getResources().getString(R.string.rx_count_tv), count);
        }
    }
}
