/*
 * Abstract binding of one saved doctor visit row: the row layout, bound to the visit's TripRecord.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.distribution.TripRecord;

public abstract class InstituteInfoBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout itemLayout;

    @Bindable
    protected TripRecord institute;

    protected InstituteInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout itemLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
    }

    public abstract void setVisit(@Nullable TripRecord visit);
}
