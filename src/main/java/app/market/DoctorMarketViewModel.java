/*
 * Holds the state for picking a doctor market and category: three validation settings, the
 * category list streamed from the database, and the current market and category choices. The
 * settings are read once, when the ViewModel is built, and never re-read, so changes made while it
 * lives are not seen. Screens read the flags through the getters, observe the categories and
 * selected category, and set both choices back through the setters.
 */
package app.market;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.distribution.GalvaNixModel;
import app.distribution.ShipmentRecord;
import app.repository.GalvaNixRepository;
import app.util.SettingsHelper;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;

import java.util.List;

import constant.SettingKey;

public class DoctorMarketViewModel extends AndroidViewModel {
    private boolean galvaNixRequired;
    private Integer maxPatientCount;
    private boolean averageRxRequired;
    /**
     * Plain field, not observable, so screens must read it through getSelectedMarket instead of
     * waiting for updates.
     */
    private ShipmentRecord selectedMarket;
    private MutableLiveData<GalvaNixModel> selectedCategory = new MutableLiveData<>();
    /**
     * Taken straight from the repository query, so it emits again whenever that query's data
     * changes.
     */
    private final LiveData<List<GalvaNixModel>> categoriesLive;

    public DoctorMarketViewModel(Application application) {
        super(application);
        // The cast requires the app's own Application subclass; any other Application type throws
        // ClassCastException here.
        AppDatabase db = ((DalveNoApplication) application).getDatabase();
        loadConfig(application.getApplicationContext());
        GalvaNixRepository repository = GalvaNixRepository.getInstance(db);
        this.categoriesLive = repository.getAll();
    }

    private void loadConfig(Context context) {
        galvaNixRequired = SettingsHelper.getBooleanSetting(context, SettingKey.DOCTOR_CATEGORY_IS_REQUIRED);
        maxPatientCount = SettingsHelper.getIntSetting(context, SettingKey.MAX_AVERAGE_PATIENT_COUNT);
        averageRxRequired = SettingsHelper.getBooleanSetting(context, SettingKey.AVERAGE_RX_COUNT_IS_REQUIRED_FOR_DOCTOR_MARKET);
    }

    public LiveData<List<GalvaNixModel>> getCategories() {
        return categoriesLive;
    }

    public ShipmentRecord getSelectedMarket() {
        return selectedMarket;
    }

    public LiveData<GalvaNixModel> getSelectedCategory() {
        return selectedCategory;
    }

    public Integer getMaxPatientCount() {
        return maxPatientCount;
    }

    public boolean isAverageRxRequired() {
        return averageRxRequired;
    }

    public boolean isGalvaNixRequired() {
        return galvaNixRequired;
    }

    public void setSelectedMarket(ShipmentRecord selectedMarket) {
        this.selectedMarket = selectedMarket;
    }

   /**
    * postValue hands the value to the main thread later, so getSelectedCategory().getValue() right
    * after this call may still return the old category, and several quick posts may deliver only
    * the last.
    */
   public void setSelectedCategory(GalvaNixModel category){
        this.selectedCategory.postValue(category);
   }
}
