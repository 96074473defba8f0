/*
 * Groups four included filter bindings (a status filter, a month and year filter and two spinner
 * filters) so that a screen reaches each filter's views through one object.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentPairBinding extends ViewDataBinding {
    public final FilterStatusLayoutBinding fragmentOne;

    public final FilterMonthYearLayoutBinding fragmentTwo;

    public final FilterSpinnerLayoutBinding itemOne;

    public final FilterSpinnerLayoutBinding itemTwo;

    /**
     * itemOne and itemTwo share a type, so their order in the constructor call decides which is
     * which.
     */
    protected FragmentPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  FilterStatusLayoutBinding fragmentOne,
                                  FilterMonthYearLayoutBinding fragmentTwo,
                                  FragmentContainerView spareFragment,
                                  FilterSpinnerLayoutBinding itemOne,
                                  FilterSpinnerLayoutBinding itemTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentOne = fragmentOne;
        this.fragmentTwo = fragmentTwo;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
    }
}
