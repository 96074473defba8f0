/*
 * Binds a monthly attendance screen whose included date-range layout shows the start and end dates
 * of the view model's session. setViewModel stores the model and raises bit 0x4. executeBindings
 * reads the session, registers it as observable slot 0, and pushes its dates into the included
 * binding before running that binding's pending work. When the observed session reports a change,
 * onDateRangeChanged raises a bit keyed to the field id, so a change to one field can re-push just
 * one date. invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded to the included
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.attendance.ui.CalendarViewModel;
import app.attendance.ui.StatusViewModel;
import app.model2.DateRangeInfo;

import java.util.Calendar;

@SuppressWarnings({"unchecked", "deprecation"})
public class AttendanceMonthlyReportFragmentBinding extends AttendanceListBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The LinearLayout at index 1 contains one included layout whose binding lands in slot 2.
        // Slot 3 is the list container found by id.
        sIncludes.setIncludes(1, 
            new String[] {"view_date_range_layout"},
            new int[]{2},
            new int[] { com.dalveno.seliconPlus.bizPharma.R.layout.view_date_range_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.attendance_list_container, 3);
    }
    private final android.widget.LinearLayout llRoot;
    private final CalendarBinding dateRangeLayout;

    public AttendanceMonthlyReportFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AttendanceMonthlyReportFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which executeBindings uses for the
        // session object.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        this.llRoot = (android.widget.LinearLayout) bindings[1];
        this.llRoot.setTag(null);
        this.dateRangeLayout = (CalendarBinding) bindings[2];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.dateRangeLayout);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The included layout is invalidated as well, so a full rebind here also rebinds it.
        dateRangeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (dateRangeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    private boolean onDateRangeChanged(DateRangeInfo dateRange, int fieldId) {
        // Field id 0 sets 0x1, which lies in both date masks. Field id 193 sets 0x10, used only by
        // the start-date mask 0x35. Field id 55 sets 0x8, used only by the end-date mask 0x2d.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 193) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDateRangeChanged((DateRangeInfo) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dateRangeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setCalendarViewModel(CalendarViewModel ToursViewModel) {
        // this layout does not bind the calendar view model
    }

    @Override
    public void setViewModel(StatusViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StatusViewModel viewModel = mViewModel;
        Calendar viewModelSessionStartDate = null;
        Calendar viewModelSessionEndDate = null;
        DateRangeInfo viewModelSession = null;

        if ((dirtyFlags & 0x3dL) != 0) {
                if (viewModel != null) {
                    // read viewModel.session
                    viewModelSession = viewModel.getSession();
                }
                // Registration runs on every pass, so the listener follows the current session; a
                // null session leaves nothing registered in slot 0.
                updateRegistration(0, viewModelSession);

                // 0x2d is 0x1, 0x4, 0x8 and 0x20. For example, flags of 0x10 from a start-date
                // change skip this block and leave the end date untouched.
                if ((dirtyFlags & 0x2dL) != 0) {
                        if (viewModelSession != null) {
                            // read viewModel.session.endDate
                            viewModelSessionEndDate = viewModelSession.getToDate();
                        }
                }
                if ((dirtyFlags & 0x35L) != 0) {
                        if (viewModelSession != null) {
                            // read viewModel.session.startDate
                            viewModelSessionStartDate = viewModelSession.getFromDate();
                        }
                }
        }
        if ((dirtyFlags & 0x2dL) != 0) {
                this.dateRangeLayout.setEndDate(viewModelSessionEndDate);
        }
        if ((dirtyFlags & 0x35L) != 0) {
                this.dateRangeLayout.setStartDate(viewModelSessionStartDate);
        }
        // Runs after both setters, so the included binding applies the new dates in this same
        // pass.
        executeBindingsOn(dateRangeLayout);
    }
    // dirty flag; 0x1L: session, 0x4L: view model, 0x8L/0x10L: session dates, 0x20L: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
