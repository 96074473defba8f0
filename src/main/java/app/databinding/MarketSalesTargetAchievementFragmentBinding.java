/*
 * Binds a SalesTargetAchievementViewModel to a scrolling screen in four ways. The selected date
 * becomes localized text, and the emptiness of the targets list sets a flag on an included no-data
 * layout. Market-sales enablement shows or hides the targets layout, and a Boolean LiveData shows
 * or hides an empty text and view. Three LiveData sources are observed in local slots 0 to 2: a
 * change sets that slot's dirty bit (1, 2 or 4) through onFieldChange, setSelection sets bit 8 and
 * invalidateAll sets bit 16. executeBindings re-reads and re-registers only the sources whose bits
 * are set, writes the views, and then runs the included binding's pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;
import app.salestarget2.SalesTargetAchievementViewModel;
import app.util2.CollectionUtils;
import app.util2.DateUtils;

import com.dalveno.generic.dto.MarketSalesTargetDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;
import java.util.List;

public class MarketSalesTargetAchievementFragmentBinding extends LinearSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // There are seven slots: the root at 0, bound views 1 to 4, the included no_data_layout
        // binding at 5, which sits inside the layout at slot 2, and ll_sales_data found by id at
        // 6.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(2,
                new String[]{"no_data_layout"},
                    new int[]{5},
                    new int[]{R.layout.no_data_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_sales_data, 6);
    }

    @NonNull
    private final ScrollView scrollRoot;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final LinearLayout targetsLayout;
    /**
     * This is the included layout's binding, and invalidation, pending-state checks and the
     * lifecycle owner are all forwarded to it.
     */
    @Nullable
    private final LayoutBinding noDataBinding;
    @Nullable
    private final TextView emptyTv;
    @Nullable
    private final View emptyView;
    private long dirtyFlags = -1L;

    public MarketSalesTargetAchievementFragmentBinding(@Nullable androidx.databinding.DataBindingComponent component,
                                                       @NonNull View view) {
        this(component, view, mapBindings(component, view, 7, includedLayouts, viewsWithIds));
    }

    private MarketSalesTargetAchievementFragmentBinding(androidx.databinding.DataBindingComponent component, View root, Object[] objects) {
        // The 3 passed here is the number of observed-field slots, matching the LiveData
        // registrations at 0, 1 and 2 in executeBindings.
        super(component, root, 3
                , (LinearLayout) objects[6]
        );

        this.scrollRoot = (ScrollView) objects[0];
        this.scrollRoot.setTag(null);
        this.dateText = (TextView) objects[1];
        this.dateText.setTag(null);
        this.targetsLayout = (LinearLayout) objects[2];
        this.targetsLayout.setTag(null);
        this.noDataBinding = (LayoutBinding) objects[5];
        setContainedBinding(this.noDataBinding);
        this.emptyTv = (TextView) objects[3];
        this.emptyTv.setTag(null);
        this.emptyView = (View) objects[4];
        this.emptyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is the full refresh, and every mask in executeBindings includes it; the
            // included binding is invalidated as well, so both redraw together.
            this.dirtyFlags = 16;
        }
        this.noDataBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, because its pass runs only
        // at the end of this binding's pass.
        if (this.noDataBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding observe its own LiveData under the same
        // lifecycle.
        this.noDataBinding.setLifecycleOwner(lifecycleOwner);

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int id) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the targets list, 1
        // for the selected date, 2 for getMultipleMarketsSales.
        switch (localFieldId) {
            case 0 :
                return onTargetsChanged((LiveData<List<MarketSalesTargetDTO>>) object, id);
            case 1 :
                return onDateChanged((LiveData<Calendar>) object, id);
            case 2 :
                return onLoadingChanged((LiveData<Boolean>) object, id);
        }
        return false;
    }
    private boolean onTargetsChanged(LiveData<List<MarketSalesTargetDTO>> targets, int id) {
        // LiveData changes arrive with id 0; any other id returns false and schedules no rebind.
        if (id == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onDateChanged(LiveData<Calendar> date, int id) {
        if (id == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(LiveData<Boolean> loading, int id) {
        if (id == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSelection(@Nullable SalesTargetAchievementViewModel value) {
        this.selection = value;
        synchronized(this) {
            // Bit 8 marks a new view model, and every mask in executeBindings includes it, so all
            // sources are fetched again from the new selection.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SalesTargetAchievementViewModel selection = this.selection;

        boolean empty = false;
        String dateString = null;
        boolean targetEnabled = false;
        androidx.lifecycle.LiveData<java.util.List<com.dalveno.generic.dto.MarketSalesTargetDTO>> targets = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> multipleMarketsSales = null;
        androidx.lifecycle.LiveData<java.util.Calendar> date = null;
        java.util.Calendar dateVal = null;
        java.lang.Boolean multipleMarketsSalesVal = null;
        // Mask 31 is all five bits, so any dirty state enters this block; each inner mask adds its
        // own source bit to 8 and 16.
        if ((dirtyFlags & 31) != 0) {
            // Mask 25 is targets (1) + selection (8) + refresh (16); with a null selection, null
            // is registered in slot 0, which drops any earlier observer, and empty comes from
            // CollectionUtils.isEmpty(null).
            if ((dirtyFlags & 25) != 0) {
                if (selection != null) {
                    targets = selection.getMarketSalesTargets();
                }
                // Registering again on every pass moves the observer whenever the view model hands
                // out a different LiveData instance.
                updateLiveDataRegistration(0, targets);
                java.util.List<com.dalveno.generic.dto.MarketSalesTargetDTO> targetsJavaUtilList = null;
                if (targets != null) {
                    targetsJavaUtilList = targets.getValue();
                }
                empty = CollectionUtils.isEmpty(targetsJavaUtilList);
            }
            // Mask 26 is date (2) + 8 + 16; a null Calendar is still passed to
            // DateUtils.formatDate.
            if ((dirtyFlags & 26) != 0) {
                if (selection != null) {
                    date = selection.getSelectedDate();
                }
                updateLiveDataRegistration(1, date);
                if (date != null) {
                    dateVal = date.getValue();
                }
                dateString = DateUtils.formatDate(dateVal);
            }
            // Mask 24 has no LiveData bit because isMarketSalesEnabled is not observed, so it is
            // re-read only on a new selection or a full refresh.
            if ((dirtyFlags & 24) != 0) {
                if (selection != null) {
                    targetEnabled = selection.isMarketSalesEnabled();
                }
            }
            // Mask 28 is the slot-2 LiveData bit (4) + 8 + 16.
            if ((dirtyFlags & 28) != 0) {
                if (selection != null) {
                    multipleMarketsSales = selection.getMultipleMarketsSales();
                }
                updateLiveDataRegistration(2, multipleMarketsSales);
                if (multipleMarketsSales != null) {
                    multipleMarketsSalesVal = multipleMarketsSales.getValue();
                }
            }
        }
        if ((dirtyFlags & 26) != 0) {
            BindingAdapters.setLocalizedText(this.dateText, dateString);
        }
        if ((dirtyFlags & 24) != 0) {
            BindingAdapters.setVisibleIfTrue(this.targetsLayout, targetEnabled);
        }
        if ((dirtyFlags & 25) != 0) {
            // This only sets the included layout's flag; its own pass, run by executeBindingsOn
            // below, applies it to the views.
            this.noDataBinding.setFlag(empty);
        }
        if ((dirtyFlags & 28) != 0) {
            // A null Boolean, from no selection or no value yet, goes straight to setVisibleIfTrue
            // for both views.
            BindingAdapters.setVisibleIfTrue(this.emptyTv, multipleMarketsSalesVal);
            BindingAdapters.setVisibleIfTrue(this.emptyView, multipleMarketsSalesVal);
        }
        // Runs the included binding's pending work after its flag was set above, so the no-data
        // layout reflects this pass's empty value.
        executeBindingsOn(this.noDataBinding);
    }
}
