/*
 * Holds an action button and an image view and declares the setter for an ItemDetail item.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.item.ItemDetail;

public abstract class ImageButtonBinding extends ViewDataBinding {
    public final Button actionButton;
    public final ImageView imageView;

    protected ImageButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton2, ImageView imageView2, FragmentContainerView nameValueContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton2;
        this.imageView = imageView2;
    }

    /**
     * No field for the item is declared here, so the subclass that implements this keeps and
     * applies it.
     */
    public abstract void setItem(ItemDetail itemDetail);
}
