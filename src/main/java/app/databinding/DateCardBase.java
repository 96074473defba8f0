/*
 * Base binding for the date card: the clickable row and the date it shows, under a title; the
 * calendar icon shows and the row takes clicks while the card is active.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.Calendar;

public abstract class DateCardBase extends ViewDataBinding {

    public final LinearLayout container;

    public final TextView dateView;

    protected Calendar date;

    protected boolean active;

    protected String title;

    protected DateCardBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView dateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.dateView = dateView;
    }

    public abstract void setDate(@Nullable Calendar date);

    public abstract void setActive(boolean active);

    public abstract void setTitle(@Nullable String title);
}
