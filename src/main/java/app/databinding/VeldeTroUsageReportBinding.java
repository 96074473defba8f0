/*
 * Binds a ScrollView layout with a no-data include and a date TextView to a sample-stock usage
 * report view model. Whether the report list is empty drives the no-data layout's flag, and the
 * filter's selected date drives tvDate. Three sources are observed: the report-list holder (local
 * field 0, bit 0x1), the date-range holder (field 1, bit 0x2) and the DateRangeFilter object
 * itself (field 2, bit 0x4, or 0x10 for field id 18). setViewModel sets 0x8 and invalidateAll() sets 0x20. executeBindings()
 * splits its work by mask, so a list change never re-reads the date and a date change never
 * re-reads the list.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalveno.seliconPlus.bizPharma.R;

public class VeldeTroUsageReportBinding extends SampleStockUsageListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 ScrollView, 1 the inner LinearLayout hosting the include, 2 tvDate, 3 the
        // no-data include, 4 ll_data.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[] {"no_data_layout"},
            new int[] {3}, new int[] {R.layout.no_data_layout});
        sViewsWithIds = new SparseIntArray();
        // ll_data has no bound expression and is mapped by id only, into slot 4.
        sViewsWithIds.put(R.id.ll_data, 4);
    }
    // views
    private final android.widget.ScrollView mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final app.databinding.LayoutBinding noDataLayout;

    public VeldeTroUsageReportBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VeldeTroUsageReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.noDataLayout = (app.databinding.LayoutBinding) bindings[3];
        setContainedBinding(this.noDataLayout);
        // tvDate was assigned by the super constructor from bindings[2], so its tag is cleared
        // only after super returns.
        this.tvDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * A change of the value held in the date-range holder sets 0x2. That bit is in the 0x3e mask,
     * so executeBindings() re-registers on the new filter and re-reads its date.
     */
    private boolean onChangeDateRangeLiveData(androidx.lifecycle.LiveData<app.model2.UsageFilter> dateRangeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The filter object reports fieldId 0 (bit 0x4) or fieldId 18 (bit 0x10). Both bits are in
     * 0x3e and out of 0x29, so either one rebinds only the date.
     */
    private boolean onChangeDateRange(app.model2.UsageFilter dateRange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change of the report list sets 0x1, which is in the 0x29 mask only.
     */
    private boolean onChangeReportList(androidx.lifecycle.LiveData<java.util.List<com.dalveno.generic.dto.VeldeTroUsageReportDTO>> reportList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReportList((androidx.lifecycle.LiveData<java.util.List<com.dalveno.generic.dto.VeldeTroUsageReportDTO>>) object, fieldId);
            case 1 :
                return onChangeDateRangeLiveData((androidx.lifecycle.LiveData<app.model2.UsageFilter>) object, fieldId);
            case 2 :
                return onChangeDateRange((app.model2.UsageFilter) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.noDataLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setUsageViewModel(app.veldetro.VeldeTroUsageReportViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelReportListDataIsEmpty = false;
        androidx.lifecycle.LiveData<java.util.List<com.dalveno.generic.dto.VeldeTroUsageReportDTO>> viewModelReportList = null;
        androidx.lifecycle.LiveData<app.model2.UsageFilter> viewModelDateRangeLiveData = null;
        app.model2.UsageFilter dateRangeLiveDataValue = null;
        java.util.Calendar dateRangeSelectedDate = null;
        java.util.List<com.dalveno.generic.dto.VeldeTroUsageReportDTO> reportListData = null;
        app.veldetro.VeldeTroUsageReportViewModel viewModel = this.viewModel;

        // 0x3f covers all six bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x29 is 0x1 | 0x8 | 0x20: the list changed, the view model was replaced, or a full
            // pass was requested.
            if ((dirtyFlags & 0x29L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.reportList
                        viewModelReportList = viewModel.getReports();
                    }
                    updateLiveDataRegistration(0, viewModelReportList);


                    if (viewModelReportList != null) {
                        // read viewModel.reportList.getValue()
                        reportListData = viewModelReportList.getValue();
                    }


                    // read CollectionUtils.isEmpty(viewModel.reportList.getValue())
                    viewModelReportListDataIsEmpty = app.util2.CollectionUtils.isEmpty(reportListData);
            }
            // 0x3e is 0x2 | 0x4 | 0x8 | 0x10 | 0x20. Example: a field-18 change sets 0x10; 0x10 &
            // 0x29 is 0, so the list is skipped, while 0x10 & 0x3e is non-zero, so the date is
            // rebound.
            if ((dirtyFlags & 0x3eL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.dateRangeLiveData
                        viewModelDateRangeLiveData = viewModel.getFilter();
                    }
                    updateLiveDataRegistration(1, viewModelDateRangeLiveData);


                    if (viewModelDateRangeLiveData != null) {
                        // read viewModel.dateRangeLiveData.getValue()
                        dateRangeLiveDataValue = viewModelDateRangeLiveData.getValue();
                    }
                    // The observer follows the current filter object. When the holder gets a new
                    // filter, field 1 fires, and this pass moves field 2 onto the new object.
                    updateRegistration(2, dateRangeLiveDataValue);


                    // With no view model, holder or filter, dateRangeSelectedDate stays null and
                    // null is passed to setCalendarTime.
                    if (dateRangeLiveDataValue != null) {
                        // read viewModel.dateRangeLiveData.getValue().selectedDate
                        dateRangeSelectedDate = dateRangeLiveDataValue.getDate();
                    }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Uses the same 0x29 mask as the read block, so the flag is written only when the
            // emptiness result was computed on this pass.
            this.noDataLayout.setFlag(viewModelReportListDataIsEmpty);
        }
        if ((dirtyFlags & 0x3eL) != 0) {

            app.binding.adapters.BindingAdapters.setCalendarTime(this.tvDate, dateRangeSelectedDate);
        }
        // Runs unconditionally, so changes pending only inside the no-data include are still
        // applied.
        executeBindingsOn(this.noDataLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.noDataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 lies in both the 0x29 and 0x3e masks, so the following pass rebinds the flag
            // and the date.
            mDirtyFlags = 0x20L;
        }
        this.noDataLayout.invalidateAll();
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
