/*
 * Exposes a titled list made of a title text, a count text and a RecyclerView, and declares the
 * setter that binds an ItemList.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model3.ItemList;

public abstract class ItemListBinding extends ViewDataBinding {
    public final TextView countText;
    public final RecyclerView recyclerView;
    public final TextView titleText;

    protected ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, RecyclerView recyclerView2, TextView titleText2, TextView countText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView2;
        this.titleText = titleText2;
        this.countText = countText2;
    }

    /**
     * The subclass implementing this maps the value onto the three views; this class keeps no
     * field for it.
     */
    public abstract void setList(ItemList itemList);
}
