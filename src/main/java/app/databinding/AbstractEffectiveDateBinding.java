/*
 * Exposes a button, an included date card binding used as the footer and a container, and declares
 * setItem for the weekend request form view model that a subclass stores and binds.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.weekend.WeekendRequestFormViewModel;

public abstract class AbstractEffectiveDateBinding extends ViewDataBinding {
    public final Button button;

    public final DateCardBase footer;

    public final LinearLayout container;

    /**
     * Null until setItem runs; protected so the subclass's binding pass can read it.
     */
    protected WeekendRequestFormViewModel item;

    protected AbstractEffectiveDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           Button button, DateCardBase footer, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.footer = footer;
        this.container = container;
    }

    public abstract void setItem(WeekendRequestFormViewModel item);
}
