/*
 * Binds the chemist order-summary screen to an OrderSummaryReportViewModel. A date-range include,
 * used as a child binding, gets the selected from and to dates. A no-data include gets a flag
 * derived from whether the summary list is empty. The binding observes three sources: the
 * date-range LiveData, the summary-list LiveData and the SearchFilter2 held in the first. Each is
 * re-registered on every pass, and their change callbacks set dirty bits that decide which reads
 * and writes executeBindings repeats. The child bindings are invalidated, given the lifecycle
 * owner and executed along with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model2.SearchFilter2;
import app.order2.OrderSummaryReportViewModel;
import app.util2.FormatUtils;

import com.dalveno.generic.dto.OrderSummaryByChemistDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;
import java.util.List;

public class OrderSummaryByChemistFragmentBinding extends SelectionLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 1, the data layout, holds the date-range include at slot 3, and index 2, the empty
        // layout, holds the no-data include at slot 4. ll_data is found by id into slot 5.
        sIncludes.setIncludes(1, new String[] {"view_date_range_layout"}, new int[] {3}, new int[] {R.layout.view_date_range_layout});
        sIncludes.setIncludes(2, new String[] {"no_data_layout"}, new int[] {4}, new int[] {R.layout.no_data_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_data, 5);
    }
    // views
    private final ScrollView mScrollView;
    private final LinearLayout mDataLayout;
    private final LinearLayout mEmptyLayout;
    private final CalendarBinding mDateRangeBinding;
    private final LayoutBinding mNoDataBinding;
    // dirty flags
    private long mDirtyFlags = -1L;

    public OrderSummaryByChemistFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OrderSummaryByChemistFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are reserved: 0 for the date-range LiveData, 1 for the summary
        // LiveData and 2 for the SearchFilter2 value.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mScrollView = (android.widget.ScrollView) bindings[0];
        this.mScrollView.setTag(null);
        this.mDataLayout = (android.widget.LinearLayout) bindings[1];
        this.mDataLayout.setTag(null);
        this.mDateRangeBinding = (app.databinding.CalendarBinding) bindings[3];
        setContainedBinding(mDateRangeBinding);
        this.mEmptyLayout = (android.widget.LinearLayout) bindings[2];
        this.mEmptyLayout.setTag(null);
        this.mNoDataBinding = (app.databinding.LayoutBinding) bindings[4];
        setContainedBinding(mNoDataBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Unapplied changes in either child count as pending work here.
        if (mDateRangeBinding.hasPendingBindings()) {
            return true;
        }
        if (mNoDataBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask (0x7f, 0x7d, 0x4a, 0x5d, 0x6d), so a full
                // invalidation recomputes and rewrites everything.
                mDirtyFlags = 0x40L;
        }
        mDateRangeBinding.invalidateAll();
        mNoDataBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration or updateRegistration
        // in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeDateRangeData((LiveData<SearchFilter2>) object, fieldId);
            case 1 :
                return onChangeSummaryData((LiveData<List<OrderSummaryByChemistDTO>>) object, fieldId);
            case 2 :
                return onChangeDateRangeViewModel((SearchFilter2) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        this.mDateRangeBinding.setLifecycleOwner(lifecycleOwner);
        this.mNoDataBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setViewModel(OrderSummaryReportViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // A new view model sets 0x8, which falls in both the date mask 0x7d and the summary
            // mask 0x4a. Both sources are therefore fetched from it and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }
    private boolean onChangeDateRangeData(LiveData<SearchFilter2> DateRangeData, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    // Bit 0x1 means the date-range LiveData emitted. It is in 0x5d and 0x6d, so
                    // both dates are reread.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeSummaryData(LiveData<List<OrderSummaryByChemistDTO>> SummaryData, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    // Bit 0x2 means the summary list emitted. Only mask 0x4a contains it, so the
                    // empty flag is recomputed and the dates are left as they are.
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeDateRangeViewModel(SearchFilter2 DateRangeViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    // Field id 0 sets 0x4, which is in both date masks, so both dates are reread.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 193 :
                synchronized(this) {
                    // Field id 193 sets 0x10, which is present only in 0x5d, so just the end date
                    // is reread and set. Field id 55 below sets 0x20, which is present only in
                    // 0x6d, the start-date mask.
                    mDirtyFlags |= 0x10L;
                }
                return true;
            case 55 :
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderSummaryReportViewModel viewModel = this.viewModel;
        // FormatUtils.isEmptyList(summaryData.getValue())
        boolean summaryDataIsEmpty = false;
        // dateRangeViewModel.toDate
        Calendar dateRangeViewModelToDate = null;
        // dateRangeViewModel.fromDate
        Calendar dateRangeViewModelFromDate = null;

        // 0x7f is every bit, so this outer check skips the reads only on a pass with no flags.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x7dL) != 0) {
                    // read viewModel != null ? viewModel.getFilterLiveData() : null
                    LiveData<SearchFilter2> dateRangeData = viewModel != null ? viewModel.getFilterLiveData() : null;
                // Re-registering on each pass moves the observer to whatever LiveData the current
                // view model returns, rather than the one from a replaced view model.
                updateLiveDataRegistration(0, dateRangeData);
                    // read dateRangeData.getValue()
                    SearchFilter2 dateRangeViewModel = dateRangeData != null ? dateRangeData.getValue() : null;
                // The SearchFilter2 value is observed in slot 2, so property changes on it reach
                // onChangeDateRangeViewModel.
                updateRegistration(2, dateRangeViewModel);
                    // read dateRangeViewModel.toDate
                    dateRangeViewModelToDate = (dirtyFlags & 0x5dL) != 0 && dateRangeViewModel != null ? dateRangeViewModel.getToDate() : null;
                    // read dateRangeViewModel.fromDate
                    dateRangeViewModelFromDate = (dirtyFlags & 0x6dL) != 0 && dateRangeViewModel != null ? dateRangeViewModel.getFromDate() : null;
            }
            // For example, if only the summary LiveData emits, dirtyFlags is 0x2. 0x2 & 0x7d is 0,
            // so the date reads are skipped, while 0x2 & 0x4a is nonzero, so the list is reread
            // and its emptiness computed.
            if ((dirtyFlags & 0x4aL) != 0) {
                    // read viewModel != null ? viewModel.getChemistSummaries() : null
                    LiveData<List<OrderSummaryByChemistDTO>> summaryData = viewModel != null ? viewModel.getChemistSummaries() : null;
                updateLiveDataRegistration(1, summaryData);
                    // read FormatUtils.isEmptyList(summaryData.getValue())
                    summaryDataIsEmpty = FormatUtils.isEmptyList(summaryData != null ? summaryData.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x5dL) != 0) {
            // The date writes use the same masks as their reads, so a null default never replaces
            // a date that was not reread.
            this.mDateRangeBinding.setEndDate(dateRangeViewModelToDate);
        }
        if ((dirtyFlags & 0x6dL) != 0) {
            this.mDateRangeBinding.setStartDate(dateRangeViewModelFromDate);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // setFlag receives the result of FormatUtils.isEmptyList, called on the list or on
            // null when there is no LiveData.
            this.mNoDataBinding.setFlag(summaryDataIsEmpty);
        }
        // The children run last, after their inputs are set above, so they apply the new dates and
        // flag in this same pass.
        executeBindingsOn(mDateRangeBinding);
        executeBindingsOn(mNoDataBinding);
    }
}
