/*
 * Base binding for a general discount row: the discount's title and its amount.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PriceSummaryBinding extends ViewDataBinding {

    public final TextView labelView;

    public final TextView valueView;

    protected Double amount;

    protected String title;

    protected PriceSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelView, TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.valueView = valueView;
    }

    public abstract void setAmount(@Nullable Double amount);

    public abstract void setTitle(@Nullable String title);
}
