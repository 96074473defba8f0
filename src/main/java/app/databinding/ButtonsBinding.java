/*
 * Abstract base for a layout with a left and a right button. It holds the two Button references
 * that a concrete binding passes in after mapping its views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonsBinding extends ViewDataBinding {
    @NonNull
    public final Button backButton;
    @NonNull
    public final Button closeButton;

    protected ButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, Button closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.closeButton = closeButton;
    }
}
