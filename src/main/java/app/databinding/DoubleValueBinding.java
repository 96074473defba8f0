/*
 * Declares a binding with one nullable Double variable, set through the abstract setValue, and a
 * protected value field for the subclass to bind from.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DoubleValueBinding extends ViewDataBinding {
    // value
    protected Double value;

    protected DoubleValueBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setValue(@Nullable Double value);
}
