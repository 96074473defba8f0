/*
 * Supplies the markets under the current user's owner, along with whether that user may create a
 * market. The permission is read once, at construction. The market list has no source until
 * onUserChanged runs; after that, a MediatorLiveData forwards the repository query for the user's
 * parent id. Each later user change swaps in a new query, so only the newest one feeds observers.
 */
package app.market;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.distribution.ShipmentRecord;
import app.model2.Holder;
import app.repository.MarketRepository;
import app.util.FeatureAccess;

import com.dalveno.generic.DalveNoApplication;

import java.util.List;

import enums.Permission;

public class MarketCreationViewModel extends AndroidViewModel {
    private MarketRepository repository;
    /**
     * Stable LiveData that screens observe across user changes while its sources are swapped
     * underneath it.
     */
    private final MediatorLiveData<List<ShipmentRecord>> marketsLive = new MediatorLiveData<>();
    private boolean marketCreationAllowed;
    private LiveData<List<ShipmentRecord>> marketsSource;

    public MarketCreationViewModel(Application application) {
        super(application);
        loadPermission(application.getApplicationContext());
        // Gives the mediator a value, so observers receive null until the first query emits.
        this.marketsLive.setValue(null);
        DalveNoApplication app = (DalveNoApplication) getApplication();
        repository = MarketRepository.getInstance(app.getDatabase());
    }

    private void loadPermission(Context context) {
        marketCreationAllowed = FeatureAccess.isEnabled(context, Permission.CREATE_MARKET);
    }

    public LiveData<List<ShipmentRecord>> getMarkets() {
        return marketsLive;
    }

    public boolean isCreateAllowed() {
        return marketCreationAllowed;
    }

    /**
     * Removes the old source before adding the new one, so a query for a previous parent cannot
     * overwrite the list after a user change.
     */
    private void loadMarkets(Long parentId) {
        LiveData<List<ShipmentRecord>> liveData = repository.getMarketsByParent(parentId);
        if (marketsSource != null) {
            marketsLive.removeSource(marketsSource);
        }
        marketsSource = liveData;
        marketsLive.addSource(liveData, marketsLive::setValue);
    }

    public void onUserChanged(Context context, Holder user) {
        // A null user is ignored and the previous list stays; a user with no owner loads markets
        // for a null parent id.
        if (user == null) return;
        Long parentId = user.getOwner() != null ? user.getOwner().getParentId() : null;
        loadMarkets(parentId);
    }
}
