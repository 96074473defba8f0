/*
 * Exposes an icon and a linear container and declares setSelected and setLabel, whose values a
 * subclass keeps in the protected fields to bind the row.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ImageLinearBinding extends ViewDataBinding {
    public final ImageView icon;

    public final LinearLayout container;

    /**
     * selected starts false and label starts null until their setters run.
     */
    protected boolean selected;

    protected String label;

    protected ImageLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView icon, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
    }

    public abstract void setSelected(boolean selected);

    public abstract void setLabel(String label);
}
