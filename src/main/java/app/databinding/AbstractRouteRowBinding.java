/*
 * Exposes a row layout and its label and declares setText, whose value a subclass keeps in the
 * protected text field and shows through its binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractRouteRowBinding extends ViewDataBinding {
    public final LinearLayout layout;

    public final TextView label;

    /**
     * Null until setText runs.
     */
    protected String text;

    protected AbstractRouteRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView icon, LinearLayout layout, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.label = label;
    }

    public abstract void setText(String text);
}
