/*
 * Keeps the edit-form state for one market: the name and code as observable fields for data
 * binding, and the market being edited as LiveData. It also holds whether market codes are
 * generated automatically, a setting read once at construction.
 */
package app.market;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.distribution.ShipmentRecord;
import app.model2.Holder;

import app.util.SettingsHelper;

import java.util.List;

import constant.SettingKey;

public class MarketEditViewModel extends AndroidViewModel {
    private final MutableLiveData<Holder> userLive = new MutableLiveData<>();
    private final MutableLiveData<ShipmentRecord> marketLive = new MutableLiveData<>();
    private final MediatorLiveData<List<ShipmentRecord>> marketsLive = new MediatorLiveData<>();
    /**
     * Both fields start out null until a bound view or a caller sets them.
     */
    private final ObservableField<String> codeField = new ObservableField<>();
    private final ObservableField<String> nameField = new ObservableField<>();
    private boolean autoGenerateCode;

    public MarketEditViewModel(Application application) {
        super(application);

        loadAutoGenerate(application.getApplicationContext());
    }

    private void loadAutoGenerate(Context context) {
        // Read only here, so a change to this setting takes effect only in a ViewModel created
        // after it.
        boolean autoGenerateConfigured = SettingsHelper.getBooleanSetting(context, SettingKey.AUTO_GENERATE_MARKET_CODE);
        autoGenerateCode = autoGenerateConfigured;
    }

    public ObservableField<String> getName() {
        return nameField;
    }

    public ObservableField<String> getCode() {
        return codeField;
    }

    public LiveData<ShipmentRecord> getMarketLive() {
        return marketLive;
    }

    public boolean isAutoGenerate() {
        return autoGenerateCode;
    }

    /**
     * postValue allows calls from a background thread; the market reaches observers later on the
     * main thread, and only the last of several quick posts may arrive.
     */
    public void setMarket(ShipmentRecord market) {
        this.marketLive.postValue(market);
    }
}
