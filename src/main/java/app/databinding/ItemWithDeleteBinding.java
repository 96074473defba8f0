/*
 * Abstract data binding for a list row with an icon and primary and secondary texts, bound to an
 * expanded flag, a title and a subtitle.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemWithDeleteBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;


    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * expanded has no abstract setter here, unlike title and subTitle, so only subclass code can
     * change it.
     */
    @Bindable
    protected boolean expanded;
    @Bindable
    protected String title;
    @Bindable
    protected String subTitle;

    /**
     * Stores the three views once the base class has attached the root; arguments follow the
     * layout order.
     */
    protected ItemWithDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guide, ImageView icon, TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subTitle);
}
