/*
 * Abstract data-binding base for a filter screen. Three included filter bindings are exposed as
 * fields, and a ChemistFilterViewModel is passed in through the abstract setState.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.chemist2.ChemistFilterViewModel;

public abstract class FragmentHostBinding2 extends ViewDataBinding {
    @NonNull
    public final FilterSpinnerLayoutBinding navBar;
    @NonNull
    public final FilterStatusLayoutBinding contentHost;
    @NonNull
    public final FilterMonthYearLayoutBinding footerBar;


    /**
     * Nested bindings are stored by position: the spinner filter goes to navBar, the status filter
     * to contentHost and the month-year filter to footerBar. The two fragment containers are
     * accepted but not kept.
     */
    protected FragmentHostBinding2(Object bindingComponent, View root, int n, FilterSpinnerLayoutBinding spinnerFilter, FilterStatusLayoutBinding statusFilter, FilterMonthYearLayoutBinding topFilter, FragmentContainerView fragmentContainerView, FragmentContainerView fragmentContainerView2) {
        super(bindingComponent, root, n);
        this.navBar = spinnerFilter;
        this.contentHost = statusFilter;
        this.footerBar = topFilter;
    }

    public abstract void setState(@Nullable ChemistFilterViewModel state);
}
