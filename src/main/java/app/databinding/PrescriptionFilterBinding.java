/*
 * Abstract binding of the prescription list filter dialog: apply and cancel, the market picker
 * container, the product and market spinner includes, the status spinner and the from and to dates,
 * bound to the dialog's PrescriptionFilterViewModel and the shared view model of the list screen.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.prescription.filter.PrescriptionFilterViewModel;
import app.prescription.filter.PrescriptionStatusViewModel;

public abstract class PrescriptionFilterBinding extends ViewDataBinding {
    @NonNull
    public final Button applyButton;

    @NonNull
    public final ImageView cancelButton;

    @NonNull
    public final FragmentContainerView marketFragmentContainer;

    @NonNull
    public final FilterSpinnerLayoutBinding productPicker;

    @NonNull
    public final Spinner statusSpinner;

    @NonNull
    public final TextView fromDateView;

    @NonNull
    public final TextView toDateView;

    @NonNull
    public final FilterSpinnerLayoutBinding marketPicker;

    @Bindable
    protected PrescriptionStatusViewModel approvalViewModel;

    @Bindable
    protected PrescriptionFilterViewModel listViewModel;

    protected PrescriptionFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button applyButton, ImageView cancelButton,
            FragmentContainerView marketFragmentContainer,
            FilterSpinnerLayoutBinding productPicker, Spinner statusSpinner, TextView fromDateView,
            TextView toDateView, FilterSpinnerLayoutBinding marketPicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.cancelButton = cancelButton;
        this.marketFragmentContainer = marketFragmentContainer;
        this.productPicker = productPicker;
        this.statusSpinner = statusSpinner;
        this.fromDateView = fromDateView;
        this.toDateView = toDateView;
        this.marketPicker = marketPicker;
    }

    public abstract void setSharedViewModel(@Nullable PrescriptionStatusViewModel sharedViewModel);

    public abstract void setViewModel(@Nullable PrescriptionFilterViewModel viewModel);
}
