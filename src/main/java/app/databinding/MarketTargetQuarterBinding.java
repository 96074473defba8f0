/*
 * Abstract binding of the quarterly market product sales target page: the filter button and
 * the container the page fills with one row per target. The title, the page's view model and the
 * shared sales target view model given to the setters are kept for the concrete subclass
 * (MarketProductSalesTargetAchievementOfQuarterFragmentBinding), which shows the title.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.salestarget2.MarketProductTargetViewModel;
import app.salestarget2.SalesTargetAchievementViewModel;

public abstract class MarketTargetQuarterBinding extends ViewDataBinding {
    public final ImageView filterButton;

    public final LinearLayout listContainer;

    protected String title;

    protected MarketProductTargetViewModel viewModel;

    protected SalesTargetAchievementViewModel sharedViewModel;

    protected MarketTargetQuarterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView filterButton,
            LinearLayout listContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterButton = filterButton;
        this.listContainer = listContainer;
    }

    public abstract void setTitle(String title);

    public abstract void setViewModel(MarketProductTargetViewModel viewModel);

    public abstract void setSharedViewModel(SalesTargetAchievementViewModel sharedViewModel);
}
