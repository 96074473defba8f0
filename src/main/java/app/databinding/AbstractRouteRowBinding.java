/*
 * Base binding for one crumb of the route bread crumb: the row, its label and the arrow after it.
 * The crumb's label is its one variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractRouteRowBinding extends ViewDataBinding {
    public final ImageView arrowView;

    public final LinearLayout containerLayout;

    public final TextView labelView;

    protected String label;

    protected AbstractRouteRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView arrowView, LinearLayout containerLayout, TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowView = arrowView;
        this.containerLayout = containerLayout;
        this.labelView = labelView;
    }

    public abstract void setLabel(String label);
}
