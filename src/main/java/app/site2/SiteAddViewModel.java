/*
 * Backs the add-site form. At construction it reads the auto-generate-code setting and the user's
 * product lines once, and gets area and territory lists as LiveData from two repositories on the
 * app database. Text inputs are ObservableField instances meant for two-way data binding. The
 * chosen site, area, territory and product lines are held in MutableLiveData that the screen
 * writes through the post methods and observes through the getters. The selected ChamberType is a
 * plain field with no notifications.
 */
package app.site2;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.distribution.AccountRecord;
import app.distribution.ContactRecord;
import app.distribution.ShipmentRecord;
import app.repository.SiteOwnerTypeRepository;
import app.repository.SiteTypeRepository;
import app.util.SettingsHelper;
import app.util.UserPrefs;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.UserProductLineDTO;

import java.util.List;

import constant.SettingKey;
import app.model3.ChamberType;
import app.model3.CompetitorItem;

public class SiteAddViewModel extends AndroidViewModel {


    private LiveData<List<AccountRecord>> areas;
    private LiveData<List<ContactRecord>> territories;
    /**
     * Captured once in the constructor, so this instance does not see a later change to the
     * setting.
     */
    private boolean autoGenerateCode;
    private ChamberType selectedItem;
    private List<UserProductLineDTO> userProductLines;

    /**
     * Final so the binding layer always observes the same field objects; content changes go
     * through each field's set, never by replacing the field.
     */
    private final ObservableField<String> name = new ObservableField<>();
    private final ObservableField<String> code = new ObservableField<>();
    private final ObservableField<String> address = new ObservableField<>();
    private final ObservableField<String> phone = new ObservableField<>();
    private final ObservableField<String> email = new ObservableField<>();
    private final ObservableField<String> fax = new ObservableField<>();
    private final ObservableField<String> notes = new ObservableField<>();

    /**
     * Held as MutableLiveData internally but exposed only as LiveData, so observers cannot write
     * the values directly.
     */
    private MutableLiveData<ShipmentRecord> siteLiveData = new MutableLiveData<>();
    private MutableLiveData<ContactRecord> territoryLiveData = new MutableLiveData<>();
    private MutableLiveData<AccountRecord> areaLiveData = new MutableLiveData<>();

    private MutableLiveData<List<CompetitorItem>> productLinesLiveData = new MutableLiveData<>();

    public SiteAddViewModel(@NonNull Application application) {
        super(application);
        this.loadAutoGenerateCode(application.getApplicationContext());

        // Read from stored user preferences; the list is kept by reference and getUserProductLines
        // returns it as is.
        userProductLines = UserPrefs.getUser(application.getApplicationContext()).getUserProductLineList();

        // The cast assumes the application object is the app's own Application subclass that
        // provides the shared database; any other type throws ClassCastException.
        AppDatabase database = ((DalveNoApplication) application).getDatabase();
        // territories
        SiteTypeRepository siteTypeRepo = SiteTypeRepository.getInstance(database);
        territories = siteTypeRepo.findAll();
        // areas
        SiteOwnerTypeRepository siteOwnerTypeRepo = SiteOwnerTypeRepository.getInstance(database);
        areas = siteOwnerTypeRepo.getSiteOwnerTypes();
    }

    /**
     * Called from the constructor with the application context, so no activity context is held.
     */
    private void loadAutoGenerateCode(Context context) {
        this.autoGenerateCode = SettingsHelper.getBooleanSetting(context, SettingKey.SITE_AUTO_GENERATE_CODE);
    }

    /**
     * Unlike the other post methods this uses setValue, which applies at once and must run on the
     * main thread; the others use postValue, may be called from any thread, and deliver the value
     * later.
     */
    public void postSite(ShipmentRecord site) {
        this.siteLiveData.setValue(site);
    }

    public void postProductLines(List<CompetitorItem> lines) {
        this.productLinesLiveData.postValue(lines);
    }

    public void postArea(AccountRecord area) {
        this.areaLiveData.postValue(area);
    }

    public void postTerritory(ContactRecord territory) {
        this.territoryLiveData.postValue(territory);
    }

    public void setLatitude(Double latitude) {
    }

    public void setLongitude(Double longitude) {
    }

    public ObservableField<String> getAddress() {
        return address;
    }

    public ObservableField<String> getCode() {
        return code;
    }


    public ChamberType getSelectedItem() {
        return selectedItem;
    }

    public ObservableField<String> getPhone() {
        return phone;
    }

    public ObservableField<String> getName() {
        return name;
    }

    public ObservableField<String> getNotes() {
        return notes;
    }

    public ObservableField<String> getFax() {
        return fax;
    }

    public ObservableField<String> getEmail() {
        return email;
    }

    public LiveData<ShipmentRecord> getSite() {
        return siteLiveData;
    }

    public LiveData<List<CompetitorItem>> getProductLines() {
        return this.productLinesLiveData;
    }

    public LiveData<AccountRecord> getArea() {
        return areaLiveData;
    }

    public LiveData<ContactRecord> getTerritory() {
        return territoryLiveData;
    }

    public LiveData<List<AccountRecord>> getAreas() {
        return areas;
    }

    public LiveData<List<ContactRecord>> getTerritories() {
        return territories;
    }

    public List<UserProductLineDTO> getUserProductLines() {
        return userProductLines;
    }

    public boolean isAutoGenerateCode() {
        return autoGenerateCode;
    }

    public void setSelectedItem(ChamberType selectedItem) {
        this.selectedItem = selectedItem;
    }
}
