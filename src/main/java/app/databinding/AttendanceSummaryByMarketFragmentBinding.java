/*
 * Binds an attendance-by-market screen from AttendanceSummaryByMarketViewModel into two included
 * layouts: a date-range header fed the filter's start and end dates, and a no-data panel fed a
 * flag computed from the attendance list. Three local observables are watched: the summaries
 * LiveData (id 0), the AttendanceFilter value inside it (id 1) and the attendanceList LiveData (id
 * 2). Each change sets its own dirty bit, and executeBindings recomputes only what those bits
 * affect, pushes the results into the child bindings, then runs the children's own passes. Bits:
 * 0x1, 0x2 and 0x4 for those observables, 0x8 view model, 0x10 and 0x20 filter properties, 0x40
 * full refresh.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.CollectionUtils;

import com.dalveno.seliconPlus.bizPharma.R;

public class AttendanceSummaryByMarketFragmentBinding extends AttendanceSummaryByMarketBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: slot 1 (llDateRange) holds view_date_range_layout at slot 3, slot 2
        // (llNoData) holds no_data_layout at slot 4, and slot 5 is the id-only ll_data view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"view_date_range_layout"},
            new int[] {3},
            new int[] { R.layout.view_date_range_layout});
        sIncludes.setIncludes(2, 
            new String[] {"no_data_layout"},
            new int[] {4},
            new int[] { R.layout.no_data_layout});

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_data, 5);
    }
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.ScrollView scrollRoot;
    @NonNull
    private final android.widget.LinearLayout llDateRange;
    @NonNull
    private final app.databinding.CalendarBinding mboundView1;
    @NonNull
    private final android.widget.LinearLayout llNoData;
    @NonNull
    private final app.databinding.LayoutBinding mboundView2;

    public AttendanceSummaryByMarketFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AttendanceSummaryByMarketFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[5]
            );
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.llDateRange = (android.widget.LinearLayout) bindings[1];
        this.llDateRange.setTag(null);
        this.mboundView1 = (app.databinding.CalendarBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        this.llNoData = (android.widget.LinearLayout) bindings[2];
        this.llNoData.setTag(null);
        this.mboundView2 = (app.databinding.LayoutBinding) bindings[4];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, so a caller checking
        // this binding also waits for the date header and the no-data panel.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x40, which every mask below includes, and invalidates both children so the
                // whole screen is redrawn in the next pass.
                dirtyFlags = 0x40L;
        }
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts hold because each id's object type is fixed by the updateRegistration
                // or updateLiveDataRegistration call that used that id in executeBindings.
                return onChangeSummaryData((androidx.lifecycle.LiveData<app.model2.AttendanceFilter>) object, fieldId);
            case 1 :
                return onChangeSummary((app.model2.AttendanceFilter) object, fieldId);
            case 2 :
                return onChangeAttendanceList((androidx.lifecycle.LiveData<java.util.List<com.dalveno.generic.dto.AttendanceSummaryByMarketDTO>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSummaryData(androidx.lifecycle.LiveData<app.model2.AttendanceFilter> SummaryData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummary(app.model2.AttendanceFilter Summary, int fieldId) {
        // For the filter object, fieldId 0 sets 0x2 and re-reads both dates, 193 sets 0x10 and 55
        // sets 0x20; any other property change is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 193) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAttendanceList(androidx.lifecycle.LiveData<java.util.List<com.dalveno.generic.dto.AttendanceSummaryByMarketDTO>> AttendanceList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to both included bindings so they share this binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable app.attendance.ui.AttendanceSummaryByMarketViewModel summaryViewModel) {
        this.summaryViewModel = summaryViewModel;
        synchronized(this) {
            // 0x8 appears in masks 0x7b and 0x4c, so a new view model re-reads both the summaries
            // and the attendance list.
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
        app.attendance.ui.AttendanceSummaryByMarketViewModel summaryViewModel = this.summaryViewModel;
        androidx.lifecycle.LiveData<app.model2.AttendanceFilter> summaryViewModelSummaries = null;
        app.model2.AttendanceFilter summariesValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.dalveno.generic.dto.AttendanceSummaryByMarketDTO>> summaryViewModelAttendanceList = null;
        boolean attendanceListEmpty = false;
        java.util.Calendar summariesStartDate = null;
        java.util.Calendar summariesEndDate = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x7b is every bit except the list's 0x4, so a list change alone skips re-reading the
            // filter.
            if ((dirtyFlags & 0x7bL) != 0) {
                    // read summaryViewModel.summaries
                    summaryViewModelSummaries = summaryViewModel != null ? summaryViewModel.getMessages() : null;
                    // Watches the summaries LiveData under id 0; changes to its value arrive as
                    // fieldId 0 in onChangeSummaryData.
                    updateLiveDataRegistration(0, summaryViewModelSummaries);


                    if (summaryViewModelSummaries != null) {
                        // read summaryViewModel.summaries.getValue()
                        summariesValue = summaryViewModelSummaries.getValue();
                    }
                    // Registers whatever AttendanceFilter the LiveData now holds under id 1, so
                    // property changes on the current filter reach onChangeSummary.
                    updateRegistration(1, summariesValue);


                    // read summaries.startDate
                    summariesStartDate = (dirtyFlags & 0x5bL) != 0 && summariesValue != null ? summariesValue.getStartDate() : null;
                    // read summaries.endDate
                    summariesEndDate = (dirtyFlags & 0x6bL) != 0 && summariesValue != null ? summariesValue.getEndDate() : null;
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                    // read summaryViewModel.attendanceList
                    summaryViewModelAttendanceList = summaryViewModel != null ? summaryViewModel.getSummaries() : null;
                    updateLiveDataRegistration(2, summaryViewModelAttendanceList);


                    // The flag is CollectionUtils.isEmpty applied to the list value, or to null
                    // when there is no view model or LiveData.
                    attendanceListEmpty = CollectionUtils.isEmpty(summaryViewModelAttendanceList != null ? summaryViewModelAttendanceList.getValue() : null);
            }
        }
        // Example: a filter property change with id 193 leaves 0x10. That bit is in 0x7b, so the
        // filter is read, and in 0x5b, so startDate is read and pushed here; it is not in 0x6b, so
        // the end-date setter below is skipped.
        if ((dirtyFlags & 0x5bL) != 0) {
            this.mboundView1.setStartDate(summariesStartDate);
        }
        if ((dirtyFlags & 0x6bL) != 0) {
            this.mboundView1.setEndDate(summariesEndDate);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            this.mboundView2.setFlag(attendanceListEmpty);
        }
        // The child passes run after the new dates and flag are set, so the header and panel show
        // them in this same pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
    }
}
