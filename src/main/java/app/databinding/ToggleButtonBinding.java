/*
 * Holds one action button and declares setters for an AmountViewModel item and a checked flag,
 * which a subclass applies to the button.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.creditlimit.AmountViewModel;

public abstract class ToggleButtonBinding extends ViewDataBinding {
    public final Button actionButton;
    /**
     * False until setChecked runs.
     */
    protected boolean checked;

    protected ToggleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton2;
    }

    public abstract void setItem(AmountViewModel amountViewModel);

    public abstract void setChecked(boolean z);
}
