/*
 * Backs a chemist form. Permission and setting flags are read once, editable text fields are
 * exposed as ObservableField, and lists and picked items are exposed as LiveData. Some database
 * lists are repository LiveData held as-is; others flow through MediatorLiveData sources attached
 * by loadAddresses and loadChemistDetails. populateFields copies a loaded ListingRecord into the
 * text fields and posts the linked selections. The update methods convert one list type into
 * another through mappers and publish the result. Most setters use postValue, so their values
 * reach observers on a later main-thread pass.
 */
package app.chemist2;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.util2.CollectionUtils;

import enums.Permission;
import constant.SettingKey;

import app.distribution.AddressRecord;
import app.distribution.AttachmentItem;
import app.distribution.Amount;
import app.distribution.ChemistAddress;
import app.distribution.InvoiceRecord;
import app.distribution.InventoryRecord;
import app.distribution.ListingRecord;
import app.distribution.OrderLink;
import app.distribution.PhotoRecord;
import app.distribution.RouteStop;
import app.distribution.ShipmentRecord;

import app.mapper.ChemistMarketMapper;
import app.mapper.ChemistProductLineMapper;
import app.mapper.ChemistSubSegmentMapper;

import app.model3.ChamberType;
import app.model3.CompetitorItem;

import app.repository.ChemistRepository;
import app.repository.ChemistRepository2;
import app.repository.ChemistRepository3;
import app.repository.ChemistRepository4;
import app.repository.ChemistTypeRepository;
import app.repository.DistributionRouteRepository;
import app.repository.MarketLevelRepository;
import app.repository.TorbeViaRepository;

import app.util.FeatureAccess;
import app.util.SettingsHelper;
import app.util.UserPrefs;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.UserProductLineDTO;

import java.util.List;

/**
 * ViewModel holding chemist form data
 */
public class ChemistViewModel extends AndroidViewModel {

    // Flags from permissions and settings
    private boolean allowEdit;
    private boolean segmentEnabled;
    private boolean subSegmentEnabled;
    private boolean chemistCodeAuto;
    private boolean showCreditLimit;
    private boolean creditLimitRequired;
    private boolean chemistTypeRequired;
    private boolean chemistImageRequired;
    /**
     * Integer setting used in two places: as the id for the stockDetail lookup, and as the
     * threshold in isBelowMarketLevel.
     */
    private int marketLevel;
    private boolean districtIgnored;
    /**
     * Plain field that starts at 0; changing it notifies nobody.
     */
    private int selectedIndex;
    /**
     * Read once from the stored user at construction; its size decides multipleProductLines.
     */
    private List<UserProductLineDTO> userProductLines;
    private MutableLiveData<Long> chemistId;
    /**
     * A mediator, so loadChemistDetails can attach the database record for an id as a source.
     */
    private MediatorLiveData<ListingRecord> chemistData;
    private ObservableField<String> fullName;
    private ObservableField<String> address;
    private ObservableField<String> email;
    private ObservableField<String> phone;
    private ObservableField<String> mobile;
    private ObservableField<String> code;
    private ObservableField<String> zone;
    private MutableLiveData<List<ShipmentRecord>> marketList;
    /**
     * Filled from the database source attached in loadChemistDetails.
     */
    private MediatorLiveData<List<InvoiceRecord>> subSegmentList;
    private ObservableField<String> contactName;
    private ObservableField<String> district;
    private ObservableField<String> territory;
    private ObservableField<String> city;
    private MutableLiveData<List<CompetitorItem>> productLineList;
    /**
     * Also filled by loadChemistDetails, from rows whose parent is the given id.
     */
    private MediatorLiveData<List<PhotoRecord>> customerList;
    private MutableLiveData<Amount> chemistDetail;
    /**
     * Holds one active source at a time, tracked in addressSource so loadAddresses can swap it.
     */
    private MediatorLiveData<List<ChemistAddress>> chemistAddresses;
    private MutableLiveData<ChemistAddress> chemistAddress;
    private MutableLiveData<OrderLink> chemistCredit;
    /**
     * Never reassigned; callers publish into it through setSegmentList.
     */
    private final MutableLiveData<List<AttachmentItem>> segmentList;
    private final MutableLiveData<List<AddressRecord>> subSegmentOptions;
    /**
     * Filled by loadChemistDetails from ChemistRepository2 for the given id.
     */
    private final MediatorLiveData<List<InventoryRecord>> districtList;
    private MutableLiveData<ChamberType> chemistLocation;
    private MutableLiveData<Boolean> multipleProductLines;
    /**
     * Shared database handle from the application; every repository lookup in this class is built
     * on it.
     */
    private final AppDatabase database;

    // Data observed from the database
    private LiveData<List<Amount>> chemistList;
    private LiveData<List<OrderLink>> creditList;
    private LiveData<RouteStop> stockDetail;
    /**
     * The source currently attached to chemistAddresses; null until loadAddresses first runs.
     */
    private LiveData<List<ChemistAddress>> addressSource;

    public ChemistViewModel(Application app) {
        super(app);
        chemistId = new MutableLiveData<>();
        chemistData = new MediatorLiveData<>();
        fullName = new ObservableField<>();
        address = new ObservableField<>();
        email = new ObservableField<>();
        phone = new ObservableField<>();
        mobile = new ObservableField<>();
        code = new ObservableField<>();
        zone = new ObservableField<>();
        marketList = new MutableLiveData<>();
        subSegmentList = new MediatorLiveData<>();
        contactName = new ObservableField<>();
        district = new ObservableField<>();
        territory = new ObservableField<>();
        city = new ObservableField<>();
        productLineList = new MutableLiveData<>();
        customerList = new MediatorLiveData<>();
        chemistDetail = new MutableLiveData<>();
        chemistAddresses = new MediatorLiveData<>();
        chemistAddress = new MutableLiveData<>();
        chemistCredit = new MutableLiveData<>();
        segmentList = new MutableLiveData<>();
        subSegmentOptions = new MutableLiveData<>();
        districtList = new MediatorLiveData<>();
        chemistLocation = new MutableLiveData<>();
        selectedIndex = 0;
        multipleProductLines = new MutableLiveData<>();
        // Initialize
        Context context = app.getApplicationContext();
        // Flags are loaded before the repository lookups because marketLevel must already be set
        // when stockDetail is queried.
        loadSegmentFlags(context);
        loadChemistFlags(context);
        userProductLines = UserPrefs.getUser(context).getUserProductLineList();
        int count = CollectionUtils.count(userProductLines);
        // Two or more product lines post true; one or none post false.
        multipleProductLines.postValue(count > 1);
        // The cast requires the Application to be a DalveNoApplication; any other type makes the
        // constructor throw ClassCastException.
        database = ((DalveNoApplication) app).getDatabase();
        chemistList = TorbeViaRepository.getInstance(database).getAll();
        creditList = ChemistTypeRepository.getInstance(database).observeAll();
        // Uses the marketLevel setting as the lookup id, so this line depends on loadChemistFlags
        // having run first.
        stockDetail = MarketLevelRepository.getInstance(database).findById(marketLevel);
    }

    /**
     * Each setting is read once; later changes in settings do not reach an existing instance.
     */
    private void loadChemistFlags(Context context) {
        chemistCodeAuto = SettingsHelper.getBooleanSetting(context, SettingKey.AUTO_GENERATE_CHEMIST_CODE);
        chemistTypeRequired = SettingsHelper.getBooleanSetting(context, SettingKey.CHEMIST_TYPE_IS_REQUIRED);
        showCreditLimit = SettingsHelper.getBooleanSetting(context, SettingKey.SHOW_CUSTOMER_CREDIT_LIMIT);
        creditLimitRequired = SettingsHelper.getBooleanSetting(context, SettingKey.CREDIT_LIMIT_REQUIRED_FOR_CUSTOMER);
        chemistImageRequired = SettingsHelper.getBooleanSetting(context, SettingKey.CHEMIST_IMAGE_REQUIRED);
        marketLevel = SettingsHelper.getIntSetting(context, SettingKey.CHEMIST_MARKET_LEVEL);
        districtIgnored = SettingsHelper.getBooleanSetting(context, SettingKey.DISTRICT_DIVISION_ETC_WILL_BE_IGNORED_FOR_CHEMIST);
    }

    private void loadSegmentFlags(Context context) {
        // Read once, like the settings flags; both segment flags keep the values they had at
        // construction.
        segmentEnabled = FeatureAccess.isEnabled(context, Permission.VIEW_SEGMENT);
        subSegmentEnabled = FeatureAccess.isEnabled(context, Permission.VIEW_SUB_SEGMENT);
    }

    public LiveData<OrderLink> getChemistCredit() {
        return chemistCredit;
    }

    public LiveData<ChemistAddress> getChemistAddress() {
        return chemistAddress;
    }

    public LiveData<List<ShipmentRecord>> getMarketList() {
        return marketList;
    }

    public LiveData<List<CompetitorItem>> getProductLineList() {
        return productLineList;
    }

    public LiveData<Amount> getChemistDetail() {
        return chemistDetail;
    }

    public LiveData<List<AddressRecord>> getSubSegmentOptions() {
        return subSegmentOptions;
    }

    public List<UserProductLineDTO> getUserProductLines() {
        return userProductLines;
    }

    public ObservableField<String> getTerritory() {
        return territory;
    }

    public ObservableField<String> getCity() {
        return city;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getMarketLevel() {
        return marketLevel;
    }

    public LiveData<Boolean> getMultipleProductLines() {
        return multipleProductLines;
    }

    public boolean isAllowEdit() {
        return allowEdit;
    }

    /**
     * Returns true when there is nothing to check, when any entry is null, or when any quantity is
     * under marketLevel. Only a non-empty list where every quantity reaches the level returns
     * false. Example with marketLevel 3: quantities 5 then 2 return true at the second item, while
     * 5 then 3 return false.
     */
    public boolean isBelowMarketLevel(List<ShipmentRecord> records) {
        if (records == null || records.isEmpty()) {
            return true;
        }
        for (ShipmentRecord item : records) {
            if (item == null) {
                return true;
            }
            Integer quantity = item.getQuantity();
            // Strictly less-than, so a quantity equal to marketLevel counts as meeting the level.
            if (quantity < marketLevel) {
                return true;
            }
        }
        return false;
    }

    public boolean isChemistCodeAuto() {
        return chemistCodeAuto;
    }

    public boolean isChemistImageRequired() {
        return chemistImageRequired;
    }

    public boolean isChemistTypeRequired() {
        return chemistTypeRequired;
    }

    public boolean isCreditLimitRequired() {
        return creditLimitRequired;
    }

    public boolean isDistrictIgnored() {
        return districtIgnored;
    }

    public boolean isShowCreditLimit() {
        return showCreditLimit;
    }

    public boolean isSegmentEnabled() {
        return segmentEnabled;
    }

    public boolean isSubSegmentEnabled() {
        return subSegmentEnabled;
    }

    public LiveData<Long> getChemistId() {
        return chemistId;
    }

    public LiveData<ListingRecord> getChemistData() {
        return chemistData;
    }

    public LiveData<List<InvoiceRecord>> getSubSegmentList() {
        return subSegmentList;
    }

    public LiveData<List<PhotoRecord>> getCustomerList() {
        return customerList;
    }

    public LiveData<List<Amount>> getChemistList() {
        return chemistList;
    }

    public LiveData<List<OrderLink>> getCreditList() {
        return creditList;
    }

    public LiveData<List<AttachmentItem>> getSegmentList() {
        return segmentList;
    }

    public LiveData<List<ChemistAddress>> getChemistAddresses() {
        return chemistAddresses;
    }

    public LiveData<List<InventoryRecord>> getDistrictList() {
        return districtList;
    }

    public LiveData<RouteStop> getStockDetail() {
        return stockDetail;
    }

    public LiveData<ChamberType> getChemistLocation() {
        return chemistLocation;
    }

    public ObservableField<String> getAddress() {
        return address;
    }

    public ObservableField<String> getCode() {
        return code;
    }

    public ObservableField<String> getContactName() {
        return contactName;
    }

    public ObservableField<String> getDistrict() {
        return district;
    }

    public ObservableField<String> getEmail() {
        return email;
    }

    public ObservableField<String> getFullName() {
        return fullName;
    }

    public ObservableField<String> getMobile() {
        return mobile;
    }

    public ObservableField<String> getPhone() {
        return phone;
    }

    public ObservableField<String> getZone() {
        return zone;
    }

    public void ignoreLatitude(Double latitude) {
    }

    public void ignoreLongitude(Double longitude) {
    }

    /**
     * A null chemist queries with a null id. Every call replaces the earlier source of
     * chemistAddresses with a new one.
     */
    public void loadAddresses(Amount chemist) {
        Long chemistId = chemist != null ? chemist.getRowId() : null;
        DistributionRouteRepository addrRepo = DistributionRouteRepository.getInstance(database);
        LiveData<List<ChemistAddress>> addrSrc = addrRepo.getRoutesById(chemistId);
        // Detaching the previous source first stops addresses of an earlier chemist from arriving
        // after the new ones.
        if (addressSource != null) {
            chemistAddresses.removeSource(addressSource);
        }
        addressSource = addrSrc;
        // Each emission is re-posted, so observers of chemistAddresses see it after a main-thread
        // hop.
        chemistAddresses.addSource(addrSrc, chemistAddresses::postValue);
    }

    /**
     * Attaches four database sources for the id. Each one forwards its emissions into its own
     * mediator: the record itself, the sub-segment list, the list of rows with this id as parent,
     * and the district list. Unlike loadAddresses, this method removes no earlier source.
     */
    public void loadChemistDetails(Long id) {
        ChemistRepository chemistRepo = ChemistRepository.getInstance(database);
        LiveData<ListingRecord> chemistSrc = chemistRepo.getById(id);
        chemistData.addSource(chemistSrc, chemistData::postValue);
        ChemistRepository3 submarketRepo = ChemistRepository3.getInstance(database);
        LiveData<List<InvoiceRecord>> submarketSrc = submarketRepo.findBySegment(id);
        subSegmentList.addSource(submarketSrc, subSegmentList::postValue);
        ChemistRepository4 custRepo = ChemistRepository4.getInstance(database);
        LiveData<List<PhotoRecord>> custSrc = custRepo.getChemistsByParent(id);
        customerList.addSource(custSrc, customerList::postValue);
        ChemistRepository2 districtRepo = ChemistRepository2.getInstance(database);
        LiveData<List<InventoryRecord>> distrctSrc = districtRepo.observeById(id);
        districtList.addSource(distrctSrc, districtList::postValue);
    }

    public void setSegmentList(List<AttachmentItem> value) {
        // postValue, so this may be called from any thread.
        segmentList.postValue(value);
    }

    public void setAllowEdit(boolean allowEdit) {
        this.allowEdit = allowEdit;
    }

    public void setChemistCredit(OrderLink value) {
        // Uses setValue, unlike most setters here: observers are notified at once, but the call
        // must be made on the main thread. That includes calls reached through populateFields.
        chemistCredit.setValue(value);
    }

    public void setChemistAddress(ChemistAddress value) {
        // postValue; the stub built in populateFields reaches observers on a later main-thread
        // pass.
        chemistAddress.postValue(value);
    }

    public void setChemistDetail(Amount value) {
        chemistDetail.postValue(value);
    }

    public void setChemistId(Long value) {
        // setValue, so this must be called on the main thread; observers see the new id
        // synchronously.
        chemistId.setValue(value);
    }

    public void setChemistLocation(ChamberType value) {
        // Posted, so the location holder built in populateFields arrives after the text fields are
        // already set.
        chemistLocation.postValue(value);
    }

    public void setMarketList(List<ShipmentRecord> value) {
        // setValue, so callers, including updateMarketsFromSubSegments, must be on the main
        // thread.
        marketList.setValue(value);
    }

    public void setProductLineList(List<CompetitorItem> value) {
        productLineList.postValue(value);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setSubSegmentOptions(List<AddressRecord> value) {
        // postValue, so updateSubSegmentOptions may run on any thread.
        subSegmentOptions.postValue(value);
    }

    /**
     * Copies a record into the form fields, turning every null text into an empty string so
     * bindings never receive null. It then posts selections only for links that carry an id. A
     * null record leaves every field unchanged.
     */
    public void populateFields(ListingRecord value) {
        if (value == null) {
            return;
        }
        String fullName = CollectionUtils.nullToEmpty(value.getName());
        getFullName().set(fullName);

        String address = CollectionUtils.nullToEmpty(value.getCode());
        getAddress().set(address);

        String email = CollectionUtils.nullToEmpty(value.getAddress());
        getEmail().set(email);

        String phone = CollectionUtils.nullToEmpty(value.getPhone());
        getPhone().set(phone);

        String mobile = CollectionUtils.nullToEmpty(value.getMobile());
        getMobile().set(mobile);

        String code = CollectionUtils.nullToEmpty(value.getOwnerName());
        getCode().set(code);

        // intValue drops any fractional part of the limit. For a null limit, null goes to asString
        // and nullToEmpty covers a null result, so the field is left empty.
        Integer creditLimit = value.getCreditLimit() == null ? null : value.getCreditLimit().intValue();
        String zone = CollectionUtils.nullToEmpty(CollectionUtils.asString(creditLimit));
        getZone().set(zone);

        String contactName = CollectionUtils.nullToEmpty(value.getDivision());
        getContactName().set(contactName);

        String district = CollectionUtils.nullToEmpty(value.getDistrict());
        getDistrict().set(district);

        String territory = CollectionUtils.nullToEmpty(value.getThana());
        getTerritory().set(territory);

        String city = CollectionUtils.nullToEmpty(value.getUnion());
        getCity().set(city);

        // Chemist details
        Long torbeViaId = value.getTorbeViaId();
        // Only the row id is filled in, so the posted selection is a stub Amount rather than a
        // full row.
        if (torbeViaId != null) {
            Amount data = new Amount();
            data.setRowId(torbeViaId);
            setChemistDetail(data);
        }

        // Chemist-address details
        Long distributionRouteId = value.getDistributionRouteId();
        // Id and name are copied into a new ChemistAddress; without an id, the current selection
        // is left untouched.
        if (distributionRouteId != null) {
            ChemistAddress data = new ChemistAddress();
            data.setId(distributionRouteId);
            String distributionRouteName = value.getDistributionRouteName();
            data.setName(distributionRouteName);
            setChemistAddress(data);
        }

        // Chemist credit
        Long chemistTypeId = value.getChemistTypeId();
        // Same pattern for the type link: without an id, chemistCredit keeps its previous value.
        if (chemistTypeId != null) {
            OrderLink data = new OrderLink();
            data.setId(chemistTypeId);
            String chemistTypeName = value.getChemistTypeName();
            data.setName(chemistTypeName);
            setChemistCredit(data);
        }

        // Chemist-location data
        ChamberType location = new ChamberType();
        String image = value.getImage();
        location.setDescription(image);
        setChemistLocation(location);

        // Chemist latitude
        Double latitude = value.getLatitude();
        ignoreLatitude(latitude);
        // Chemist longitude
        Double longitude = value.getLongitude();
        ignoreLongitude(longitude);
    }

    public void updateMarketsFromSubSegments(List<InvoiceRecord> dataIn) {
        // The mapped list is published with setValue through setMarketList, so this method is
        // main-thread only.
        List<ShipmentRecord> dataOut = ChemistMarketMapper.toMarketList(dataIn);
        setMarketList(dataOut);
    }

    public void updateProductLines(List<PhotoRecord> dataIn) {
        // The mapped items are posted, so this method can be called from any thread.
        List<CompetitorItem> dataOut = ChemistProductLineMapper.toItemList(dataIn);
        setProductLineList(dataOut);
    }

    public void updateSubSegmentOptions(List<InventoryRecord> dataIn) {
        // Uses the same mapper as SegmentViewModel.updateSubSegments, so both classes produce
        // matching entries for the same rows.
        List<AddressRecord> dataOut = ChemistSubSegmentMapper.toSubSegmentEntityList(dataIn);
        setSubSegmentOptions(dataOut);
    }
}
