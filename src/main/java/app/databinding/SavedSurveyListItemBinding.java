package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.BindingAdapters;
import app.distribution.RouteVisit;
import com.dalveno.seliconPlus.bizPharma.BR;

import java.util.Calendar;

/**
 * Binds one saved survey: its name, the date and whom it was answered for (chemist, doctor, site
 * or employee). Dirty bits are 0x1 for item and 0x2 for a full rebind.
 */
public class SavedSurveyListItemBinding extends LinearItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final TextView tvName;
    private final TextView tvDate;
    private final TextView tvRemarks;

    private long dirtyFlags = -1L;

    public SavedSurveyListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SavedSurveyListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
        );
        this.container.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvDate = (TextView) bindings[2];
        this.tvDate.setTag(null);
        this.tvRemarks = (TextView) bindings[3];
        this.tvRemarks.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RouteVisit item = this.viewModel;
        String name = null;
        Calendar visitDate = null;
        String remarks = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                name = item.getName();
                visitDate = item.getCreatedAt();
                remarks = item.getChemistName() != null ? item.getChemistName() : item.getDoctorName() != null ? item.getDoctorName()
                        : item.getSiteName() != null ? item.getSiteName() : item.getEmployeeName();
            }
            TextViewBindingAdapter.setText(tvName, name);
            BindingAdapters.setCalendarDate(tvDate, visitDate);
            TextViewBindingAdapter.setText(tvRemarks, remarks);
        }
    }

    @Override
    public void setItem(RouteVisit item) {
        this.viewModel = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
}
