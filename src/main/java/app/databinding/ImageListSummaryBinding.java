/*
 * Abstract data binding for a list row with an icon and name, code, price and status texts inside
 * a row layout, bound to a ProfileRecord through setRowModel. The subclass supplies the views in
 * the constructor's order, and each is exposed as a public final field. The row's displayed values
 * come from rowModel through the layout's expressions.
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

import app.distribution.ProfileRecord;

public abstract class ImageListSummaryBinding extends ViewDataBinding {
    /**
     * icon view
     */
    @NonNull
    public final ImageView siteImage;

    @NonNull
    public final LinearLayout itemContainer;

    /**
     * name text view
     */
    @NonNull
    public final TextView nameText;

    /**
     * code text view
     */
    @NonNull
    public final TextView codeText;

    /**
     * price text view
     */
    @NonNull
    public final TextView priceText;

    /**
     * status text view
     */
    @NonNull
    public final TextView statusText;

    @Bindable
    protected ProfileRecord rowModel;

    /**
     * Stores the six views after the base class attaches the root; swapping two of the same-typed
     * TextView arguments would compile but place the wrong view in a field.
     */
    protected ImageListSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView siteImage, LinearLayout itemContainer, TextView nameText, TextView codeText, TextView priceText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.siteImage = siteImage;
        this.itemContainer = itemContainer;
        this.nameText = nameText;
        this.codeText = codeText;
        this.priceText = priceText;
        this.statusText = statusText;
    }

    public abstract void setSite(@Nullable ProfileRecord rowModel);
}
