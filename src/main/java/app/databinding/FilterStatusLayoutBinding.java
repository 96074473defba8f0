/*
 * Abstract data binding for a layout whose only exposed view is a spinner, handed in by the
 * concrete subclass and stored after the base class sets up the root.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FilterStatusLayoutBinding extends ViewDataBinding {
    /**
     * spinner
     */
    @NonNull
    public final Spinner spinner;

    protected FilterStatusLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Spinner spinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinner = spinner;
    }
}
