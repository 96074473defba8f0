/*
 * Binds a scroll view whose inner layout hosts four included filter layouts to a
 * SurveyFilterViewModel. The view model's Trip LiveData supplies start and end dates to
 * layoutFilter. On a full invalidation, layoutType gets the survey_type string as its selected
 * value. Setters and callbacks OR bits into mDirtyFlags and request a rebind, and executeBindings
 * takes and clears them under the lock, refreshing only values whose masks they hit. Lifecycle
 * owner, pending checks, invalidation and execution are forwarded to all four included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.dalveno.seliconPlus.bizPharma.R;

import app.model2.Trip;
import app.survey.ui.SurveyFilterViewModel;

import java.util.Calendar;

public class SurveyAnswerListFilterDialogFragmentBinding extends ItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root scroll view, slot 1 the inner layout, and slots 2 to 5 the four
        // included layouts in the order listed; no view is looked up by id, so sViewsWithIds is
        // null.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"filter_top_layout", "filter_status_layout", "filter_date_range_layout", "filter_spinner_layout"}, new int[]{2, 3, 4, 5}, new int[]{com.dalveno.seliconPlus.bizPharma.R.layout.filter_top_layout, com.dalveno.seliconPlus.bizPharma.R.layout.filter_status_layout, com.dalveno.seliconPlus.bizPharma.R.layout.filter_date_range_layout, com.dalveno.seliconPlus.bizPharma.R.layout.filter_spinner_layout});
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ScrollView rootScroll;
    /**
     * Bits: 1, 2, 4 and 16 come from the included bindings, 8 from the Trip LiveData, 32 a generic
     * Trip change, 64 a new view model, 128 Trip property 193, 256 Trip property 55, 512 full
     * invalidation; the initial -1 is replaced by 512 in invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SurveyAnswerListFilterDialogFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SurveyAnswerListFilterDialogFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Six local fields cover the ids used in onFieldChange; the included bindings reach the
        // superclass in slot order 4, 3, 2, 5, not in include order.
        super(bindingComponent, root, 6, (FilterDateRangeLayoutBinding) bindings[4], (FilterStatusLayoutBinding) bindings[3], (FilterMonthYearLayoutBinding) bindings[2], (FilterSpinnerLayoutBinding) bindings[5]);
        // Each included binding is attached as a child, so its rebind requests are routed through
        // this binding.
        this.setContainedBinding(this.layoutFilter);
        this.setContainedBinding(this.layoutDate);
        this.setContainedBinding(this.layoutShift);
        this.rootScroll = (ScrollView) bindings[0];
        // Clears the tag that mapBindings used to locate this view, now that the reference is
        // held.
        this.rootScroll.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.layoutType);
        this.setRootTag(root);
        // Sets the full-invalidation bit so the first pass writes both dates and the type value.
        this.invalidateAll();
    }

    private boolean onChangeFilterTopLayout(FilterDateRangeLayoutBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSpinnerLayout(FilterStatusLayoutBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusLayout(FilterMonthYearLayoutBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutType(FilterSpinnerLayoutBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * A new Trip value sets bit 8, which every date mask contains, so both dates are re-read.
     */
    private boolean onChangeFilterLiveData(LiveData<Trip> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 5, the Trip held by the LiveData: property 193 maps to bit 128, found
     * only in the start-date mask, and property 55 maps to bit 256, found only in the end-date
     * mask, so each touches one date.
     */
    private boolean onChangeFilterModel(Trip object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 193) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 55) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids must match the indices used in the registration calls; returning true
        // makes the framework request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeStatusLayout((FilterMonthYearLayoutBinding) object, fieldId);
            case 1:
                return onChangeLayoutType((FilterSpinnerLayoutBinding) object, fieldId);
            case 2:
                return onChangeSpinnerLayout((FilterStatusLayoutBinding) object, fieldId);
            case 3:
                return onChangeFilterLiveData((LiveData<Trip>) object, fieldId);
            case 4:
                return onChangeFilterTopLayout((FilterDateRangeLayoutBinding) object, fieldId);
            case 5:
                return onChangeFilterModel((Trip) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to all four included bindings so their LiveData observation uses the
        // same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutShift.setLifecycleOwner(lifecycleOwner);
        this.layoutDate.setLifecycleOwner(lifecycleOwner);
        this.layoutFilter.setLifecycleOwner(lifecycleOwner);
        this.layoutType.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable SurveyFilterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 64 is in both date masks but not in 0x200, so a new view model refreshes both
            // dates without rewriting the type value.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing the flags in one locked step means changes arriving during this
            // pass set fresh bits and cause another pass.
            this.mDirtyFlags = 0L;
        }
        Calendar startDate = null;
        SurveyFilterViewModel viewModel = this.viewModel;
        Calendar endDate = null;
        LiveData<Trip> filterLiveData = null;
        // 0x3e8 = 512 + 256 + 128 + 64 + 32 + 8: any bit that can affect a date requires fetching
        // the LiveData and Trip again.
        long dirtyFlags2 = dirtyFlags & 0x3e8L;
        if (dirtyFlags2 != 0) {
            if (viewModel != null) {
                filterLiveData = viewModel.getFilterLiveData();
            }
            // Re-registering each pass moves the observers to the current LiveData and Trip; a
            // null argument drops the previous registration.
            this.updateLiveDataRegistration(3, filterLiveData);
            Trip filterModel = null;
            if (filterLiveData != null) {
                filterModel = filterLiveData.getValue();
            }
            this.updateRegistration(5, filterModel);
            // Example: Trip property 193 sets 128; 128 & 0x2e8 = 128 so the start date is read,
            // while 128 & 0x368 = 0 leaves the end date alone.
            if ((dirtyFlags & 0x2e8L) != 0) {
                if (filterModel != null) {
                    startDate = filterModel.getDeparture();
                }
            }
            // 0x368 omits bit 128, so a property 193 change skips this read.
            if ((dirtyFlags & 0x368L) != 0) {
                if (filterModel != null) {
                    endDate = filterModel.getArrival();
                }
            }
        }
        // startDate is null when no Trip is held, and that null is passed on unchanged.
        if ((dirtyFlags & 0x2e8L) != 0) {
            this.layoutFilter.setStartDate(startDate);
        }
        if ((dirtyFlags & 0x368L) != 0) {
            this.layoutFilter.setEndDate(endDate);
        }
        // Only bit 512 reaches this, so the type value is written on the first pass and after
        // invalidateAll, never on data changes.
        if ((dirtyFlags & 0x200L) != 0) {
            this.layoutType.setSelectedValue(this.getRoot().getResources().getString(R.string.survey_type));
        }
        // The included bindings apply their pending work right after receiving the new values.
        executeBindingsOn(layoutShift);
        executeBindingsOn(layoutDate);
        executeBindingsOn(layoutFilter);
        executeBindingsOn(layoutType);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own dirty bits are checked first; pending work in any included binding also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutShift.hasPendingBindings()) {
            return true;
        }
        if (layoutDate.hasPendingBindings()) {
            return true;
        }
        if (layoutFilter.hasPendingBindings()) {
            return true;
        }
        if (layoutType.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 512, which lies in every mask, so the next pass rewrites all values.
            mDirtyFlags = 0x200L;
        }
        layoutShift.invalidateAll();
        layoutDate.invalidateAll();
        layoutFilter.invalidateAll();
        layoutType.invalidateAll();
        requestRebind();
    }
}
