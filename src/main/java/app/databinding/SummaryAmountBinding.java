/*
 * Collects the views of an order amount summary and declares setters for a double amount and an
 * OrderPreviewViewModel named paymentMode. The views are amount and total texts in their own
 * layouts, a details layout, and save and cancel buttons.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.alphaorder.OrderPreviewViewModel;

public abstract class SummaryAmountBinding extends ViewDataBinding {
    public final LinearLayout amountLayout;
    public final TextView amountText;
    public final Button cancelButton;
    public final LinearLayout detailsLayout;
    public final Button saveButton;
    public final LinearLayout totalLayout;
    public final TextView totalText;
    /**
     * A primitive double, so it reads 0.0 until setAmount is called and can never be null.
     */
    protected double amount;
    protected OrderPreviewViewModel paymentMode;

    protected SummaryAmountBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton2, Button saveButton2, LinearLayout amountLayout2, LinearLayout detailsLayout2, LinearLayout totalLayout2, TextView amountText2, TextView totalText2, TextView textView, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton2;
        this.saveButton = saveButton2;
        this.amountLayout = amountLayout2;
        this.detailsLayout = detailsLayout2;
        this.totalLayout = totalLayout2;
        this.amountText = amountText2;
        this.totalText = totalText2;
    }

    public abstract void setPaymentMode(OrderPreviewViewModel orderPreviewViewModel);

    /**
     * Implemented by a subclass, which stores the value in amount.
     */
    public abstract void setAmount(double d);
}
