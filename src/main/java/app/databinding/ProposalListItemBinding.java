/*
 * Abstract binding of one row of the service proposal list. The proposal given to setDto is
 * kept in dto; the concrete subclass (DoctorServiceProposalListItemBinding) shows it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalListDto;

public abstract class ProposalListItemBinding extends ViewDataBinding {
    protected DoctorServiceProposalListDto dto;

    protected ProposalListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDto(DoctorServiceProposalListDto dto);
}
