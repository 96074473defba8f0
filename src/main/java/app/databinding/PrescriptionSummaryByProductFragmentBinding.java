/*
 * Binds a report screen to a ReportViewModel. It watches two LiveData sources on the view model
 * and the DateRange value held by one of them, then pushes that range's start and end dates into
 * an included date-range binding. It also tells an included no-data binding whether the product Rx
 * calendar list is empty. Change callbacks from the three observed objects and setViewModel each
 * set one dirty bit, and executeBindings recomputes only the values whose masks include a set bit
 * before running both includes. Bit 0x40 is the full-rebind bit set by invalidateAll, and it
 * appears in every mask.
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

import app.util2.CollectionUtils;
import app.invoice.filter.DateRange;
import app.prescription.filter.ReportViewModel;

import com.dalveno.generic.dto.ProductDcrOrRxCalendarDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;
import java.util.List;

public class PrescriptionSummaryByProductFragmentBinding extends LayoutBinding2 {

    /**
     * There are six binding slots. The data layout (slot 1) holds the date-range include in slot
     * 3, and the header layout (slot 2) holds the no-data include in slot 4. ll_data is found by
     * id into slot 5 and passed to the superclass.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(1, new String[]{"view_date_range_layout"}, new int[]{3}, new int[]{R.layout.view_date_range_layout});
        sIncludes.setIncludes(2, new String[]{"no_data_layout"}, new int[]{4}, new int[]{R.layout.no_data_layout});
        sViewsWithIds.put(R.id.ll_data, 5);
    }

    // views
    private final ScrollView scrollRoot;
    private final LinearLayout dataLayout;
    private final LinearLayout headerLayout;
    private final CalendarBinding dateRangeLayout;
    private final LayoutBinding noDataLayout;

    private long dirtyFlags = -1L;
    public PrescriptionSummaryByProductFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PrescriptionSummaryByProductFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable slots used below: 0 for the calendar list
        // LiveData, 1 for the report result LiveData, and 2 for the DateRange it holds.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[5]
            );
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.dataLayout = (LinearLayout) bindings[1];
        this.dataLayout.setTag(null);
        this.dateRangeLayout = (CalendarBinding) bindings[3];
        // Registering the include as contained lets this binding drive it, and executeBindings
        // runs it later through executeBindingsOn.
        setContainedBinding(this.dateRangeLayout);
        this.headerLayout = (LinearLayout) bindings[2];
        this.headerLayout.setTag(null);
        this.noDataLayout = (LayoutBinding) bindings[4];
        setContainedBinding(this.noDataLayout);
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
        // Pending work in either include also counts, since the includes are bound only as part of
        // this binding's pass.
        if (dateRangeLayout.hasPendingBindings()) {
            return true;
        }
        if (noDataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 64;
        }
        // The includes are invalidated along with this binding, so a full rebind refreshes their
        // own views too.
        dateRangeLayout.invalidateAll();
        noDataLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the includes observe their LiveData with the same lifecycle.
        dateRangeLayout.setLifecycleOwner(lifecycleOwner);
        noDataLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Trace by slot rather than by handler name: slot 0 carries the product Rx calendar list
        // and slot 1 the report result LiveData, as registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeDateLiveData((LiveData<List<ProductDcrOrRxCalendarDTO>>) object, fieldId);
            case 1 :
                return onChangeEventsLiveData((LiveData<DateRange>) object, fieldId);
            case 2 :
                return onChangeDateRange((DateRange) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDateLiveData(LiveData<List<ProductDcrOrRxCalendarDTO>> DateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateRange(DateRange DateRange, int fieldId) {
        // Field id 0 means the whole DateRange changed and marks 0x4, which lies in both date
        // masks; each of the two specific field ids below marks a bit that lies in only one of
        // them.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 193) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventsLiveData(LiveData<DateRange> EventsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ReportViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReportViewModel viewModel = this.viewModel;
        Calendar DateRange2GetEndDate = null;
        LiveData<List<ProductDcrOrRxCalendarDTO>> viewModelProductRxCalendarLiveData = null;
        boolean viewModelProductRxCalendarLiveDataIsEmpty = false;
        Calendar DateRange2GetStartDate = null;
        LiveData<? extends DateRange> viewModelReportResultLiveData = null;
        DateRange DateRange2 = null;

        // 0x7f is the union of all seven bits, so this block is skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x49 is 0x40 | 0x8 | 0x1: a full rebind, a new view model, or a change to the
            // calendar list LiveData. For example, flags of 0x2 alone skip this block and leave
            // the no-data flag untouched.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getProductRxCalendarLiveData()
                        viewModelProductRxCalendarLiveData = viewModel.getProductRxCalendarLiveData();
                    }
                    // Registering slot 0 again replaces any LiveData observed before, so swapping
                    // view models moves observation to the new list, and a null view model clears
                    // the slot.
                    updateLiveDataRegistration(0, viewModelProductRxCalendarLiveData);

                // A null LiveData or a null value is passed on as null, so an unloaded list counts
                // as whatever CollectionUtils.isEmpty returns for null.
                viewModelProductRxCalendarLiveDataIsEmpty = CollectionUtils.isEmpty((viewModelProductRxCalendarLiveData != null) ? viewModelProductRxCalendarLiveData.getValue() : null);
            }
            // 0x7e is every bit except 0x1, so a change to the calendar list alone never re-reads
            // the date range.
            if ((dirtyFlags & 0x7eL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getReportResultLiveData()
                        viewModelReportResultLiveData = viewModel.getReportResultLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelReportResultLiveData);

                // The DateRange is itself observed in slot 2, so edits to its properties arrive
                // through onChangeDateRange without a new LiveData value.
                DateRange2 = (viewModelReportResultLiveData != null) ? viewModelReportResultLiveData.getValue() : null;
                updateRegistration(2, DateRange2);

                // Each date is read only under its own mask. A start-date-only change (0x20)
                // leaves the end-date local null and also skips pushing it below.
                if ((dirtyFlags & 0x5eL) != 0) {

                        if (DateRange2 != null) {
                            // read DateRange2.getEndDate()
                            DateRange2GetEndDate = DateRange2.getEndDate();
                        }
                }
                if ((dirtyFlags & 0x6eL) != 0) {

                        if (DateRange2 != null) {
                            // read DateRange2.getStartDate()
                            DateRange2GetStartDate = DateRange2.getStartDate();
                        }
                }
            }
        }
        // The setters are guarded by the same masks as the reads, so a null local from a skipped
        // read is never pushed into the include.
        if ((dirtyFlags & 0x5eL) != 0) {
                this.dateRangeLayout.setEndDate(DateRange2GetEndDate);
        }
        if ((dirtyFlags & 0x6eL) != 0) {
                this.dateRangeLayout.setStartDate(DateRange2GetStartDate);
        }
        if ((dirtyFlags & 0x49L) != 0) {
                this.noDataLayout.setFlag(viewModelProductRxCalendarLiveDataIsEmpty);
        }
        // The includes run after their setters, so they bind the values just given.
        executeBindingsOn(dateRangeLayout);
        executeBindingsOn(noDataLayout);
    }
}
