/*
 * Abstract binding base for a card showing an image: the CardView and its ImageView are public
 * fields, and a Lookup is the bindable item a concrete subclass receives through setItem, which
 * accepts null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.distribution.Lookup;

public abstract class CardImageBinding2 extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView ivImage;

    @Bindable
    protected Lookup item;

    protected CardImageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                CardView cardView,
                                ImageView ivImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.ivImage = ivImage;
    }

    public abstract void setItem(@Nullable Lookup item);

}
