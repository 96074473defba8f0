/*
 * Holds the market picked in a market list together with the market level the proposal requires,
 * which is read once from an integer setting when the view model is built.
 */
package app.welvovia;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.distribution.ShipmentRecord;
import constant.SettingKey;
import app.util.SettingsHelper;

public class MarketLevelViewModel extends AndroidViewModel {

	private Context context;
	private ShipmentRecord market;
	/**
	 * Final, so a later change to the setting does not reach an existing instance.
	 */
	private final int marketLevel;

	public MarketLevelViewModel(@NonNull Application application) {
		super(application);
		this.context = application.getApplicationContext();
		marketLevel = SettingsHelper.getIntSetting(context, SettingKey.DOCTOR_SERVICE_PROPOSAL_MARKET_LEVEL);
	}

	public ShipmentRecord getMarket() {
		return market;
	}

	public int getMarketLevel() {
		return marketLevel;
	}

	public void setMarket(ShipmentRecord market) {
		this.market = market;
	}
}
