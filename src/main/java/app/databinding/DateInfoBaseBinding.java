/*
 * Abstract binding of one saved order row: the row container, bound to the order's
 * CustomerVisitPlan.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.distribution.CustomerVisitPlan;

public abstract class DateInfoBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @Bindable
    protected CustomerVisitPlan item;

    protected DateInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setOrder(@Nullable CustomerVisitPlan order);
}
