/*
 * Abstract data binding for a card showing one image, bound to a ProductCatalogItem through
 * setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.distribution.ProductCatalogItem;

public abstract class CardImageBinding extends ViewDataBinding {
    /**
     * card root view
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView image;

    @Bindable
    protected ProductCatalogItem cardModel;

    protected CardImageBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageView selectionDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        // The image view arrives as the selectionDivider argument and is stored as image.
        this.image = selectionDivider;
    }

    public abstract void setItem(@Nullable ProductCatalogItem cardModel);
}
