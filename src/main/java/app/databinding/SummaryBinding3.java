/*
 * Abstract data-binding base for a summary block of four TextViews inside a LinearLayout, with no
 * bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding3 extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;


    /**
     * Arguments are stored by position, not name: amountText becomes titleText, labelText becomes
     * valueText, countText becomes subtitleText and textView4 becomes footerText.
     */
    protected SummaryBinding3(Object bindingComponent, View root, int n, LinearLayout linearLayout, TextView amountText, TextView labelText, TextView countText, TextView textView4) {
        super(bindingComponent, root, n);
        this.container = linearLayout;
        this.titleText = amountText;
        this.valueText = labelText;
        this.subtitleText = countText;
        this.footerText = textView4;
    }

}
