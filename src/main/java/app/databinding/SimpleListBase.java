/*
 * Abstract binding of a layout whose root is a RecyclerView: the list the screen fills. No variables
 * are bound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SimpleListBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected SimpleListBase(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
