/*
 * Abstract binding of the proposal details step: the payment type and payment method
 * spinners and the starting and ending month pickers, which the step fills and reads, with the
 * form view model and the shared proposal view model the concrete subclass
 * (DoctorServiceProposalDetailsAddFragmentBinding) binds.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import app.welvovia.ProposalFormViewModel2;
import app.welvovia.ServiceProposalViewModel;

public abstract class ProposalDetailsAddBinding extends ViewDataBinding {
    public final Spinner spinnerPaymentType;

    public final Spinner spinnerPaymentMethod;

    public final FilterTopLayoutBinding layoutStartingMonth;

    public final FilterTopLayoutBinding layoutEndingMonth;

    protected ProposalFormViewModel2 viewModel;

    protected ServiceProposalViewModel proposalViewModel;

    protected ProposalDetailsAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Spinner spinnerPaymentType,
            Spinner spinnerPaymentMethod,
            FilterTopLayoutBinding layoutStartingMonth,
            FilterTopLayoutBinding layoutEndingMonth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinnerPaymentType = spinnerPaymentType;
        this.spinnerPaymentMethod = spinnerPaymentMethod;
        this.layoutStartingMonth = layoutStartingMonth;
        this.layoutEndingMonth = layoutEndingMonth;
    }

    public abstract void setViewModel(ProposalFormViewModel2 viewModel);

    public abstract void setProposalViewModel(ServiceProposalViewModel proposalViewModel);
}
