/*
 * Abstract binding with a positive and a negative button and no bindable inputs, both exposed as
 * public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DualButtonBinding extends ViewDataBinding {
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final Button negativeButton;

    /**
     * Both parameters are Buttons with positive first, so a swapped call compiles but exchanges
     * the two buttons.
     */
    protected DualButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                Button positive_button, Button negative_button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positive_button;
        this.negativeButton = negative_button;
    }
}
