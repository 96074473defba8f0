/*
 * Base binding for the distributor payment entry: the submit button, the chemist card, the return
 * adjustment section, the amount field, the payment method spinner and the regular payment and
 * return adjustment choice; the due amount, balance and chemist view model are the variables.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.payment2.ChemistBalanceViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentDmsEntryPaymentBinding extends ViewDataBinding {

    public final Button submitButton;

    public final ChemistLayoutBinding2 chemistLayout;

    public final LinearLayout adjustmentLayout;

    public final TextInputEditText amountInput;

    public final PickerBinding paymentPicker;

    public final RadioGroup paymentMethodGroup;

    public final RadioButton cashRadioButton;

    public final RadioButton balanceRadioButton;

    protected String paymentTitle;

    protected String paymentHint;

    protected ChemistBalanceViewModel paymentViewModel;

    protected FragmentDmsEntryPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, ChemistLayoutBinding2 chemistLayout, LinearLayout adjustmentLayout, TextInputEditText amountInput, PickerBinding paymentPicker, RadioGroup paymentMethodGroup, RadioButton cashRadioButton, RadioButton balanceRadioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.chemistLayout = chemistLayout;
        this.adjustmentLayout = adjustmentLayout;
        this.amountInput = amountInput;
        this.paymentPicker = paymentPicker;
        this.paymentMethodGroup = paymentMethodGroup;
        this.cashRadioButton = cashRadioButton;
        this.balanceRadioButton = balanceRadioButton;
    }

    public abstract void setPaymentTitle(@Nullable String paymentTitle);

    public abstract void setPaymentHint(@Nullable String paymentHint);

    public abstract void setPaymentViewModel(@Nullable ChemistBalanceViewModel paymentViewModel);
}
