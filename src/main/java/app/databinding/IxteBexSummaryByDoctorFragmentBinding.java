/*
 * Binding for the doctor order summary by doctor (doctor_order_summary_by_doctor_fragment), laid out
 * as the by-product summary is: the selected date range (view_date_range_layout) from the view
 * model's selected Event, observed itself so changes inside it show too, the no-data notice
 * (no_data_layout) while there are no doctor summaries, and the rows container (ll_data) the screen
 * fills.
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

import app.ixtebex.IxteBexSummaryViewModel;
import app.model2.Event;
import app.util2.FormatUtils;
import com.dalveno.generic.dto.IxteBexSummaryReportDTO;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;
import java.util.List;

public class IxteBexSummaryByDoctorFragmentBinding extends IxteBexSummaryByDoctorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"view_date_range_layout"}, new int[] {3},
                new int[] {R.layout.view_date_range_layout});
        sIncludes.setIncludes(2, new String[] {"no_data_layout"}, new int[] {4},
                new int[] {R.layout.no_data_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_data, 5);
    }

    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final LinearLayout dataLayout;
    @NonNull
    private final CalendarBinding dateRangeBinding;
    @NonNull
    private final LayoutBinding noDataBinding;

    /** 0x1: viewModel, 0x2: summaries, 0x4: selectedDate, 0x8: event, 0x10: full rebind. */
    private long mDirtyFlags = -1L;

    public IxteBexSummaryByDoctorFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private IxteBexSummaryByDoctorFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (LinearLayout) bindings[5]);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.dataLayout = (LinearLayout) bindings[2];
        this.dataLayout.setTag(null);
        this.dateRangeBinding = (CalendarBinding) bindings[3];
        setContainedBinding(this.dateRangeBinding);
        this.noDataBinding = (LayoutBinding) bindings[4];
        setContainedBinding(this.noDataBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        dateRangeBinding.invalidateAll();
        noDataBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dateRangeBinding.hasPendingBindings()) {
            return true;
        }
        if (noDataBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable IxteBexSummaryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dateRangeBinding.setLifecycleOwner(lifecycleOwner);
        noDataBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 2:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IxteBexSummaryViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x13L) != 0) {
            LiveData<List<IxteBexSummaryReportDTO>> summaries = null;
            if (viewModel != null) {
                summaries = viewModel.getDoctorSummaries();
            }
            updateLiveDataRegistration(0, summaries);
            this.noDataBinding.setFlag(FormatUtils.isEmptyList(summaries != null ? summaries.getValue() : null));
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            LiveData<Event> selectedDate = null;
            Event event = null;
            Calendar startDate = null;
            Calendar endDate = null;
            if (viewModel != null) {
                selectedDate = viewModel.getSelectedDate();
            }
            updateLiveDataRegistration(1, selectedDate);
            if (selectedDate != null) {
                event = selectedDate.getValue();
            }
            // The Event is observed as well, so changes made inside it reach this binding too.
            updateRegistration(2, event);
            if (event != null) {
                startDate = event.getStartDate();
                endDate = event.getEndDate();
            }
            this.dateRangeBinding.setStartDate(startDate);
            this.dateRangeBinding.setEndDate(endDate);
        }
        executeBindingsOn(dateRangeBinding);
        executeBindingsOn(noDataBinding);
    }
}
