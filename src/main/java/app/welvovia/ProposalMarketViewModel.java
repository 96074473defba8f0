/*
 * Prepares state for choosing a proposal market. The constructor loads the stored user. It then
 * asks the repository, built on the application's database, for the market level whose id is the
 * configured integer setting. That result is LiveData and arrives when the query emits. The view
 * model also keeps a set of selected filter strings and the chosen market record.
 */
package app.welvovia;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.distribution.RouteStop;
import app.distribution.ShipmentRecord;
import constant.SettingKey;
import app.repository.MarketLevelRepository;
import app.util.SettingsHelper;
import app.util.UserPrefs;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.dto.UserDTO;

import java.util.HashSet;
import java.util.Set;

public class ProposalMarketViewModel extends AndroidViewModel {

	public LiveData<RouteStop> getMarketLiveData() {
		return marketLiveData;
	}

	private LiveData<RouteStop> marketLiveData;

	public Set<String> getSelectedFilters() {
		return selectedFilters;
	}

	/**
	 * Being a HashSet, adding the same filter twice keeps one copy. The getter returns this live
	 * set, not a copy.
	 */
	private Set<String> selectedFilters = new HashSet<>();
	private ShipmentRecord market;
	private UserDTO user;

	public ProposalMarketViewModel(@NonNull Application application) {
		super(application);
		Context context = application.getApplicationContext();

		user = UserPrefs.getUser(context);
		// Requires the app's Application to be a DalveNoApplication, or this cast throws.
		MarketLevelRepository marketLevelRepository = MarketLevelRepository.getInstance(((DalveNoApplication) application).getDatabase());
		int startMarketLevel = SettingsHelper.getIntSetting(context, SettingKey.DOCTOR_SERVICE_PROPOSAL_MARKET_LEVEL);
		marketLiveData = marketLevelRepository.findById(startMarketLevel);
	}

	public ShipmentRecord getMarket() {
		return market;
	}

	public UserDTO getUser() {
		return user;
	}

	public void addFilter(String f) {
		selectedFilters.add(f);
	}

	public void setMarket(ShipmentRecord market) {
		this.market = market;
	}
}
