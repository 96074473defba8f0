/*
 * Abstract data binding for a list row with an icon, an item layout, and title and subtitle texts,
 * bound to a CustomerProfile through setProduct.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.distribution.CustomerProfile;

public abstract class ProductItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView productImage;

    @NonNull
    public final LinearLayout itemLayout;

    /**
     * title view
     */
    @NonNull
    public final TextView titleView;

    /**
     * text view
     */
    @NonNull
    public final TextView subtitleView;

    @Bindable
    protected CustomerProfile item;

    /**
     * Stores the four views after the base class attaches the root; arguments follow the layout
     * order.
     */
    protected ProductItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView productImage, LinearLayout itemLayout, TextView titleView, TextView subTitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = productImage;
        this.itemLayout = itemLayout;
        this.titleView = titleView;
        // The argument spelled subTitleView is stored in the field subtitleView, which is the name
        // callers use.
        this.subtitleView = subTitleView;
    }

    public abstract void setProduct(@Nullable CustomerProfile item);
}
