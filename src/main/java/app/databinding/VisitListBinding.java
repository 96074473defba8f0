/*
 * Binding of the visit list: the list of visits, which the screen fills.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class VisitListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView itemList;

    protected VisitListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView itemList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
    }
}
