/*
 * Holds the state of a chamber details screen. The constructor reads three settings once and takes
 * the chamber-type LiveData from ChamberTypeRepository. loadChamber points a MediatorLiveData at
 * the repository record for a given id, and setChamber copies a loaded CatalogRecord into
 * observable form fields and the selected-product LiveData. The remaining members are plain values
 * that the screen reads and writes.
 */
package chamber;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.distribution.CatalogRecord;
import app.distribution.TagRecord;
import app.repository.ChamberTypeRepository;
import app.repository.DoctorRepository2;
import app.util.SettingsHelper;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;

import app.util2.CollectionUtils;

import constant.SettingKey;

import app.model3.ChamberType;

import java.util.List;

public class ChamberDetailsViewModel extends AndroidViewModel {

    private AppDatabase database;
    /**
     * Starts at 0 and is only set and read from outside.
     */
    private int selectedIndex = 0;
    private Long chamberId;
    private String address;
    private ChamberType selectedOrder;
    private Double latitude;
    private Double longitude;
    private boolean editable = true;
    /**
     * 0 until loadFeatureFlags replaces it with the configured digit count.
     */
    private int maxMobileDigits = 0;
    private boolean canUploadImageFromGallery;
    private boolean imageRequired;

    private final MutableLiveData<Long> selectedChamberId = new MutableLiveData<>();
    /**
     * Exposed through getChamberLiveData and fed by whichever source loadChamber attached last.
     */
    private final MediatorLiveData<CatalogRecord> chamber = new MediatorLiveData<>();
    private LiveData<CatalogRecord> chamberSource;
    /**
     * chamberNameField is filled from the record's summary and chamberName from its headline.
     */
    private final ObservableField<String> chamberNameField = new ObservableField<>();
    private final ObservableField<String> chamberName = new ObservableField<>();
    private final ObservableField<String> contactNumberField = new ObservableField<>();
    private final ObservableField<String> landmarkField = new ObservableField<>();

    private final ObservableField<String> pinCodeField = new ObservableField<>();
    private MutableLiveData<TagRecord> selectedProduct = new MutableLiveData<>();
    private LiveData<List<TagRecord>> chamberProducts;


    public ChamberDetailsViewModel(Application application) {
        super(application);
        // Both casts require the Application to be a DalveNoApplication, or construction throws
        // ClassCastException.
        database = ((DalveNoApplication) application).getDatabase();
        // Settings are read only here, so later changes are not seen by this instance.
        loadFeatureFlags(application.getApplicationContext());
        chamberProducts = ChamberTypeRepository.getInstance(((DalveNoApplication) application).getDatabase()).getChamberTypes();
    }

    private void loadFeatureFlags(Context context) {
        this.canUploadImageFromGallery = SettingsHelper.getBooleanSetting(context, SettingKey.DOCTOR_CHAMBER_CAN_UPLOAD_IMAGE_FROM_GALLERY);
        this.imageRequired = SettingsHelper.getBooleanSetting(context, SettingKey.CHAMBER_IMAGE_REQUIRED);
        this.maxMobileDigits = SettingsHelper.getIntSetting(context, SettingKey.NUMBER_OF_DIGITS_OF_MOBILE_NUMBER);
    }

    /**
     * Each call replaces the previous source, so only the latest chamber feeds the
     * mediator. Values are forwarded with postValue.
     */
    public void loadChamber(Long chamberId) {
        final DoctorRepository2 repository = DoctorRepository2.getInstance(database);
        if (chamberSource != null) {
            chamber.removeSource(chamberSource);
        }
        chamberSource = repository.getDoctor(chamberId);
        // postValue works from any thread; several values posted before the main thread runs
        // deliver only the last.
        chamber.addSource(
                chamberSource, value -> chamber.postValue(value)
        );
    }



    public void setChamber(CatalogRecord chamber) {
        // A null record changes nothing.
        if (chamber == null) {
            return;
        }

        // Name, headline, landmark and address are always overwritten, while product, contact
        // number and pin code change only when the record has a value, so otherwise they keep
        // earlier content.
        chamberNameField.set(CollectionUtils.secureString(chamber.getSummary()));
        chamberName.set(CollectionUtils.secureString(chamber.getHeadline()));

        if(chamber.getSequence() != null) {
            // The TagRecord carries only the id taken from the sequence; observers see no other
            // fields set.
            TagRecord product = new TagRecord();
            product.setId(chamber.getSequence());
            // addProduct uses setValue, so setChamber must run on the main thread when a sequence
            // is present.
            addProduct(product);
        }

        if (chamber.getPageCount() != null) {
            // Example: a page count of 5551234 fills the field with "5551234".
            contactNumberField.set(String.valueOf(chamber.getPageCount()));
        }

        if(!CollectionUtils.isEmpty(chamber.getFootnote())) {
            pinCodeField.set(CollectionUtils.secureString(chamber.getFootnote()));
        }

        landmarkField.set(CollectionUtils.secureString(chamber.getLanguage()));
        address = CollectionUtils.secureString(chamber.getCaption());
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public Long getChamberId() {
        return chamberId;
    }

    public void setChamberId(Long chamberId) {
        this.chamberId = chamberId;
    }


    public void setSelectedChamberId(Long catalogRecordId) {
        // setValue must be called on the main thread.
        selectedChamberId.setValue(catalogRecordId);
    }

    public LiveData<Long> getSelectedChamberLiveData() {
        return selectedChamberId;
    }

    public LiveData<CatalogRecord> getChamberLiveData() {
        return chamber;
    }



    public String getAddress() {
        return address;
    }

    public ChamberType getSelectedOrder() {
        return selectedOrder;
    }

    public void setSelectedOrder(ChamberType selectedOrder) {
        this.selectedOrder = selectedOrder;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public ObservableField<String> getNameField() {
        return chamberNameField;
    }

    public ObservableField<String> getPinCodeField() {
        return pinCodeField;
    }

    public ObservableField<String> getContactNumberField() {
        return contactNumberField;
    }

    public LiveData<TagRecord> getSelectedProductLiveData() {
        return selectedProduct;
    }

    public void addProduct(TagRecord product) {
        selectedProduct.setValue(product);
    }

    /**
     * Fixed at construction; the same LiveData is returned on each call.
     */
    public LiveData<List<TagRecord>> getChamberProducts() {
        return chamberProducts;
    }

    public int getMaxMobileDigits() {
        return maxMobileDigits;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public ObservableField<String> getChamberName() {
        return chamberName;
    }

    public ObservableField<String> getLandmarkField() {
        return landmarkField;
    }

    public boolean canUploadImageFromGallery() {
        return canUploadImageFromGallery;
    }

    public boolean isImageRequired() {
        return imageRequired;
    }
}
