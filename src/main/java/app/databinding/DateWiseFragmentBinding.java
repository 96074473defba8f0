/*
 * Base binding for the date-wise call plan: the horizontal calendar of dates and the list of the
 * chosen date's planned visits.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DateWiseFragmentBinding extends ViewDataBinding {

    public final RecyclerView visitRecyclerView;

    public final RecyclerView dateRecyclerView;

    protected DateWiseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView visitRecyclerView, RecyclerView dateRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.visitRecyclerView = visitRecyclerView;
        this.dateRecyclerView = dateRecyclerView;
    }
}
