/*
 * Declares the binding shape for a list screen with an add floating action button and a
 * RecyclerView, bound to a WeekendRequestListViewModel held as listItem that a concrete subclass
 * sets.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.weekend.WeekendRequestListViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabListBinding extends ViewDataBinding {
    public final FloatingActionButton addButton;
    public final RecyclerView recyclerView;
    protected WeekendRequestListViewModel listItem;
    
    protected FabListBinding(final Object o, final View root, final int n, final FloatingActionButton addButton, final RecyclerView recyclerView) {
        super(o, root, n);
        this.addButton = addButton;
        this.recyclerView = recyclerView;
    }
    
    public abstract void setListItem(final WeekendRequestListViewModel p0);
}
