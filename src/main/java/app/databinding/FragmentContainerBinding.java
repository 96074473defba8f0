/*
 * Abstract data-binding base for a layout that observes an IxteBexFilterViewModel and exposes two
 * included bindings: a FilterDateRangeLayoutBinding as headerSection and a
 * FilterMonthYearLayoutBinding as bodySection. Both are fixed at construction. Each subclass
 * decides in setModel how the model reaches the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.ixtebex.IxteBexFilterViewModel;

public abstract class FragmentContainerBinding extends ViewDataBinding {

    protected IxteBexFilterViewModel model;

    public final FilterDateRangeLayoutBinding headerSection;
    public final FilterMonthYearLayoutBinding bodySection;

    protected FragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       FilterDateRangeLayoutBinding headerSection,
                                       FilterMonthYearLayoutBinding bodySection,
                                       FragmentContainerView footerSection) {
        // The local field count tells the superclass how many observable fields subclass bindings
        // may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerSection = headerSection;
        this.bodySection = bodySection;
    }

    public abstract void setModel(IxteBexFilterViewModel model);
}
