/*
 * Exposes a layout with title, subtitle and detail text views and declares four string setters
 * that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FourTextBinding extends ViewDataBinding {
    public final LinearLayout layout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView detailText;

    /**
     * Three backing fields serve four setters; setValue has no field of its own here, so the
     * subclass decides where that value goes.
     */
    protected String titleValue;

    protected String subtitleValue;

    protected String detailValue;

    /**
     * The subclass constructor must supply all four view references, and they never change
     * afterwards.
     */
    protected FourTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              LinearLayout layout, TextView titleText, TextView subtitleText,
                              TextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setDetail(String detail);

    public abstract void setValue(String value);
}
