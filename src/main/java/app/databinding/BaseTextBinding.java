/*
 * Abstract binding base that receives the title and subtitle TextViews already located. It also
 * keeps protected title and subtitle strings, which subclasses must store through setTitle and
 * setSubtitle.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class BaseTextBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    protected String title;
    protected String subtitle;

    protected BaseTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setTitle(String Title);

    public abstract void setSubtitle(String Subtitle);
}
