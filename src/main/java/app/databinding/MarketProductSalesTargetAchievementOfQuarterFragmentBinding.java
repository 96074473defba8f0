/*
 * Binds market_product_sales_target_achievement_of_quarter_fragment: setTitle sets dirty bit
 * 0x1 and executeBindings shows the title above the filter button and the targets; the view models
 * given to setViewModel and setSharedViewModel are kept for the page.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;
import app.salestarget2.MarketProductTargetViewModel;
import app.salestarget2.SalesTargetAchievementViewModel;

public class MarketProductSalesTargetAchievementOfQuarterFragmentBinding extends MarketTargetQuarterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_filter, 3);
    }

    private final ScrollView mboundView0;
    private final LinearLayout mboundView1;
    private final TextView titleText;
    /** 0x1 title, 0x2 viewModel, 0x4 sharedViewModel, 0x8 full refresh */
    private long mDirtyFlags = -1L;

    public MarketProductSalesTargetAchievementOfQuarterFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MarketProductSalesTargetAchievementOfQuarterFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (LinearLayout) bindings[4]);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.listContainer.setTag(null);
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
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewModel(MarketProductTargetViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    public void setSharedViewModel(SalesTargetAchievementViewModel sharedViewModel) {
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
        String title = this.title;
        MarketProductTargetViewModel viewModel = this.viewModel;
        SalesTargetAchievementViewModel sharedViewModel = this.sharedViewModel;
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.setStringOrHide(this.titleText, title);
        }
    }
}
