/*
 * Abstract binding of the doctor order summary screen: a view pager with its tab strip, which the
 * screen connects to the by-doctor and by-product pages. There are no bound variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class DoctorOrderSummaryFragmentBinding extends ViewDataBinding {
    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    protected DoctorOrderSummaryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
