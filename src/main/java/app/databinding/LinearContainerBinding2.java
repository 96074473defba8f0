/*
 * Holds a single linear layout and no variables, so a subclass only inflates it and callers reach
 * the container through layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearContainerBinding2 extends ViewDataBinding {
    public final LinearLayout layout;

    protected LinearContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                      LinearLayout layout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
    }
}
