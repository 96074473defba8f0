/*
 * Holds whether the quarter target screen may show remaining values. The value is read once from
 * FeatureAccess when the view model is created.
 */
package app.salestarget2;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.util.FeatureAccess;

import enums.Permission;

public class MarketProductTargetViewModel extends AndroidViewModel {

    private boolean remainingEnabled;

    public MarketProductTargetViewModel(@NonNull Application application) {
        super(application);
        loadFeatureFlag(application.getApplicationContext());
    }

    private void loadFeatureFlag(Context context) {
        // Read only at construction, so a change in access takes effect only when a new view model
        // is created. A configuration change does not re-read it.
        remainingEnabled = FeatureAccess.isEnabled(context, Permission.MARKET_PRODUCT_TARGET_ACHIEVEMENT_IN_QUARTER_WITH_REMAINING);
    }

    public boolean isRemainingEnabled() { return remainingEnabled; }
}
