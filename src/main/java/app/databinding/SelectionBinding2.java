/*
 * Abstract base for a binding that shows a PricePreviewViewModel. It exposes two buttons, two
 * linear layouts, and a label and a value text view as public fields, and leaves setSelection to
 * the concrete binding. The model is kept in the protected selection field, and its @Bindable
 * annotation gives it a generated property id that the subclass can pass to notifyPropertyChanged.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.order.PricePreviewViewModel;

public abstract class SelectionBinding2 extends ViewDataBinding {
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView valueView;
    @Bindable
    protected PricePreviewViewModel selection;

    /**
     * Only the six views held as fields are kept; each is assigned from the argument of the same
     * role.
     */
    protected SelectionBinding2(Object _bindingComponent, View _root, int _localFieldCount, Button firstButton, Button secondButton, View selectionLayout, LinearLayout firstLayout, LinearLayout secondLayout, TextView labelView, TextView priceNetWorthView, TextView netWorthView, TextView discountedPriceNetWorthView, TextView dpNetWorthView, TextView commonWorthView, TextView dpWorthView, TextView valueView, TextView netAmountView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.labelView = labelView;

        this.valueView = valueView;
    }

    public abstract void setSelection(@Nullable PricePreviewViewModel selection);
}
