package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalDetailDto;
import com.dalveno.seliconPlus.bizPharma.BR;

/**
 * Binds one doctor of a service proposal's other donations: the doctor's name and code. Dirty bits
 * are 0x1 for doctor and 0x2 for a full rebind.
 */
public class OtherDonationDoctorListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout layoutRoot;
    private final TextView tvName;
    private final TextView tvCode;
    protected DoctorServiceProposalDetailDto.OtherDonationDoctorDto doctor;

    private long dirtyFlags = -1L;

    public OtherDonationDoctorListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OtherDonationDoctorListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvCode = (TextView) bindings[2];
        this.tvCode.setTag(null);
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

    public void setDoctor(DoctorServiceProposalDetailDto.OtherDonationDoctorDto doctor) {
        this.doctor = doctor;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.doctor);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DoctorServiceProposalDetailDto.OtherDonationDoctorDto doctor = this.doctor;
        DoctorServiceProposalDetailDto.DoctorDto doctorDetails = null;
        String name = null;
        String code = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (doctor != null) {
                doctorDetails = doctor.getDoctor();
            }
            if (doctorDetails != null) {
                name = doctorDetails.getName();
                code = doctorDetails.getCode();
            }
            TextViewBindingAdapter.setText(tvName, name);
            TextViewBindingAdapter.setText(tvCode, code);
        }
    }
}
