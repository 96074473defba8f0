/*
 * Declares a binding with a container and a label text view, plus a label string that a concrete
 * subclass sets through setLabel; the constructor only stores the two views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelledItemBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView labelView;
    protected String label;
    
    protected LabelledItemBinding(final Object o, final View root, final int n, final LinearLayout container, final TextView labelView) {
        super(o, root, n);
        this.container = container;
        this.labelView = labelView;
    }
    
    public abstract void setLabel(final String p0);
}
