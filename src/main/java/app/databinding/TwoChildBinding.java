/*
 * Abstract data binding for a layout made of two included bindings, a FilterTopLayoutBinding header
 * (filter_month_year_layout) and a FilterMonthYearLayoutBinding body (filter_top_layout), with no
 * bindable state of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoChildBinding extends ViewDataBinding {
    @NonNull
    public final FilterTopLayoutBinding headerLayout;

    @NonNull
    public final FilterMonthYearLayoutBinding bodyLayout;

    protected TwoChildBinding(Object _bindingComponent, View _root, int _localFieldCount, FilterTopLayoutBinding headerFragment, FilterMonthYearLayoutBinding bodyFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerFragment;
        this.bodyLayout = bodyFragment;
    }
}
