/*
 * Declares the binding shape for a checkout form: buttons, an included chemist binding, date and
 * time pickers, a summary binding, payment-type radio controls and text views. It also holds an
 * OrderViewModel as chemist and an amount, which concrete subclasses must set through setChemist
 * and setAmount. The constructor only stores the views it receives.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.alphaorder.OrderViewModel;

public abstract class CheckoutFormBinding extends ViewDataBinding {
    public final Button cancelButton;
    public final Button saveButton;
    public final Button submitButton;
    public final ChemistLayoutBinding2 chemistLayout;
    public final LinearLayout formLayout;
    public final DateCardBase dateCard;
    public final PickerBinding datePicker;
    public final ImageView icon;
    public final PickerBinding timePicker;
    public final ViewDataBinding summaryLayout;
    public final RadioButton regularPaymentRadio;
    public final RadioButton returnAdjustmentRadio;
    public final RadioGroup paymentTypeGroup;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView hintView;
    public final TextView valueView;
    protected OrderViewModel chemist;
    /**
     * A primitive double, so it holds 0.0 until a subclass assigns it.
     */
    protected double amount;
    
    /**
     * cardView, guideline and the last textView are received but kept in no field, so they cannot
     * be reached through this class; n is handed unchanged to ViewDataBinding.
     */
    protected CheckoutFormBinding(final Object o, final View root, final int n, final Button cancelButton, final Button saveButton, final Button submitButton, final ChemistLayoutBinding2 chemistLayout, final CardView cardView, final LinearLayout formLayout, final DateCardBase dateCard, final Guideline guideline, final PickerBinding datePicker, final ImageView icon, final PickerBinding timePicker, final ViewDataBinding summaryLayout, final RadioButton regularPaymentRadio, final RadioButton returnAdjustmentRadio, final RadioGroup paymentTypeGroup, final TextView titleView, final TextView subtitleView, final TextView hintView, final TextView valueView, final TextView textView) {
        super(o, root, n);
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.submitButton = submitButton;
        this.chemistLayout = chemistLayout;
        this.formLayout = formLayout;
        this.dateCard = dateCard;
        this.datePicker = datePicker;
        this.icon = icon;
        this.timePicker = timePicker;
        this.summaryLayout = summaryLayout;
        this.regularPaymentRadio = regularPaymentRadio;
        this.returnAdjustmentRadio = returnAdjustmentRadio;
        this.paymentTypeGroup = paymentTypeGroup;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.hintView = hintView;
        this.valueView = valueView;
    }
    
    public abstract void setChemist(final OrderViewModel p0);
    
    public abstract void setAmount(final double p0);
}
