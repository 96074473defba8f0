/*
 * Declares a binding that holds a CompetitorItem for subclasses; the image view given to the
 * constructor is not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.model3.CompetitorItem;

public abstract class ImageBaseBinding extends ViewDataBinding {
    protected CompetitorItem item;
    
    protected ImageBaseBinding(final Object o, final View root, final int n, final ImageView imageView) {
        super(o, root, n);
    }
}
