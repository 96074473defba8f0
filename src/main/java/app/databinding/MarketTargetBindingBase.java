/*
 * Abstract binding of the market product sales target page: the container the page fills with one
 * row per target. The SalesTargetAchievementViewModel given to setViewModel is kept in mViewModel;
 * the concrete subclass (MarketProductSalesTargetAchievementFragmentBinding) observes it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.salestarget2.SalesTargetAchievementViewModel;

public abstract class MarketTargetBindingBase extends ViewDataBinding {
    public final LinearLayout containerLayout;

    protected SalesTargetAchievementViewModel mViewModel;

    protected MarketTargetBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout containerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
    }

    public abstract void setViewModel(SalesTargetAchievementViewModel viewModel);
}
