package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for an approve and a reject button. The enabled state is applied only by the
 * subclass through setEnabled.
 */
public abstract class ButtonPairBinding extends ViewDataBinding {
    // approveButton
    public final Button approveButton;
    // rejectButton
    public final Button rejectButton;
    // enabled
    protected boolean enabled;

    protected ButtonPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                Button approveButton, Button rejectButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.approveButton = approveButton;
        this.rejectButton = rejectButton;
    }

    public abstract void setEnabled(boolean enabled);
}
