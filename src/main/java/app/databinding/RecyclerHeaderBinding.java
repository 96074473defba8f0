/*
 * Pairs an included toolbar binding with a RecyclerView from one layout; it has no bound
 * variables, so the subclass constructor only passes both in and callers use the fields directly.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerHeaderBinding extends ViewDataBinding {
    // header
    public final ToolbarBinding header;
    // recycler
    public final RecyclerView recyclerView;

    protected RecyclerHeaderBinding(Object bindingComponent, View root, int localFieldCount, ToolbarBinding header, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.recyclerView = recyclerView;
    }
}
