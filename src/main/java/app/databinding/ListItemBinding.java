/*
 * Base binding for a row of the competitor product list: the product picture, the row, and the
 * product's name, code, brand and price; the product is the variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.distribution.RouteAssignment;

public abstract class ListItemBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final LinearLayout container;

    public final TextView subtitleView;

    public final TextView statusView;

    public final TextView titleView;

    public final TextView valueView;

    protected RouteAssignment item;

    protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, LinearLayout container, TextView subtitleView, TextView statusView, TextView titleView, TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.subtitleView = subtitleView;
        this.statusView = statusView;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    public abstract void setItem(@Nullable RouteAssignment item);
}
