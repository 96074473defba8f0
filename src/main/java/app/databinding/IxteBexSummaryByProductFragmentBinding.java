/*
 * Binds a product-wise doctor order summary screen to the IxteBexSummaryViewModel held in the
 * inherited entry field. Setting the view model, a change in its product list or selected-date
 * LiveData, and a change inside the selected Event each set a bit in dirtyFlags. executeBindings
 * takes and clears those bits under the lock and recomputes only the values whose bits are set. It
 * pushes them into two included bindings, a date range view and a no-data view, which are also
 * invalidated, given the lifecycle owner and flushed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.dalveno.generic.dto.IxteBexProductSummaryReportDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.ixtebex.IxteBexSummaryViewModel;
import app.model2.Event;
import app.util2.FormatUtils;

import java.util.Calendar;
import java.util.List;

public class IxteBexSummaryByProductFragmentBinding extends SimpleItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ScrollView scrollView;
    private final LinearLayout contentLayout;
    private final LinearLayout dataLayout;
    private final CalendarBinding dateRangeBinding;
    private final LayoutBinding noDataBinding;
    /**
     * Pending-work bits: 1 product list LiveData, 2 selected-date LiveData, 4 the Event itself, 8
     * a new entry, 16 and 32 Event changes with field ids 193 and 55, 64 full invalidation.
     */
    private long dirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The view at index 1 (contentLayout) includes view_date_range_layout as index 3, and the
        // view at index 2 (dataLayout) includes no_data_layout as index 4, which is why objArr
        // entries 3 and 4 are bindings rather than views.
        sIncludes.setIncludes(1, new String[]{"view_date_range_layout"}, new int[]{3}, new int[]{R.layout.view_date_range_layout});
        sIncludes.setIncludes(2, new String[]{"no_data_layout"}, new int[]{4}, new int[]{R.layout.no_data_layout});
        sViewsWithIds = new SparseIntArray();
        // ll_data has an id but no expression, so it is only handed to the superclass as index 5
        // and its tag is never cleared.
        sViewsWithIds.put(R.id.ll_data, 5);
    }

    public IxteBexSummaryByProductFragmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private IxteBexSummaryByProductFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 3, (LinearLayout) objArr[5]);
        this.dirtyFlags = -1;
        this.scrollView = (ScrollView) objArr[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) objArr[1];
        this.contentLayout.setTag(null);
        this.dataLayout = (LinearLayout) objArr[2];
        this.dataLayout.setTag(null);
        this.dateRangeBinding = (CalendarBinding) objArr[3];
        setContainedBinding(this.dateRangeBinding);
        this.noDataBinding = (LayoutBinding) objArr[4];
        setContainedBinding(this.noDataBinding);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.dateRangeBinding.hasPendingBindings() || this.noDataBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 lies inside every mask used in executeBindings (73, 126, 94, 110), so a full
            // invalidation recomputes and reapplies every value.
            this.dirtyFlags = 64;
        }
        this.dateRangeBinding.invalidateAll();
        this.noDataBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.dateRangeBinding.setLifecycleOwner(lifecycleOwner);
        this.noDataBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field ids are the slots used by the registration calls in executeBindings: 0 the
        // product list, 1 the selected-date LiveData, 2 the Event value it holds.
        switch (localFieldId) {
            case 0:
                return onChangeDataList((LiveData) obj, fieldId);
            case 1:
                return onChangeDateRange((LiveData) obj, fieldId);
            case 2:
                return onChangeSummary((Event) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDataList(LiveData<List<IxteBexProductSummaryReportDTO>> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeDateRange(LiveData<Event> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Field id 0 refreshes both dates, 193 sets bit 16, which only the end-date mask 94 contains,
     * and 55 sets bit 32, which only the start-date mask 110 contains; any other id is reported as
     * unhandled.
     */
    private boolean onChangeSummary(Event event, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 193) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId != 55) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
    }

    @Override
    public void setEntry(IxteBexSummaryViewModel entry) {
        this.entry = entry;
        synchronized (this) {
            // Bit 8 is in masks 73 and 126, so a new view model re-reads both the product list and
            // the selected date and moves their observers.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlag;
        boolean boolNoData;
        LiveData<List<IxteBexProductSummaryReportDTO>> liveData;
        LiveData<Event> dateRange;
        Event description;
        Calendar startDate;
        Calendar endDate;
        // Copy and reset under the lock so notifications arriving during this pass set fresh bits
        // for the next pass instead of being cleared unseen.
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IxteBexSummaryViewModel viewModel = this.entry;
        // Worked case: an Event change with field id 193 gives dirtyFlag 16; 16 & 73 is 0, so the
        // no-data flag is neither computed nor applied; 16 & 94 is nonzero, so the end date is
        // read and set; 16 & 110 is 0, so the start date is left untouched.
        if ((127 & dirtyFlag) != 0) {
            if ((dirtyFlag & 73) != 0) {
                if (viewModel != null) {
                    liveData = viewModel.getProductSummaries();
                } else {
                    liveData = null;
                }
                // Re-registering on every pass points slot 0 at whichever LiveData the current
                // view model returns, and at nothing when the view model is null.
                updateLiveDataRegistration(0, liveData);
                boolNoData = FormatUtils.isEmptyList(liveData != null ? liveData.getValue() : null);
            } else {
                boolNoData = false;
            }
            if ((dirtyFlag & 126) != 0) {
                if (viewModel != null) {
                    dateRange = viewModel.getSelectedDate();
                } else {
                    dateRange = null;
                }
                updateLiveDataRegistration(1, dateRange);
                if (dateRange != null) {
                    description = dateRange.getValue();
                } else {
                    description = null;
                }
                // The Event is observed as well, so changes made inside it, not only a new Event
                // posted to the LiveData, reach onChangeSummary.
                updateRegistration(2, description);
                if ((dirtyFlag & 94) == 0 || description == null) {
                    endDate = null;
                } else {
                    endDate = description.getEndDate();
                }
                if ((dirtyFlag & 110) == 0 || description == null) {
                    startDate = null;
                } else {
                    startDate = description.getStartDate();
                }
            } else {
                endDate = null;
                startDate = null;
            }
        } else {
            endDate = null;
            startDate = null;
            boolNoData = false;
        }
        // Each setter runs only when its own mask matches, so the nulls assigned above for skipped
        // values never overwrite what the included views already show.
        if ((dirtyFlag & 94) != 0) {
            this.dateRangeBinding.setEndDate(endDate);
        }
        if ((dirtyFlag & 110) != 0) {
            this.dateRangeBinding.setStartDate(startDate);
        }
        if ((dirtyFlag & 73) != 0) {
            this.noDataBinding.setFlag(boolNoData);
        }
        ViewDataBinding.executeBindingsOn(this.dateRangeBinding);
        ViewDataBinding.executeBindingsOn(this.noDataBinding);
    }
}
