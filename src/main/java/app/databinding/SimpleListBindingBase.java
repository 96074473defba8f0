/*
 * Abstract data binding that exposes a single ListView, handed in by the concrete subclass and
 * stored after the base class sets up the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleListBindingBase extends ViewDataBinding {
    @NonNull
    public final ListView listView;

    protected SimpleListBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ListView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }
}
