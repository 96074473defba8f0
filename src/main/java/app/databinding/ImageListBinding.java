/*
 * Declares a binding whose constructor takes an image view, a RecyclerView and a title view but
 * keeps none of them, passing only the root and n to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding extends ViewDataBinding {
    protected ImageListBinding(final Object o, final View root, final int n, final ImageView imageView, final RecyclerView recyclerView, final TextView titleView) {
        super(o, root, n);
    }
}
