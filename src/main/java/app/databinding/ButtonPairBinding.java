package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for a left and a right button. The enabled state is applied only by the
 * subclass through setEnabled.
 */
public abstract class ButtonPairBinding extends ViewDataBinding {
    // leftButton
    public final Button leftButton;
    // rightButton
    public final Button rightButton;
    // enabled
    protected boolean enabled;

    protected ButtonPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                Button leftButton, Button rightButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    public abstract void setEnabled(boolean enabled);
}
