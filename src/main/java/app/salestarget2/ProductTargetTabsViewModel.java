/*
 * Decides which product-target tabs exist from three feature permissions, read once when the
 * ViewModel is built. ProductTargetFragment then pages through the resulting list. Permissions
 * must be loaded before the tabs are built, because buildTabs only reads the stored flags. Tabs
 * appear in a fixed order: monthly, monthly with remaining, then quarterly with remaining.
 */
package app.salestarget2;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.List;

import enums.Permission;

import app.model3.FilterItem;

import app.util.FeatureAccess;

public class ProductTargetTabsViewModel extends AndroidViewModel {

    private List<FilterItem> tabs;
    private boolean marketProductRemainingEnabled;
    private boolean marketProductQuarterRemainingEnabled;
    private boolean marketProductEnabled;

    public ProductTargetTabsViewModel(@NonNull Application application) {
        super(application);
        loadPermissions(application.getApplicationContext());
        buildTabs(application.getApplicationContext());
    }

    private void loadPermissions(Context context) {
        marketProductEnabled = FeatureAccess.isEnabled(context, Permission.VIEW_MARKET_AND_PRODUCT_SALES_TARGET_ACHIEVEMENT);
        marketProductRemainingEnabled = FeatureAccess.isEnabled(context, Permission.MARKET_PRODUCT_TARGET_ACHIEVEMENT_WITH_REMAINING);
        marketProductQuarterRemainingEnabled =
            FeatureAccess.isEnabled(context, Permission.MARKET_PRODUCT_TARGET_ACHIEVEMENT_IN_QUARTER_WITH_REMAINING);
    }

    /**
     * Each enabled permission adds one tab, so the list holds zero to three entries. Both monthly
     * tabs use the same R.string.month title, so enabling both shows two tabs with one label. The
     * fragments are created here once, and the same instances are returned for the ViewModel's
     * whole lifetime.
     */
    private void buildTabs(Context context) {
        tabs = new ArrayList<>();
        if (marketProductEnabled) {
            FilterItem item = new FilterItem(context.getResources().getString(R.string.month), new MarketProductSalesTargetFragment());
            tabs.add(item);
        }
        if (marketProductRemainingEnabled) {
            FilterItem item = new FilterItem(context.getResources().getString(R.string.month), new MarketProductRemainingFragment());
            tabs.add(item);
        }
        if (marketProductQuarterRemainingEnabled) {
            FilterItem item = new FilterItem(context.getResources().getString(R.string.target_and_achievement_quarter), new MarketProductTargetQuarterFragment());
            tabs.add(item);
        }
    }

    public List<FilterItem> getTabs() {
        return tabs;
    }
}
