/*
 * Abstract data-binding base for a single list row: a LinearLayout container and a bindable
 * DmsOrder field, selectedItem, whose setter setItem is left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.distribution.DmsOrder;

public abstract class SingleListBinding extends ViewDataBinding {

    @Bindable
    protected DmsOrder selectedItem;

    @NonNull
    public final LinearLayout container;

    protected SingleListBinding(Object bindingComponent, View root, int n, LinearLayout linearLayout) {
        super(bindingComponent, root, n);
        this.container = linearLayout;
    }

    public abstract void setItem(@Nullable DmsOrder order);
}
