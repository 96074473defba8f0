/*
 * Holds the state of a prescription entry screen. That state covers the chosen doctor, chamber,
 * institute, department, chamber type, market and prescription type, the product, competitor,
 * designation and speciality lists, a multi-Rx map, location and image path. Permission and
 * setting flags are read once in the constructor. Most selection setters post to their LiveData
 * and mirror the value into the SavedStateHandle under a fixed key, and loadSelectedValues reads
 * those keys back when the ViewModel is rebuilt. The pick-lists come from repository LiveData, and
 * the dependent chamber, market, product and competitor lists are fed into MediatorLiveData by
 * addSource when the matching load or search method runs. setStep drives the canProceed and
 * submitEnabled flags.
 */
package app.prescription.filter;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;

import app.distribution.ChamberItem;
import app.distribution.CatalogRecord;
import app.distribution.CustomerProfile;
import app.distribution.Doctor;
import app.distribution.NoteRecord;
import app.distribution.OrderRecord;
import app.distribution.ReviewRecord;
import app.distribution.RouteHeader;

import app.mapper.AttributeMapper;
import app.mapper.InstituteMarketMapper;
import app.mapper.ProductMapper;

import app.model.Reference;
import app.model.SaleRecord;

import app.repository.CompetitorProductRepository;
import app.repository.DoctorDesignationRepository;
import app.repository.DoctorRepository;
import app.repository.DoctorRepository2;
import app.repository.DoctorRepository3;
import app.repository.InstituteDepartmentRepository;
import app.repository.InstituteRepository;
import app.repository.InstituteSyncRepository;
import app.repository.PrescriptionTypeRepository;
import app.repository.ProductRepository;
import app.repository.SpecialityRepository;

import app.util.FeatureAccess;
import app.util.SettingsHelper;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;

import app.util2.CollectionUtils;

import app.enums.Department;
import enums.Permission;
import constant.SettingKey;

import app.model3.CompetitorItem;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrescriptionViewModel extends androidx.lifecycle.AndroidViewModel {

    // permissions
    private boolean viewInstituteDepartment;

    private boolean updateDesignation;
    private boolean updateDesignationFromRx;
    private boolean submitMultipleRx;

    // settings
    private boolean imageRequired;
    private boolean productRequired;
    private boolean competitorProductRequired;
    private boolean galleryImageNotAcceptable;
    private boolean deleteGalleryImageAfterSubmit;
    private boolean prescriptionTypeRequired;

    private boolean doctorRequired;
    private boolean instituteRequired;
    private boolean chamberRequired;
    private boolean doctorOrInstituteRequired;
    private boolean chamberOrInstituteRequired;
    private boolean instituteDepartmentRequired;
    private boolean capturedFromRequired;

    /**
     * These two ids live only in memory. Unlike the selections below, their setters do not write
     * them to savedState, so they are not restored by loadSelectedValues.
     */
    private Long doctorId;
    private Long selectedInstituteId;

    private androidx.lifecycle.MutableLiveData<Calendar> calendarLiveData;

    private AppDatabase database;

    /**
     * setSelectedChamberId fills this from DoctorRepository3. Its ownerId is what loadChamberList
     * and loadMarketList key their queries on.
     */
    private androidx.lifecycle.MediatorLiveData<Doctor> selectedCustomerData;

    /**
     * loadChamberList feeds this list through addSource, and posts null to it when no customer
     * owner is set.
     */
    private androidx.lifecycle.MediatorLiveData<List<CatalogRecord>> chamberListData;
    private LiveData<List<OrderRecord>> instituteListData;
    private androidx.lifecycle.MutableLiveData<CatalogRecord> chamberLiveData;
    private androidx.lifecycle.MutableLiveData<OrderRecord> instituteLiveData;
    private final LiveData<List<NoteRecord>> departmentListData;
    private final androidx.lifecycle.MutableLiveData<NoteRecord> departmentLiveData;

    private final androidx.lifecycle.MutableLiveData<Department> chamberTypeLiveData;
    private final androidx.lifecycle.MutableLiveData<List<Department>> chamberTypes;

    /**
     * loadMarketList fills this from the doctor's attributes or, failing that, from the institute.
     * It holds null when neither is chosen.
     */
    private androidx.lifecycle.MediatorLiveData<List<Reference>> marketListData;
    private androidx.lifecycle.MutableLiveData<Reference> marketLiveData;

    private Double latitude;
    private Double longitude;

    private LiveData<List<RouteHeader>> prescriptionTypeListData;
    private PrescriptionTypeRepository prescriptionTypeRepository;
    private androidx.lifecycle.MutableLiveData<RouteHeader> prescriptionTypeLiveData;

    private androidx.lifecycle.MutableLiveData<String> searchLiveData;
    /**
     * This plain string is kept apart from searchLiveData. setSearchText changes it without
     * notifying anyone, while setSearch posts to observers.
     */
    private String query;
    private LiveData<List<CustomerProfile>> productListData;
    private androidx.lifecycle.MediatorLiveData<List<SaleRecord>> productListLiveData;
    private final androidx.lifecycle.MutableLiveData<List<CompetitorItem>> doctorDesignationListLiveData;
    /**
     * The keys are serial numbers. putMultipleRxProduct uses 1 when it is given no serial.
     */
    private androidx.lifecycle.MutableLiveData<Map<Integer, List<SaleRecord>>> multipleRxMapLiveData;

    private LiveData<List<CustomerProfile>> multipleRxListData;

    private androidx.lifecycle.MediatorLiveData<List<SaleRecord>> competitorProductLiveData;

    private final LiveData<List<ChamberItem>> productListFilterData;

    private LiveData<List<ReviewRecord>> specialityListData;
    private androidx.lifecycle.MutableLiveData<List<CompetitorItem>> specialityLiveData;

    private String token;
    private Long prescriptionId;
    /**
     * This stays null until the first setStep, because only updateValidation assigns it.
     */
    private Boolean submitEnabled;
    private boolean gallerySelected;

    /**
     * updateValidation treats steps 0 to 3 as valid. Any other value turns both submit flags
     * false.
     */
    private int step = 0;

    /**
     * This holds no value until setStep runs. It is posted through setSubmitAllowed.
     */
    private final androidx.lifecycle.MutableLiveData<Boolean> canProceed;

    /**
     * Every object stored through this handle must be of a type SavedStateHandle can save, such as
     * Parcelable or Serializable, or saving the state will fail.
     */
    private final SavedStateHandle savedState;

    private final LiveData<Boolean> submitAllowedLiveData;

    public PrescriptionViewModel(Application application, SavedStateHandle savedState) {
        super(application);
        this.savedState = savedState;
        // The cast requires the app's Application class to be DalveNoApplication, otherwise
        // construction throws ClassCastException.
        database = ((DalveNoApplication) application).getDatabase();
        token = CollectionUtils.getSavedToken(application.getApplicationContext());

        canProceed = new androidx.lifecycle.MutableLiveData<>();
        this.doctorDesignationListLiveData = new androidx.lifecycle.MutableLiveData<>();

        // The flags are read once here. A permission or setting that changes later is not seen by
        // this instance.
        loadPermissions(application.getApplicationContext());
        loadFeatureSettings(application.getApplicationContext());

        calendarLiveData = new androidx.lifecycle.MutableLiveData<>();
        // setCalendar posts, so getValue on calendarLiveData can still be null right after
        // construction until the main thread dispatches the value.
        setCalendar(Calendar.getInstance());

        selectedCustomerData = new androidx.lifecycle.MediatorLiveData<>();

        chamberListData = new androidx.lifecycle.MediatorLiveData<>();
        chamberLiveData = new androidx.lifecycle.MutableLiveData<>();

        instituteListData = InstituteSyncRepository.getInstance(database).getInstitutes();
        instituteLiveData = new androidx.lifecycle.MutableLiveData<>();

        departmentListData = InstituteDepartmentRepository.getInstance(database).observeAll();
        departmentLiveData = new androidx.lifecycle.MutableLiveData<NoteRecord>();

        chamberTypeLiveData = new androidx.lifecycle.MutableLiveData<>();
        chamberTypes = new androidx.lifecycle.MutableLiveData<>();
        // The chamber type choices are the fixed set from Department.getAll(), set once here.
        setChamberTypeList(Department.getAll());

        marketListData = new androidx.lifecycle.MediatorLiveData<>();
        // At this point neither selectedCustomerData nor instituteLiveData holds a value, so this
        // call takes the final branch and posts null. It still has to come after both are created
        // above, because it reads them.
        loadMarketList();
        marketLiveData = new androidx.lifecycle.MutableLiveData<>();

        prescriptionTypeRepository = PrescriptionTypeRepository.getInstance(database);
        prescriptionTypeListData = prescriptionTypeRepository.observeAll();
        prescriptionTypeLiveData = new androidx.lifecycle.MutableLiveData<>();

        searchLiveData = new androidx.lifecycle.MutableLiveData<>();

        productListData = ProductRepository.getInstance(database).findActive();
        productListLiveData = new androidx.lifecycle.MediatorLiveData<>();

        multipleRxListData = CompetitorProductRepository.getInstance(database).getCompetitorProductViews();
        multipleRxMapLiveData = new androidx.lifecycle.MutableLiveData<>();

        competitorProductLiveData = new androidx.lifecycle.MediatorLiveData<>();

        productListFilterData = DoctorDesignationRepository.getInstance(database).getAll();

        specialityListData = SpecialityRepository.getInstance(database).getSpecialities();
        specialityLiveData = new androidx.lifecycle.MutableLiveData<>();

        // The result is recomputed on each chamberLiveData change. It is true only when the
        // chamber is non-null and its parentId is non-null.
        submitAllowedLiveData =
                Transformations.map(
                        chamberLiveData,
                        PrescriptionViewModel::hasSelectedChamber
                );

        // This must run last. The setters it calls touch almost every LiveData created above, and
        // each writes the restored value back into savedState.
        loadSelectedValues(savedState);
    }

    /**
     * Both flags get the same result. Steps 0, 1, 2 and 3 give true, and anything else, for
     * example step 4, gives false for canProceed and submitEnabled alike.
     */
    private void updateValidation() {
        setSubmitAllowed(
                step == 1
                        || step == 2
                        || step == 3
                        || step == 0);
        setCanSubmit(step == 1
                || step == 2
                || step == 3
                || step == 0);
    }

    /**
     * savedState.get returns null for an absent key, so on a fresh screen each setter takes its
     * null branch and only removes the key. The keys read here must match the ones the setters
     * write. The image path is not restored here, because getSelectedImagePathLiveData reads it
     * straight from savedState.
     */
    private void loadSelectedValues(androidx.lifecycle.SavedStateHandle savedState) {

        setSelectedPrescriptionType(savedState.get("selected_prescription_type"));
        setCompetitorProductList(savedState.get("selected_competitor_product_list"));
        setProductList(savedState.get("selected_product_list"));

        setSelectedInstitute(savedState.get("selected_institute"));
        setSelectedChamber(savedState.get("selected_chamber"));
        setSelectedInstituteDepartment(savedState.get("selected_institute_department"));
        setSelectedChamberType(savedState.get("selected_institute_chamber_type"));
        setSelectedMarket(savedState.get("selected_market"));

        setDoctorDesignationList(savedState.get("selected_doctor_designation_list"));
        setSpecialityList(savedState.get("selected_speciality_list"));
        setMultipleRxProducts(savedState.get("selected_multiple_rx_product"));

        setLatitude(savedState.get("latitude"));
        setLongitude(savedState.get("longitude"));
    }

    /**
     * This posts rather than sets, so the list reaches chamberTypes asynchronously even though it
     * is called from the constructor.
     */
    private void setChamberTypeList(List<Department> chamberTypes) {
        this.chamberTypes.postValue(chamberTypes);
    }

    /**
     * Each flag is one boolean setting read through SettingsHelper. The is...Required getters
     * return these values unchanged.
     */
    private void loadFeatureSettings(final Context context) {
        imageRequired = SettingsHelper.getBooleanSetting(context, SettingKey.IMAGE_IS_REQUIRED_FOR_PRESCRIPTION_SUBMISSION);
        productRequired = SettingsHelper.getBooleanSetting(context, SettingKey.PRODUCT_IS_REQUIRED_FOR_PRESCRIPTION_SUBMISSION);
        competitorProductRequired = SettingsHelper.getBooleanSetting(context, SettingKey.COMPETITOR_PRODUCT_IS_REQUIRED_FOR_PRESCRIPTION_SUBMISSION);
        galleryImageNotAcceptable = SettingsHelper.getBooleanSetting(context, SettingKey.IMAGE_FROM_GALLERY_IS_NOT_ACCEPTABLE_FOR_PRESCRIPTION);
        deleteGalleryImageAfterSubmit = SettingsHelper.getBooleanSetting(context, SettingKey.DELETE_IMAGE_SELECTED_FROM_GALLERY_AFTER_PRESCRIPTION_SUBMISSION);
        prescriptionTypeRequired = SettingsHelper.getBooleanSetting(context, SettingKey.PRESCRIPTION_TYPE_MANDATORY);

        doctorRequired = SettingsHelper.getBooleanSetting(context, SettingKey.PRESCRIPTION_DOCTOR_REQUIRED);
        instituteRequired = SettingsHelper.getBooleanSetting(context, SettingKey.PRESCRIPTION_INSTITUTE_REQUIRED);
        chamberRequired = SettingsHelper.getBooleanSetting(context, SettingKey.PRESCRIPTION_CHAMBER_REQUIRED);

        doctorOrInstituteRequired = SettingsHelper.getBooleanSetting(context, SettingKey.PRESCRIPTION_DOCTOR_OR_INSTITUTE_REQUIRED);
        chamberOrInstituteRequired = SettingsHelper.getBooleanSetting(context, SettingKey.PRESCRIPTION_CHAMBER_OR_INSTITUTE_REQUIRED);

        instituteDepartmentRequired = SettingsHelper.getBooleanSetting(context, SettingKey.PRESCRIPTION_INSTITUTE_DEPARTMENT_REQUIRED);
        capturedFromRequired = SettingsHelper.getBooleanSetting(context, SettingKey.PRESCRIPTION_CAPTURED_FROM_REQUIRED);
    }

    private void loadPermissions(final Context context) {
        submitMultipleRx = FeatureAccess.isEnabled(context, Permission.SUBMIT_MULTIPLE_RX);
        viewInstituteDepartment = FeatureAccess.isEnabled(context, Permission.VIEW_INSTITUTE_DEPARTMENT);
        updateDesignationFromRx = FeatureAccess.isEnabled(context, Permission.UPDATE_DOCTOR_DESIGNATION_FROM_RX);
        updateDesignation = FeatureAccess.isEnabled(context, Permission.UPDATE_DOCTOR_DESIGNATION_FROM_RX);
    }

    /**
     * This returns a boxed Boolean so it can serve as a Transformations.map function. The result
     * is true only for a non-null Doctor whose ownerId is set.
     */
    private static Boolean hasSelectedInstitute(Doctor customer) {
        return customer != null && customer.getOwnerId() != null;
    }

    /**
     * This is true only for a non-null OrderRecord with a non-null id. isInstituteSelected uses
     * it.
     */
    private static Boolean hasSelectedDoctor(OrderRecord institute) {
        return institute != null && institute.getId() != null;
    }

    /**
     * This is true only for a non-null chamber with a parentId. It backs submitAllowedLiveData.
     */
    private static Boolean hasSelectedChamber(CatalogRecord chamber) {
        return chamber != null && chamber.getParentId() != null;
    }

    /**
     * searchInstitutes uses this as its source observer. The raw query result goes through
     * ProductMapper.toProductWrapperList before it is posted.
     */
    private void setCompetitorProducts(List list) {

        this.competitorProductLiveData.postValue(ProductMapper.toProductWrapperList(list));
    }

    /**
     * searchProducts uses this as its source observer, with the same mapping through
     * ProductMapper.toProductWrapperList.
     */
    private void setProducts(List list) {

        this.productListLiveData.postValue(ProductMapper.toProductWrapperList(list));
    }

    /**
     * Each call builds a new mapped LiveData. Observers should keep and observe one returned
     * instance rather than calling this again.
     */
    public LiveData<Boolean> getSelectedCustomer() {
        return Transformations.map(selectedCustomerData, PrescriptionViewModel::hasSelectedInstitute);
    }

    /**
     * This reads selectedCustomerData.getValue(). A customer posted a moment ago may not be
     * visible yet, while one delivered by the mediator's setValue is. With no customer or no
     * ownerId it posts null. Otherwise it adds the repository's chamber query as a new source.
     * Sources added by earlier calls are not removed here.
     */
    public void loadChamberList() {
        if (
                selectedCustomerData.getValue() == null
                        || selectedCustomerData.getValue().getOwnerId() == null
        ) {
            chamberListData.postValue(null);
        } else {

            DoctorRepository2 repository = DoctorRepository2.getInstance(database);
            this.chamberListData.addSource(
                    repository.getDoctors(selectedCustomerData.getValue().getOwnerId()),
                    chamberListData::setValue
            );
        }
    }

    /**
     * Each call returns a new mapped LiveData. It tracks setSearch, not setSearchText.
     */
    public LiveData<Boolean> isSearchTextNonEmpty() {
        return Transformations.map(searchLiveData, CollectionUtils::isNotEmpty);
    }

    /**
     * The doctor takes priority over the institute. When both are set, markets come from the
     * doctor through AttributeMapper.toMarketRefs. With only an institute id they come from
     * InstituteMarketMapper.toMarketList, and with neither the list becomes null. Sources from
     * earlier calls stay attached.
     */
    public void loadMarketList() {
        LiveData<List<Reference>> liveData = null;
        if (
                selectedCustomerData.getValue() != null
                        && selectedCustomerData.getValue().getOwnerId() != null
        ) {
            DoctorRepository repository = DoctorRepository.getInstance(database);
            liveData = Transformations.map(
                    repository.observeFirst(selectedCustomerData.getValue().getOwnerId()),
                    AttributeMapper::toMarketRefs
            );

            marketListData.addSource(liveData, marketListData::setValue);
        } else if (
                instituteLiveData.getValue() != null
                        && instituteLiveData.getValue().getId() != null
        ) {
            InstituteRepository repository = InstituteRepository.getInstance(database);
            liveData = Transformations.map(
                    repository.getInstitute(instituteLiveData.getValue().getId()),
                    InstituteMarketMapper::toMarketList
            );
            marketListData.addSource(liveData, marketListData::setValue);
        } else {
            marketListData.postValue(null);
        }
    }

    /**
     * Each call creates a new mapped LiveData. The result is true when the selected institute is
     * non-null and has an id.
     */
    public LiveData<Boolean> isInstituteSelected() {
        return Transformations.map(
                instituteLiveData,
                PrescriptionViewModel::hasSelectedDoctor
        );
    }

    public Double getLatitude() {
        return latitude;
    }

    /**
     * Only a null doctor clears anything. Passing a non-null doctor leaves both lists and their
     * saved keys untouched.
     */
    public void clearDoctorAndDesignation(Doctor doctor) {
        if (doctor == null) {
            setDoctorDesignationList(null);
            setSpecialityList(null);
        }
    }

    public Double getLongitude() {
        return longitude;
    }

    public LiveData<List<Reference>> getMarketList() {
        return marketListData;
    }

    public void setCalendar(Calendar calendar) {
        this.calendarLiveData.postValue(calendar);
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * For example, a map with keys 1 and 2 gives 2, and both a null map and an empty map give 0.
     * The count reads getValue, so a map still pending from postValue is not counted.
     */
    public int getMultipleRxCount() {
        Map<Integer, List<SaleRecord>> multipleRxMap = multipleRxMapLiveData.getValue();

        return multipleRxMap == null || multipleRxMap.isEmpty() ? 0 : multipleRxMap.size();
    }

    public void setCanSubmit(Boolean flag) {

        this.submitEnabled = flag;
    }

    /**
     * This returns null when part is null, when there is no map, or when the map has no entry for
     * part.
     */
    public List<SaleRecord> getMultipleRxProduct(Integer part) {
        Map<Integer, List<SaleRecord>> rx = this.multipleRxMapLiveData.getValue();

        return part == null || rx == null
                ? null
                : rx.get(part);
    }

    /**
     * The id is looked up through DoctorRepository3, and the result feeds selectedCustomerData. A
     * null id clears it instead.
     */
    public void setSelectedChamberId(Long id) {

        // The null branch posts, so selectedCustomerData.getValue() can still return the previous
        // doctor until the main thread dispatches the change. A loadChamberList or loadMarketList
        // call made right after would still see that doctor.
        if (id == null) {
            this.selectedCustomerData.postValue(null);
        } else {
            DoctorRepository3 repository = DoctorRepository3.getInstance(database);
            this.selectedCustomerData.addSource(repository.findById(id), this.selectedCustomerData::setValue);
        }
    }

    public LiveData<List<RouteHeader>> getPrescriptionTypeList() {
        return this.prescriptionTypeListData;
    }

    public LiveData<List<CustomerProfile>> getProductList() {
        return productListData;
    }

    public void setSelectedInstituteId(Long selectedInstituteId) {
        this.selectedInstituteId = selectedInstituteId;
    }

    public LiveData<Map<Integer, List<SaleRecord>>> getMultipleRxMap() {
        return multipleRxMapLiveData;
    }

    /**
     * This only updates searchLiveData for its observers. It does not start a product or
     * competitor search.
     */
    public void setSearch(String search) {

        this.searchLiveData.postValue(search);
    }

    public SavedStateHandle getSavedState() {
        return savedState;
    }

    public void setPrescriptionId(Long prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public LiveData<CatalogRecord> getChamberLiveData() {
        return chamberLiveData;
    }

    /**
     * The path is kept only in savedState, not in a field. getSelectedImagePathLiveData reads it
     * from the same key.
     */
    public void setSelectedImagePath(final String path) {

        if (path != null) {
            this.savedState.set(
                    "selected_image_path",
                    path
            );
        } else {
            this.savedState.remove("selected_image_path");
        }
    }

    public LiveData<List<SaleRecord>> getCompetitorProductLiveData() {
        return competitorProductLiveData;
    }

    public LiveData<List<CompetitorItem>> getDoctorDesignationList() {
        return doctorDesignationListLiveData;
    }

    public void setGalleryImageSelected(boolean flag) {
        this.gallerySelected = flag;
    }

    public LiveData<OrderRecord> getInstituteLiveData() {
        return instituteLiveData;
    }

    /**
     * The field and the saved key change together, so getLatitude and the value restored later
     * agree. A null value removes the key.
     */
    public void setLatitude(Double latitude) {
        this.latitude = latitude;

        if (latitude != null) {
            this.savedState.set(
                    "latitude",
                    latitude
            );
        } else {
            this.savedState.remove("latitude");
        }
    }

    public LiveData<Department> getChamberTypeLiveData() {
        return chamberTypeLiveData;
    }

    /**
     * This mirrors setLatitude for the longitude key.
     */
    public void setLongitude(Double longitude) {
        this.longitude = longitude;

        if (longitude != null) {
            this.savedState.set(
                    "longitude",
                    longitude
            );
        } else {
            this.savedState.remove("longitude");
        }
    }

    public LiveData<NoteRecord> getDepartmentLiveData() {
        return departmentLiveData;
    }

    /**
     * The map is posted, and then stored or removed under its saved key. Because of the post,
     * getValue on the map keeps returning the old map until the main thread dispatches the new
     * one.
     */
    public void setMultipleRxProducts(Map<Integer, List<SaleRecord>> rx) {
        this.multipleRxMapLiveData.postValue(rx);

        if (rx != null) {
            this.savedState.set(
                    "selected_multiple_rx_product",
                    rx
            );
        } else {
            this.savedState.remove("selected_multiple_rx_product");
        }
    }

    public LiveData<RouteHeader> getPrescriptionTypeLiveData() {
        return prescriptionTypeLiveData;
    }

    /**
     * Trace on an empty holder: put(null, A) gives {1=A}, then put(2, B) gives {1=A, 2=B}, then
     * put(1, C) replaces A to give {1=C, 2=B}. The map read from getValue is changed in place
     * before it is posted again, and a value still pending from postValue is not seen.
     */
    public void putMultipleRxProduct(Integer serialNumber, List<SaleRecord> list) {

        Map<Integer, List<SaleRecord>> map = multipleRxMapLiveData.getValue();

        if (serialNumber == null) {
            serialNumber = 1;
        }
        if (map == null) {
            map = new HashMap<>();
        }

        map.put(serialNumber, list);

        setMultipleRxProducts(map);
    }

    public LiveData<List<SaleRecord>> getProductListLiveData() {
        return productListLiveData;
    }

    /**
     * The parameter is the chamber record, even though it is named cutomer. It drives
     * submitAllowedLiveData once the post is dispatched.
     */
    public void setSelectedChamber(final CatalogRecord cutomer) {
        this.chamberLiveData.postValue(cutomer);

        if (cutomer != null) {
            this.savedState.set(
                    "selected_chamber",
                    cutomer
            );
        } else {
            this.savedState.remove("selected_chamber");
        }
    }

    public LiveData<List<CompetitorItem>> getSpecialityLiveData() {
        return specialityLiveData;
    }

    /**
     * The query is turned into a pattern by CollectionUtils.toSearchPattern, and the matching
     * competitor product views are added as a new source of competitorProductLiveData.
     * setCompetitorProductList posts to the same LiveData, so whichever value arrives last is the
     * one observers see.
     */
    public void searchInstitutes(String query) {

        CompetitorProductRepository repository = CompetitorProductRepository.getInstance(database);
        this.competitorProductLiveData.addSource(
                repository.getCompetitorProductViewsByIds(CollectionUtils.toSearchPattern(query)),
                list -> setCompetitorProducts(list)
        );
    }

    /**
     * Search results are not saved, but lists passed here are saved, so only this path survives a
     * rebuild through loadSelectedValues.
     */
    public void setCompetitorProductList(List<SaleRecord> list) {
        this.competitorProductLiveData.postValue(list);

        if (list != null) {
            this.savedState.set(
                    "selected_competitor_product_list",
                    list
            );
        } else {
            this.savedState.remove("selected_competitor_product_list");
        }
    }

    public LiveData<Boolean> getCanProceed() {
        return canProceed;
    }

    /**
     * clearDoctorAndDesignation also calls this, with null, which posts null and drops the saved
     * key.
     */
    public void setDoctorDesignationList(List<CompetitorItem> list) {

        this.doctorDesignationListLiveData.postValue(list);

        if (list != null) {
            this.savedState.set(
                    "selected_doctor_designation_list",
                    list
            );
        } else {
            this.savedState.remove("selected_doctor_designation_list");
        }
    }

    public LiveData<List<ReviewRecord>> getSpecialityListData() {
        return specialityListData;
    }

    public void setSelectedInstitute(OrderRecord institute) {
        this.instituteLiveData.postValue(institute);

        if (institute != null) {
            this.savedState.set(
                    "selected_institute",
                    institute
            );
        } else {
            this.savedState.remove("selected_institute");
        }
    }

    public int getStep() {
        return step;
    }

    /**
     * Unlike the other selection setters, this uses setValue, so it must run on the main thread
     * and takes effect straight away.
     */
    public void setSelectedChamberType(Department type) {
        this.chamberTypeLiveData.setValue(type);

        if (type != null) {
            this.savedState.set(
                    "selected_institute_chamber_type",
                    type
            );
        } else {
            this.savedState.remove("selected_institute_chamber_type");
        }
    }

    public Long getDoctorId() {
        return doctorId;
    }

    public void setSelectedInstituteDepartment(NoteRecord department) {
        this.departmentLiveData.postValue(department);

        if (department != null) {
            this.savedState.set(
                    "selected_institute_department",
                    department
            );
        } else {
            this.savedState.remove("selected_institute_department");
        }
    }

    public void setSelectedMarket(Reference market) {
        this.marketLiveData.postValue(market);

        if (market != null) {
            this.savedState.set(
                    "selected_market",
                    market
            );
        } else {
            this.savedState.remove("selected_market");
        }
    }

    public void setSelectedPrescriptionType(RouteHeader prescriptionType) {
        this.prescriptionTypeLiveData.postValue(prescriptionType);

        if (prescriptionType != null) {
            this.savedState.set(
                    "selected_prescription_type",
                    prescriptionType
            );

        } else {
            this.savedState.remove("selected_prescription_type");
        }
    }

    public boolean isSubmitMultipleRx() {
        return submitMultipleRx;
    }

    /**
     * This follows the same pattern as searchInstitutes, using ProductRepository.findByIdList. Its
     * results share productListLiveData with setProductList.
     */
    public void searchProducts(String query) {
        this.productListLiveData.addSource(
                ProductRepository.getInstance(database).findByIdList(CollectionUtils.toSearchPattern(query)),
                list -> setProducts(list)
        );
    }

    public void setProductList(List<SaleRecord> list) {
        this.productListLiveData.postValue(list);

        if (list != null) {
            this.savedState.set(
                    "selected_product_list",
                    list
            );
        } else {
            this.savedState.remove("selected_product_list");
        }
    }

    public boolean isUpdateDesignation() {
        return updateDesignation;
    }

    public void setSpecialityList(List<CompetitorItem> list) {
        this.specialityLiveData.postValue(list);

        if (list != null) {
            this.savedState.set(
                    "selected_speciality_list",
                    list
            );
        } else {
            this.savedState.remove("selected_speciality_list");
        }
    }

    public boolean isUpdateDesignationFromRx() {
        return updateDesignationFromRx;
    }

    public boolean isViewInstituteDepartment() {
        return viewInstituteDepartment;
    }

    /**
     * This posts to canProceed, which getCanProceed exposes. updateValidation calls it with the
     * same value it gives setCanSubmit.
     */
    public void setSubmitAllowed(Boolean allowed) {
        this.canProceed.postValue(allowed);
    }

    public boolean isGallerySelected() {
        return gallerySelected;
    }

    public void setSearchText(String query) {
        this.query = query;
    }

    public String getSearchText() {
        return query;
    }

    /**
     * This agrees with getMultipleRxCount, so it is true exactly when that count is 0.
     */
    public boolean isMultipleRxEmpty() {
        Map<Integer, List<SaleRecord>> map = multipleRxMapLiveData.getValue();
        return map == null || map.isEmpty();
    }

    /**
     * Each call recomputes both submit flags from the new step, even when the step does not
     * change.
     */
    public void setStep(int step) {
        this.step = step;
        updateValidation();
    }

    public boolean isCompetitorProductRequired() {
        return competitorProductRequired;
    }

    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    public boolean isDeleteGalleryImageAfterSubmit() {
        return deleteGalleryImageAfterSubmit;
    }

    public boolean isGalleryImageNotAcceptable() {
        return galleryImageNotAcceptable;
    }

    public LiveData<Calendar> getCalendarLiveData() {
        return calendarLiveData;
    }

    public boolean isImageRequired() {
        return imageRequired;
    }

    /**
     * This can return null before any setStep call.
     */
    public Boolean getSubmitEnabled() {
        return submitEnabled;
    }

    public boolean isInstituteDepartmentRequired() {
        return instituteDepartmentRequired;
    }

    public LiveData<List<CatalogRecord>> getChamberListData() {
        return chamberListData;
    }

    public boolean isCapturedFromRequired() {
        return capturedFromRequired;
    }

    public LiveData<List<CustomerProfile>> getMultipleRxListData() {
        return multipleRxListData;
    }

    public boolean isChamberOrInstituteRequired() {
        return chamberOrInstituteRequired;
    }

    public LiveData<Doctor> getSelectedCustomerLiveData() {
        return selectedCustomerData;
    }

    public boolean isChamberRequired() {
        return chamberRequired;
    }

    public LiveData<List<ChamberItem>> getProductListFilterData() {
        return productListFilterData;
    }

    public boolean isDoctorOrInstituteRequired() {
        return doctorOrInstituteRequired;
    }

    public String getToken() {
        return token;
    }

    public boolean isDoctorRequired() {
        return doctorRequired;
    }

    public Long getSelectedInstituteId() {
        return selectedInstituteId;
    }

    public boolean isInstituteRequired() {
        return instituteRequired;
    }

    public LiveData<String> getSearchLiveData() {
        return searchLiveData;
    }

    public boolean isPrescriptionTypeRequired() {
        return prescriptionTypeRequired;
    }

    public Long getPrescriptionId() {
        return prescriptionId;
    }

    public boolean isProductRequired() {
        return productRequired;
    }

    /**
     * The LiveData is bound to the saved key, so a set in setSelectedImagePath updates its
     * observers.
     */
    public LiveData<String> getSelectedImagePathLiveData() {
        return this.savedState.getLiveData("selected_image_path");
    }

    public LiveData<List<Department>> getChamberTypes() {
        return chamberTypes;
    }

    public LiveData<List<NoteRecord>> getDepartmentListData() {
        return departmentListData;
    }

    public LiveData<List<OrderRecord>> getInstituteListData() {
        return instituteListData;
    }

    /**
     * The same instance is returned each time, unlike the mapped getters above, which create a new
     * LiveData per call.
     */
    public LiveData<Boolean> getSubmitAllowedLiveData() {
        return submitAllowedLiveData;
    }
}
