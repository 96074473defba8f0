/*
 * Binding for the doctor order list's filter sheet (doctor_order_list_filter_dialog_fragment): the
 * apply and cancel bar (footer, filter_top_layout), the date range (header,
 * filter_date_range_layout) showing the start and end of the view model's schedule, and the market
 * picker's container (market_fragment_container).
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
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ixtebex.IxteBexListFilterViewModel;
import app.model2.Schedule;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;

public class IxteBexListFilterDialogFragmentBinding extends ProfileFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[] {"filter_top_layout", "filter_date_range_layout"}, new int[] {3, 4},
                new int[] {R.layout.filter_top_layout, R.layout.filter_date_range_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.market_fragment_container, 2);
    }

    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final LinearLayout contentLayout;

    /** 0x1: model, 0x2: date, 0x4: full rebind. */
    private long mDirtyFlags = -1L;

    public IxteBexListFilterDialogFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private IxteBexListFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (FilterDateRangeLayoutBinding) bindings[4], (FilterMonthYearLayoutBinding) bindings[3],
                (FragmentContainerView) bindings[2]);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setContainedBinding(this.footer);
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        footer.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable IxteBexListFilterViewModel model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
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
        IxteBexListFilterViewModel model = this.model;
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Schedule> dateLiveData = null;
            Schedule date = null;
            Calendar startTime = null;
            Calendar endTime = null;
            if (model != null) {
                dateLiveData = model.getDate();
            }
            updateLiveDataRegistration(0, dateLiveData);
            if (dateLiveData != null) {
                date = dateLiveData.getValue();
            }
            if (date != null) {
                startTime = date.getStartTime();
                endTime = date.getEndTime();
            }
            this.header.setStartDate(startTime);
            this.header.setEndDate(endTime);
        }
        executeBindingsOn(footer);
        executeBindingsOn(header);
    }
}
