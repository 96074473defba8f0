/*
 * Binds doctor_service_proposal_list_item: setDto sets dirty bit 0x1 and executeBindings shows
 * the proposal's doctor with code, its type, when it was created and its approval status.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalDetailDto;
import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalListDto;
import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalTypeDto;
import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;
import app.util2.DialogUtils;

public class DoctorServiceProposalListItemBinding extends ProposalListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    private final TextView doctorView;
    private final TextView typeView;
    private final TextView createdAtView;
    private final TextView statusView;
    /** 0x1 dto, 0x2 full refresh */
    private long mDirtyFlags = -1L;

    public DoctorServiceProposalListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DoctorServiceProposalListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.doctorView = (TextView) bindings[1];
        this.doctorView.setTag(null);
        this.typeView = (TextView) bindings[2];
        this.typeView.setTag(null);
        this.createdAtView = (TextView) bindings[3];
        this.createdAtView.setTag(null);
        this.statusView = (TextView) bindings[4];
        this.statusView.setTag(null);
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
    public void setDto(DoctorServiceProposalListDto dto) {
        this.dto = dto;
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
        DoctorServiceProposalListDto dto = this.dto;
        if ((dirtyFlags & 0x3L) != 0) {
            String doctorText = null;
            String typeName = null;
            String createdAt = null;
            Boolean approved = null;
            if (dto != null) {
                DoctorServiceProposalDetailDto.DoctorDto doctor = dto.getDoctor();
                if (doctor != null) {
                    doctorText = DialogUtils.getFormattedString(getRoot().getContext(), R.string.name_and_code_bracket, doctor.getName(), doctor.getCode());
                }
                DoctorServiceProposalTypeDto proposalType = dto.getProposalType();
                if (proposalType != null) {
                    typeName = proposalType.getName();
                }
                createdAt = dto.getCreatedAt();
                approved = dto.getApproved();
            }
            BindingAdapters.setStringOrHide(this.doctorView, doctorText);
            BindingAdapters.setStringOrHide(this.typeView, typeName);
            BindingAdapters.setPrefixedFormatted(this.createdAtView, getRoot().getResources().getString(R.string.service_proposal_created_at_colon), "yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy hh:mm a", createdAt);
            BindingAdapters.setApprovalStatus(this.statusView, approved);
        }
    }
}
