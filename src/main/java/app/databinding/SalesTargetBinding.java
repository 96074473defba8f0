/*
 * Binds a sales-target screen: a formatted selected date, a content area shown or hidden by a
 * view-model switch, and an included no-data layout flagged when the target list is empty. The
 * view model's two LiveData values are observed in slots 0 and 1. A change to either one reaches
 * onFieldChange, which sets bit 0x1 or 0x2. setItem sets 0x4 and invalidateAll sets 0x8, and
 * executeBindings uses masks of these bits to recompute only what changed, then runs the included
 * layout's bindings in the same pass.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;
import com.dalveno.generic.dto.MarketProductSalesTargetDTO;
import com.dalveno.seliconPlus.bizPharma.R;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.salestarget2.SalesTargetAchievementViewModel;

import java.util.Calendar;
import java.util.List;

public class SalesTargetBinding extends SalesTargetBindingBase {

    // Included layouts and the views that have ids
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // Six is the total of bound views; the include sits inside view index 2 (the content
        // layout) and takes binding index 3.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(2
                , new String[]{"no_data_layout"}
                , new int[]{3}
                , new int[]{R.layout.no_data_layout});
        // The filter action and the product data views have ids but no expressions, and they land
        // at indices 4 and 5 for the base class.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.action_filter, 4);
        viewsWithIds.put(R.id.ll_product_data, 5);
    }

    // views
    private final ScrollView scrollView;
    private final TextView dateText;
    private final LinearLayout contentLayout;
    private final LayoutBinding noDataView;

    // Bit flags of the bindings that still have to be executed
    private long dirtyFlags = -1;

    public SalesTargetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private SalesTargetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two is the number of observed slots, which matches the LiveData registrations 0 and 1 in
        // executeBindings.
        super(bindingComponent, root, 2
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[5]
        );

        scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);

        dateText = (TextView) bindings[1];
        this.dateText.setTag(null);

        contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);

        noDataView = (LayoutBinding) bindings[3];
        // Registering the included binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(noDataView);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included layout also counts, so pending work there keeps this binding reported as
        // pending.
        if (noDataView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        // The included layout is fully invalidated as well, so a full refresh redraws it along
        // with the parent.
        noDataView.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included layout observe LiveData under the same
        // lifecycle.
        noDataView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSalesTargets((LiveData<List<MarketProductSalesTargetDTO>>) object, fieldId);
            case 1:
                return onChangeDate((LiveData<Calendar>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSalesTargets(LiveData<List<MarketProductSalesTargetDTO>> salesTargets, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, marks work; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDate(LiveData<Calendar> date, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(SalesTargetAchievementViewModel salesTargetViewModel) {
        this.item = salesTargetViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<List<MarketProductSalesTargetDTO>> salesTargets = null;
        SalesTargetAchievementViewModel salesTargetViewModel = this.item;
        String dateTextData = null;
        boolean spacerViewLayout_isMarketProductRemainingEnabledSalesTargetViewModel = false;
        boolean noDataViewData = false;
        LiveData<Calendar> date = null;

        // Mask 0xf covers all four bits. Inside it, 0xd (list, item, full) recomputes the empty
        // flag, 0xc (item, full) reads the remaining switch, and 0xe (date, item, full) formats
        // the date.
        if ((dirtyFlags & 0xfL) != 0) {


            if (((dirtyFlags & 0xdL) != 0)) {
                if (salesTargetViewModel != null) {
                    // read salesTargetViewModel.salesTargets
                    salesTargets = salesTargetViewModel.getMarketProductSalesTargets();
                }
                // This runs even with a null LiveData, so a previous observer in slot 0 is dropped
                // when the view model or its list goes away.
                updateLiveDataRegistration(0, salesTargets);


                List<MarketProductSalesTargetDTO> salesTargetsSalesTargetViewModelValue = null;
                if (salesTargets != null) {
                    // read salesTargetViewModel.salesTargets.getValue()
                    salesTargetsSalesTargetViewModelValue = salesTargets.getValue();
                }
                // read CollectionUtils.isEmpty(salesTargetViewModel.salesTargets.getValue())
                noDataViewData = CollectionUtils.isEmpty(salesTargetsSalesTargetViewModelValue);
            }
            if (((dirtyFlags & 0xcL) != 0)) {


                // With no view model, the switch stays false and the content layout gets false.
                if (salesTargetViewModel != null) {
                    // read salesTargetViewModel.isMarketProductRemainingEnabled()
                    spacerViewLayout_isMarketProductRemainingEnabledSalesTargetViewModel = salesTargetViewModel.isMarketProductRemainingEnabled();
                }
            }
            if (((dirtyFlags & 0xeL) != 0)) {


                if (salesTargetViewModel != null) {
                    // read salesTargetViewModel.selectedDate
                    date = salesTargetViewModel.getSelectedDate();
                }
                updateLiveDataRegistration(1, date);


                Calendar dateDateValue = null;
                if (date != null) {
                    // read salesTargetViewModel.selectedDate.getValue()
                    dateDateValue = date.getValue();
                }
                // A null view model, a null LiveData or an unset value hands formatDate a null
                // Calendar.
                dateTextData = DateUtils.formatDate(dateDateValue);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            BindingAdapters.setLocalizedText(this.dateText, dateTextData);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.setVisibleIfTrue(this.contentLayout, spacerViewLayout_isMarketProductRemainingEnabledSalesTargetViewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.noDataView.setFlag(noDataViewData);
        }
        // This runs the included layout's pending bindings now, so the flag set above takes effect
        // in this pass instead of waiting for a separate rebind.
        ViewDataBinding.executeBindingsOn(noDataView);
    }
}
