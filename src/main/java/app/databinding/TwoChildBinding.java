/*
 * Abstract data binding for a layout made of two included bindings, a NavToolbarInclude header and
 * a month-year filter body, with no bindable state of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoChildBinding extends ViewDataBinding {
    @NonNull
    public final NavToolbarInclude headerFragment;

    @NonNull
    public final FilterMonthYearLayoutBinding bodyFragment;

    protected TwoChildBinding(Object _bindingComponent, View _root, int _localFieldCount, NavToolbarInclude headerFragment, FilterMonthYearLayoutBinding bodyFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerFragment = headerFragment;
        this.bodyFragment = bodyFragment;
    }
}
