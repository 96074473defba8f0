package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.payment2.PaymentDetailsViewModel;

/**
 * Holds the payment details view model and title. Subclasses define how each setter updates the views.
 */
public abstract class FormBinding2 extends ViewDataBinding {
    
    protected PaymentDetailsViewModel viewModel;

    protected String title;

    protected FormBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTitle(String title);

    public abstract void setModel(PaymentDetailsViewModel model);
}
