/*
 * Abstract data-binding base for a container layout: the concrete subclass finds the views in the
 * inflated hierarchy and passes them in, and only the content LinearLayout is kept as a public
 * field for callers to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerLayoutBinding extends ViewDataBinding {

    public final LinearLayout layoutContent;

    protected ContainerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout layoutContent
            , LinearLayout layoutTop
            , LinearLayout layoutBottom
            , TextView textTop
            , TextView textBottom
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContent = layoutContent;
    }

}
