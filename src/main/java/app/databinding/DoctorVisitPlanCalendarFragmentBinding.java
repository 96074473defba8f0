/*
 * Binds the doctor visit plan calendar: the month shown, the lock message, the calendar days
 * list and the buttons to the plan, promotional plan, product wise plan and filter. The shared
 * DoctorVisitPlanViewModel2 given to setSharedViewModel is observed: its selected date gives the
 * month and its lock message is shown when there is one. The FilterViewModel given to
 * setFilterViewModel is kept for the screen's filter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DoctorVisitPlanViewModel2;
import app.adapters.FilterViewModel;
import app.binding.adapters.BindingAdapters;

import java.util.Calendar;

public class DoctorVisitPlanCalendarFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    private final TextView monthText;
    public final ImageView btnFilter;
    private final TextView lockMessageText;
    public final RecyclerView recyclerView;
    public final Button btnDoctorVisitPlan;
    public final Button btnPromotionalPlan;
    public final Button btnTalbeVel;
    private FilterViewModel filterViewModel;
    private DoctorVisitPlanViewModel2 sharedViewModel;
    /** 0x1 selectedDate, 0x2 lockMessage, 0x4 filterViewModel, 0x8 sharedViewModel, 0x10 full refresh */
    private long mDirtyFlags = -1L;

    public DoctorVisitPlanCalendarFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DoctorVisitPlanCalendarFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.monthText = (TextView) bindings[1];
        this.monthText.setTag(null);
        this.btnFilter = (ImageView) bindings[2];
        this.btnFilter.setTag(null);
        this.lockMessageText = (TextView) bindings[3];
        this.lockMessageText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        this.btnDoctorVisitPlan = (Button) bindings[5];
        this.btnDoctorVisitPlan.setTag(null);
        this.btnPromotionalPlan = (Button) bindings[6];
        this.btnPromotionalPlan.setTag(null);
        this.btnTalbeVel = (Button) bindings[7];
        this.btnTalbeVel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    public void setFilterViewModel(FilterViewModel filterViewModel) {
        this.filterViewModel = filterViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public void setSharedViewModel(DoctorVisitPlanViewModel2 sharedViewModel) {
        this.sharedViewModel = sharedViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterViewModel filterViewModel = this.filterViewModel;
        DoctorVisitPlanViewModel2 sharedViewModel = this.sharedViewModel;
        MutableLiveData<Calendar> selectedDate = null;
        Calendar selectedDateValue = null;
        if ((dirtyFlags & 0x19L) != 0) {
            if (sharedViewModel != null) {
                selectedDate = sharedViewModel.getSelectedDate();
            }
            updateLiveDataRegistration(0, selectedDate);
            if (selectedDate != null) {
                selectedDateValue = selectedDate.getValue();
            }
        }
        MutableLiveData<String> lockMessage = null;
        String lockMessageValue = null;
        if ((dirtyFlags & 0x1aL) != 0) {
            if (sharedViewModel != null) {
                lockMessage = sharedViewModel.getLockMessage();
            }
            updateLiveDataRegistration(1, lockMessage);
            if (lockMessage != null) {
                lockMessageValue = lockMessage.getValue();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.setCalendarMonthYear(this.monthText, selectedDateValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.setStringOrHide(this.lockMessageText, lockMessageValue);
        }
    }
}
