/*
 * Holds a pair of buttons and no bound variables, so callers wire behaviour onto approveButton and
 * rejectButton directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractApproveButtonsBinding extends ViewDataBinding {
    public final Button approveButton;

    public final Button rejectButton;

    /**
     * The order of the two Button arguments decides which one becomes approveButton.
     */
    protected AbstractApproveButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            Button approveButton, Button rejectButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.approveButton = approveButton;
        this.rejectButton = rejectButton;
    }
}
