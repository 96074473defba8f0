/*
 * Binds doctor_order_summary_by_doctor_list_item: setSummary sets dirty bit 0x1 and
 * executeBindings writes the doctor's name, the count and the amount of the summary.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.IxteBexSummaryReportDTO;

import app.binding.adapters.BindingAdapters;

public class IxteBexSummaryByDoctorListItemBinding extends IxteBexSummaryByDoctorItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    /** 0x1 summary, 0x2 full refresh */
    private long mDirtyFlags = -1L;

    public IxteBexSummaryByDoctorListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IxteBexSummaryByDoctorListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.doctorText.setTag(null);
        this.countText.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    public void setSummary(IxteBexSummaryReportDTO summary) {
        this.summary = summary;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        IxteBexSummaryReportDTO summary = this.summary;
        if ((dirtyFlags & 0x3L) != 0) {
            String doctorName = null;
            Integer count = null;
            Double amount = null;
            if (summary != null) {
                DoctorDTO doctor = summary.getDoctor();
                if (doctor != null) {
                    doctorName = doctor.getName();
                }
                count = summary.getCount();
                amount = summary.getAmount();
            }
            BindingAdapters.setLocalizedText(this.doctorText, doctorName);
            BindingAdapters.setCodeText(this.countText, count);
            BindingAdapters.setDoubleMoney(this.amountText, amount);
        }
    }
}
