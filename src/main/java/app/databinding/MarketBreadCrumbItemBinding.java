/*
 * Exposes the views of a breadcrumb row (two icons, a container and a label) and declares setters
 * for a subtitle and two flags, which a concrete subclass stores in the protected fields and
 * applies to those views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MarketBreadCrumbItemBinding extends ViewDataBinding {
    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final ConstraintLayout container;

    public final TextView label;

    /**
     * Protected so the subclass's setters and binding pass can read the last values given; they
     * start as null and false.
     */
    protected String subtitle;

    protected boolean showIcon;

    protected boolean showBadge;

    protected MarketBreadCrumbItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ImageView leftIcon, ImageView rightIcon, ConstraintLayout container, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.container = container;
        this.label = label;
    }

    public abstract void setShowIcon(boolean showIcon);

    public abstract void setShowBadge(boolean showBadge);

    public abstract void setSubtitle(String subtitle);
}
