/*
 * Base binding for a chamber row of the doctor list: the chamber's headline and summary, the map
 * link shown when the chamber has a valid location, and the update-location icon shown when it has
 * none; the chamber record is the variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.distribution.CatalogRecord;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final TextView titleView;

    public final ImageView iconView;

    public final TextView subtitleView;

    public final TextView valueView;

    protected CatalogRecord item;

    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, ImageView iconView, TextView subtitleView, TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    public abstract void setItem(@Nullable CatalogRecord item);
}
