/*
 * Abstract binding of the payment details screen: the approve/reject pair, the edit button and the
 * container the screen fills with the payment's approvals, bound to a SelectedPaymentViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import payment.ui.SelectedPaymentViewModel;

public abstract class AbstractPaymentApprovalBinding extends ViewDataBinding {
    @NonNull
    public final ButtonPairBinding approvalButtons;

    @NonNull
    public final Button editButton;

    @NonNull
    public final LinearLayout approvalsContainer;

    @Bindable
    protected SelectedPaymentViewModel item;

    protected AbstractPaymentApprovalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ButtonPairBinding approvalButtons, Button editButton, LinearLayout approvalsContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.approvalButtons = approvalButtons;
        this.editButton = editButton;
        this.approvalsContainer = approvalsContainer;
    }

    public abstract void setViewModel(@Nullable SelectedPaymentViewModel viewModel);
}
