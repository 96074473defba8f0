/*
 * Abstract binding of a product picture row: the image, the row's root and the product name text,
 * bound to the name given to setName. The concrete subclass (ProductImageBinding) stores it in
 * name and writes it into tvName.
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

public abstract class ProductImageBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvName;

    @Bindable
    protected String name;

    protected ProductImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivImage, LinearLayout rootLayout, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.rootLayout = rootLayout;
        this.tvName = tvName;
    }

    public abstract void setName(@Nullable String name);
}
