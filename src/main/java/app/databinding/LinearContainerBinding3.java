/*
 * Abstract data binding that exposes one LinearLayout container, handed in by the concrete
 * subclass and stored after the base class sets up the root view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearContainerBinding3 extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    protected LinearContainerBinding3(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
