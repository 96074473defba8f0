/*
 * Holds a pair of buttons and no bound variables, so callers wire behaviour onto buttonOne and
 * buttonTwo directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractApproveButtonsBinding extends ViewDataBinding {
    public final Button buttonOne;

    public final Button buttonTwo;

    /**
     * The order of the two Button arguments decides which one becomes buttonOne.
     */
    protected AbstractApproveButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            Button buttonOne, Button buttonTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
    }
}
