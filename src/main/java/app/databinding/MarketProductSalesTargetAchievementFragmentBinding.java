/*
 * Shows a sales-target screen with four parts: a title from the selected date, a content area
 * shown when the view model enables it, an included no-data layout driven by whether the target
 * list is empty, and two views whose visibility follows a Boolean LiveData. Three LiveData values
 * are registered as local fields 0, 1 and 2, and each change sets its own bit; setViewModel sets
 * 0x8 and invalidateAll sets 0x10. executeBindings reads only the sources whose masks are hit,
 * writes the matching views, and then runs the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;
import app.salestarget2.SalesTargetAchievementViewModel;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import com.dalveno.generic.dto.MarketProductSalesTargetDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;
import java.util.List;

public class MarketProductSalesTargetAchievementFragmentBinding extends MarketTargetBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes;

    static {
        includes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 2, the content container, includes no_data_layout at slot 5; slot 6 is the product
        // data layout found by id and handed to the base class.
        includes.setIncludes(2, new String[]{"no_data_layout"}, new int[]{5}, new int[]{R.layout.no_data_layout});
    }

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_product_data, 6);
    }

    private final ScrollView scrollView;
    private final TextView titleText;
    private final LinearLayout contentContainer;
    private final LayoutBinding noDataBinding;
    private final TextView emptyText;
    private final View emptyView;

    /**
     * Bit 0x1 is the target list, 0x2 the selected date, 0x4 the Boolean LiveData, 0x8 the view
     * model and 0x10 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public MarketProductSalesTargetAchievementFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private MarketProductSalesTargetAchievementFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (LinearLayout) bindings[6]);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.contentContainer = (LinearLayout) bindings[2];
        this.contentContainer.setTag(null);
        this.noDataBinding = (LayoutBinding) bindings[5];
        setContainedBinding(this.noDataBinding);
        this.emptyText = (TextView) bindings[3];
        this.emptyText.setTag(null);
        this.emptyView = (View) bindings[4];
        this.emptyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each registered LiveData back to its bit; field id 0 is the LiveData's own value
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeTargetList((LiveData<List<MarketProductSalesTargetDTO>>) object, fieldId);
            case 1:
                return onChangeCalendar((LiveData<Calendar>) object, fieldId);
            case 2:
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTargetList(LiveData<List<MarketProductSalesTargetDTO>> TargetListData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeCalendar(LiveData<Calendar> CalendarData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeLoading(LiveData<Boolean> loadingData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout observes with the same lifecycle owner as this binding.
        this.noDataBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(SalesTargetAchievementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // register change
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SalesTargetAchievementViewModel ViewModel = this.mViewModel;
        boolean boolean1 = false;
        boolean isMarketProductSalesEnabled = false;
        String TitleText = null;
        Boolean loadingValue = null;
        // 0x1f covers every bit; each block below adds the view model and refresh bits 0x18 to its
        // own source bit.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<List<MarketProductSalesTargetDTO>> observedField = null;
                if (ViewModel != null) {
                    observedField = ViewModel.getMarketProductSalesTargets();
                }
                updateLiveDataRegistration(0, observedField);

                List<MarketProductSalesTargetDTO> targetList = null;
                if (observedField != null) {
                    targetList = observedField.getValue();
                }

                // For example, when the list LiveData emits an empty list, onChangeTargetList sets
                // 0x1. Since 0x1 & 0x19 is non-zero, boolean1 becomes true and the no-data layout
                // receives true.
                boolean1 = CollectionUtils.isEmpty(targetList);
            }
            if ((dirtyFlags & 0x18L) != 0) {
                // Read directly rather than observed, so it changes only on setViewModel or
                // invalidateAll (mask 0x18).
                if (ViewModel != null) {
                    isMarketProductSalesEnabled = ViewModel.isMarketProductSalesEnabled();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<Calendar> observedField = null;
                Calendar selectedDate = null;
                if (ViewModel != null) {
                    observedField = ViewModel.getSelectedDate();
                }
                // Registers local field 1 again with the current selected-date LiveData before
                // reading it; a null date is still passed to the formatter.
                updateLiveDataRegistration(1, observedField);

                if (observedField != null) {
                    selectedDate = observedField.getValue();
                }

                TitleText = DateUtils.formatCalendar(selectedDate);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<Boolean> observedField = null;
                if (ViewModel != null) {
                    observedField = ViewModel.getMultipleMarketsProductSales();
                }
                // loadingValue may stay null when there is no view model or no value yet, and it
                // is passed unchanged to both visibility calls.
                updateLiveDataRegistration(2, observedField);

                if (observedField != null) {
                    loadingValue = observedField.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.setLocalizedText(this.titleText, TitleText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setVisibleIfTrue(contentContainer, isMarketProductSalesEnabled);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.noDataBinding.setFlag(boolean1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.setVisibleIfTrue(emptyText, loadingValue);
            BindingAdapters.setVisibleIfTrue(emptyView, loadingValue);
        }
        // Runs the included layout's bindings in the same pass, so the flag set above takes effect
        // now.
        ViewDataBinding.executeBindingsOn(this.noDataBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.noDataBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Also invalidates the included layout so it redraws together with this one.
            mDirtyFlags = 0x10L;
        }
        this.noDataBinding.invalidateAll();
        requestRebind();
    }
}
