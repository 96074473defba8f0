/*
 * Keeps the state of a doctor visit plan form: settings and permissions read once at construction,
 * observable database queries for the choice lists, and the current selections, items, stock and
 * images. selectVisit drives visitReady, and through selectedVisitId it also drives visitInfo. The
 * load methods then read the current selections and visitInfo to choose which repository query
 * feeds each mediator. applyVisitPlan and loadPlanDetails fill the form from a saved plan or a
 * plan DTO. Most setters post their values, so a load method that reads a selection must run after
 * the posted value has been delivered.
 */
package app.doctorvisit;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.BaseEntityDTO;
import com.dalveno.generic.dto.DoctorVisitPlanBrandDTO;
import com.dalveno.generic.dto.DoctorVisitPlanDTO;
import com.dalveno.generic.dto.DoctorVisitPlanProductDTO;
import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.generic.dto.VeldeTroDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.dto.UserMarketDTO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.util2.CollectionUtils;

import enums.Permission;
import enums.PromotionType;
import constant.SettingKey;

import app.model3.ChamberType;
import app.model3.CompetitorItem;

import app.distribution.CatalogRecord;
import app.distribution.CustomerProfile;
import app.distribution.Doctor;
import app.distribution.GroupRecord;
import app.distribution.ItemRecord;
import app.distribution.OrderRecord;
import app.distribution.TorbeViaFlag;
import app.distribution.TripRecord;
import app.distribution.UserAccount;
import app.distribution.UserProfile;

import app.mapper.AttributeMapper;
import app.mapper.InstituteMarketMapper;
import app.mapper.ProductBrandMapper;
import app.mapper.ProductMapper;

import app.model.Reference;
import app.model.SaleRecord;

import app.repository.AllowedPromotionTypeRepository;
import app.repository.DailyShiftRepository;
import app.repository.DoctorRepository;
import app.repository.DoctorRepository2;
import app.repository.DoctorRepository3;
import app.repository.DoctorVisitRepository;
import app.repository.GalraToRepository;
import app.repository.InstituteRepository;
import app.repository.InstituteSyncRepository;
import app.repository.ProductBrandRepository2;
import app.repository.ProductRepository;
import app.repository.UserRepository;
import app.repository.UserRoleRepository;

import app.util.FeatureAccess;
import app.util.SettingsHelper;
import app.util.UserPrefs;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class VisitPlanViewModel extends AndroidViewModel {

    /**
     * A visit counts as chosen only when its record has loaded and has an owner id. visitReady
     * maps each selectedVisit value through this, so a null record or a record without an owner
     * yields false.
     */
    private static Boolean hasVisit(Doctor selectedDoctorInfo) {
        return selectedDoctorInfo != null && selectedDoctorInfo.getOwnerId() != null;
    }

    /**
     * The same test for a chamber: its parent id must be set. The chambers that applyVisitPlan
     * builds carry only a parent id, and they pass.
     */
    private static Boolean hasChamber(CatalogRecord chamberOption) {
        return chamberOption != null && chamberOption.getParentId() != null;
    }

    private final ObservableField<String> pendingRemark = new ObservableField<>();
    /**
     * Page index of the form, starting at 0. isFinalStep treats exactly 3 as the last page, and
     * nothing here bounds the value.
     */
    private int step = 0;
    /**
     * Written only by selectVisit, and only for non-null ids. visitInfo switches to a new
     * repository query for each new id, and loadAvailableBrands and loadPromisedBrands read its
     * current value.
     */
    private final MutableLiveData<Long> selectedVisitId = new MutableLiveData<>();
    private final MutableLiveData<OrderRecord> selectedBrand = new MutableLiveData<>();
    /**
     * The stock lists are written with setValue, so their setters and add methods must run on the
     * main thread.
     */
    private final MutableLiveData<List<VeldeTroDTO>> giftStock = new MutableLiveData<>();
    private final MutableLiveData<List<VeldeTroDTO>> veldeTro = new MutableLiveData<>();
    private final MutableLiveData<List<VeldeTroDTO>> promoStock = new MutableLiveData<>();
    private final MutableLiveData<List<VeldeTroDTO>> otherStock = new MutableLiveData<>();
    /**
     * True when the repository reports visits for the current selectedVisitId. As a switchMap
     * result it has no value until something observes it and the query answers. Branches that read
     * it before that see null.
     */
    public LiveData<Boolean> visitInfo;
    private String userName;
    private AppDatabase database;
    /**
     * These flags are read from settings once, in the constructor, so a setting changed later has
     * no effect on an existing instance.
     */
    private boolean allowAllBrands;
    private boolean allowAllProducts;
    private boolean giftIndependent;
    private boolean allowPromisedBrand;
    private boolean dcrDoctorRequired;
    private boolean dcrInstituteRequired;
    private boolean dcrChamberRequired;
    private boolean dcrDoctorOrInstituteRequired;
    private boolean dcrChamberOrInstituteRequired;
    private boolean allowAllPpm;
    private boolean allowAllJournal;
    private boolean dcrBrandRequired;
    private boolean checkStockForSample;
    private boolean sampleGiftImageMandatory;
    /**
     * Taken from the VIEW_SAMPLE_STOCK permission at construction.
     */
    private boolean viewVeldeTro;
    private LiveData<List<OrderRecord>> brandOptions;
    private Calendar visitDate;
    private LiveData<List<GroupRecord>> contactList;
    /**
     * selectedContact, selectedInstitute, selectedProduct and selectedBrand are updated with
     * postValue, so their setters may run on any thread, but getValue returns the old value until
     * delivery.
     */
    private MutableLiveData<GroupRecord> selectedContact;
    private LiveData<List<UserProfile>> institutes;
    private MutableLiveData<UserProfile> selectedInstitute;
    private MutableLiveData<Reference> selectedProduct;
    private LiveData<List<ItemRecord>> stockOptions;
    /**
     * Each loadSamplePlans call adds another query to this mediator.
     */
    private MediatorLiveData<List<UserAccount>> samplePlans;
    private MutableLiveData<List<CompetitorItem>> selectedGifts;
    private LiveData<Boolean> giftEnabled;
    private LiveData<Boolean> journalEnabled;
    private LiveData<Boolean> sampleEnabled;
    private LiveData<Boolean> ppmEnabled;
    private LiveData<Boolean> otherEnabled;
    private DoctorVisitRepository visitRepository;
    /**
     * No source is attached to this mediator here; setGiftBrands is its only writer.
     */
    private MediatorLiveData<List<TorbeViaFlag>> giftBrands = new MediatorLiveData<>();
    private MutableLiveData<List<SaleRecord>> giftItems;
    /**
     * Fed by either loadGiftBrands or loadGiftBrandsFiltered. Their conditions are opposite, so
     * for a given set of settings only one of them adds a source.
     */
    private MediatorLiveData<List<CustomerProfile>> allBrands;
    private MediatorLiveData<List<TorbeViaFlag>> stockBrands;
    private MediatorLiveData<List<TorbeViaFlag>> promisedBrands;
    private MutableLiveData<List<SaleRecord>> sampleItems;
    private MediatorLiveData<List<CustomerProfile>> sampleBrands;
    private MutableLiveData<List<SaleRecord>> journalItems;
    private MediatorLiveData<List<CustomerProfile>> journalBrands;
    private MutableLiveData<List<SaleRecord>> promoItems;
    private MediatorLiveData<List<CustomerProfile>> promoBrands;
    /**
     * Doctor record for the chosen visit. selectVisit keeps at most one repository query attached
     * and swaps it on each call.
     */
    private final MediatorLiveData<Doctor> selectedVisit =
            new MediatorLiveData<>();
    /**
     * Becomes true only after the record for a selected id has loaded with an owner id.
     */
    private LiveData<Boolean> visitReady =
            Transformations.map(selectedVisit, VisitPlanViewModel::hasVisit);
    /**
     * Whether the product brands the form chooses from (stockBrands) have loaded; set once
     * stockBrands is made in the constructor.
     */
    private LiveData<Boolean> brandReady;
    private MediatorLiveData<List<CatalogRecord>> departments = new MediatorLiveData<>();
    private final MediatorLiveData<List<Reference>> products = new MediatorLiveData<>();
    private final MutableLiveData<CatalogRecord> selectedChamber = new MutableLiveData<>();
    /**
     * True when the selected chamber has a parent id, such as the chamber applyVisitPlan builds
     * from a plan's chamber id.
     */
    private final LiveData<Boolean> chamberReady =
            Transformations.map(selectedChamber, VisitPlanViewModel::hasChamber);
    /**
     * Ids of the stored user's markets, rebuilt by loadMarketIds during construction.
     */
    private List<Long> marketIds = new ArrayList<>();
    /**
     * Holds no value until updateCanSubmit or resetCanSubmit posts one.
     */
    private MutableLiveData<Boolean> canSubmit = new MutableLiveData<>();
    /**
     * An image order with its id; updateCanSubmit requires the id whenever the order is set.
     * fenroBex and fenroBexId follow the same rule.
     */
    private ChamberType primaryOrder;
    private Long primaryOrderId;
    private ChamberType fenroBex;
    private Long fenroBexId;
    private String note;
    private Long visitId;
    /**
     * Copied from the plan by applyVisitPlan, and null until then.
     */
    private Double budget, maxBudget;
    private boolean dcrConfirmed;
    private boolean planned;
    /**
     * The query currently attached to departments, products and selectedVisit, in that order. Each
     * is kept so the next load can detach it before attaching a new one.
     */
    private LiveData<List<CatalogRecord>> departmentsSource;
    private LiveData<List<Reference>> productsSource;
    private LiveData<Doctor> selectedVisitSource;

    public VisitPlanViewModel(Application application) {
        super(application);
        new MutableLiveData<>();
        new MutableLiveData<>();
        // The lambda runs only when selectedVisitId emits, and it has no value yet. So the lambda
        // reaches visitRepository only after the constructor assigns it below.
        this.visitInfo =
                Transformations.switchMap(this.selectedVisitId, (id) -> observeHasDoctorVisits(id));
        this.userName = CollectionUtils.getCurrentUserName(application.getApplicationContext());
        // The Application must be a DalveNoApplication; any other type makes this cast throw
        // ClassCastException.
        this.database = ((DalveNoApplication) application).getDatabase();
        loadDepartmentAccess(application.getApplicationContext());
        loadMarketIds(application.getApplicationContext());
        this.allowAllBrands = SettingsHelper.getBooleanSetting(application.getApplicationContext(), SettingKey.ALLOW_ALL_BRANDS_TO_BE_PROMOTED);
        this.allowAllProducts = SettingsHelper.getBooleanSetting(application.getApplicationContext(), SettingKey.ALLOW_ALL_PRODUCTS_TO_BE_PROMOTED);
        this.giftIndependent = SettingsHelper.getBooleanSetting(application.getApplicationContext(), SettingKey.SELECT_GIFT_ITEMS_INDEPENDENTLY_WITHOUT_SELECTING_BRAND);
        this.allowPromisedBrand = SettingsHelper.getBooleanSetting(application.getApplicationContext(), SettingKey.DOCTOR_VISIT_ALLOW_PROMISED_BRAND);
        this.dcrDoctorRequired = SettingsHelper.getBooleanSetting(application.getApplicationContext(), SettingKey.DCR_DOCTOR_REQUIRED);
        this.dcrInstituteRequired = SettingsHelper.getBooleanSetting(application.getApplicationContext(), SettingKey.DCR_INSTITUTE_REQUIRED);
        this.dcrChamberRequired = SettingsHelper.getBooleanSetting(application.getApplicationContext(), SettingKey.DCR_CHAMBER_REQUIRED);
        this.dcrDoctorOrInstituteRequired = SettingsHelper.getBooleanSetting(application.getApplicationContext(), SettingKey.DCR_DOCTOR_OR_INSTITUTE_REQUIRED);
        this.dcrChamberOrInstituteRequired = SettingsHelper.getBooleanSetting(application.getApplicationContext(), SettingKey.DCR_CHAMBER_OR_INSTITUTE_REQUIRED);
        this.allowAllPpm = SettingsHelper.getBooleanSetting(application.getApplicationContext(), SettingKey.ALLOW_ALL_PPM_TO_BE_PROMOTED);
        this.allowAllJournal = SettingsHelper.getBooleanSetting(application.getApplicationContext(), SettingKey.ALLOW_ALL_JOURNAL_TO_BE_PROMOTED);
        this.dcrBrandRequired = SettingsHelper.getBooleanSetting(application.getApplicationContext(), SettingKey.DCR_BRAND_REQUIRED);
        this.checkStockForSample = SettingsHelper.getBooleanSetting(application.getApplicationContext(), SettingKey.CHECK_STOCK_FOR_SAMPLE);
        this.sampleGiftImageMandatory = SettingsHelper.getBooleanSetting(application.getApplicationContext(), SettingKey.DCR_SAMPLE_GIFT_IMAGE_MANDATORY);
        this.viewVeldeTro = FeatureAccess.isEnabled(application.getApplicationContext(), Permission.VIEW_SAMPLE_STOCK);
        // The choice lists below are assigned only here. Each is one observable query for the life
        // of this ViewModel.
        this.brandOptions = InstituteSyncRepository.getInstance(database).getInstitutes();
        this.visitDate = Calendar.getInstance();
        this.contactList = GalraToRepository.getInstance(database).observeAll();
        this.selectedContact = new MutableLiveData<>();
        this.institutes = DailyShiftRepository.getInstance(this.database).findAll();
        this.selectedInstitute = new MutableLiveData<>();
        // selectedVisit and selectedBrand hold no values yet, so this call takes the last branch,
        // posts null and attaches nothing.
        loadProducts();
        this.selectedProduct = new MutableLiveData<>();
        this.stockOptions = UserRoleRepository.getInstance(database).getAll();

        this.samplePlans = new MediatorLiveData<>();
        this.selectedGifts = new MutableLiveData<>();
        AllowedPromotionTypeRepository r = AllowedPromotionTypeRepository.getInstance(database);
        r.observeAllowed(PromotionType.PROMO);
        // Each promotion type has its own observable allowed flag from the repository.
        this.giftEnabled = r.observeAllowed(PromotionType.GIFT);
        this.journalEnabled = r.observeAllowed(PromotionType.JOURNAL);
        this.sampleEnabled = r.observeAllowed(PromotionType.SAMPLE);
        this.ppmEnabled = r.observeAllowed(PromotionType.PPM);
        this.otherEnabled = r.observeAllowed(PromotionType.OTHER);
        this.visitRepository = DoctorVisitRepository.getInstance(this.database);
        this.stockBrands = new MediatorLiveData<>();
        // stockBrands must exist before this map is built, because Transformations.map needs a
        // non-null source.
        this.brandReady = Transformations.map(stockBrands, CollectionUtils::isNotEmpty);
        this.promisedBrands = new MediatorLiveData<>();
        this.allBrands = new MediatorLiveData<>();
        // Each mediator is created before the loader that feeds it is called. A loader whose
        // condition holds calls addSource on its field, so swapping the order could throw a
        // NullPointerException.
        loadGiftBrands();
        this.promoItems = new MutableLiveData<>();
        this.promoBrands = new MediatorLiveData<>();
        loadPromoBrands();
        this.giftItems = new MutableLiveData<>();
        this.sampleBrands = new MediatorLiveData<>();
        loadSampleBrands();
        this.sampleItems = new MutableLiveData<>();
        this.journalBrands = new MediatorLiveData<>();
        loadJournalBrands();
        this.journalItems = new MutableLiveData<>();
    }

    /**
     * Called by the visitInfo switchMap for each id posted to selectedVisitId. selectVisit posts
     * only non-null ids.
     */
    private LiveData<Boolean> observeHasDoctorVisits(Long id) {
        return visitRepository.hasDoctorVisits(id);
    }

    private void loadDepartmentAccess(Context context) {
        // The permission is checked, but its result is not kept.
        FeatureAccess.isEnabled(context, Permission.VIEW_INSTITUTE_DEPARTMENT);
    }

    /**
     * Clears the ids, then collects the stored user's market ids, skipping null entries, null
     * markets and markets without an id. For example, markets [id 4, null, no id] give [4]. With
     * no stored user the list stays empty.
     */
    private void loadMarketIds(Context context) {
        UserDTO user = UserPrefs.getUser(context);
        marketIds.clear();
        if (user != null) {
            List<UserMarketDTO> userMarketList = user.getUserMarketList();
            if (CollectionUtils.isNotEmpty(userMarketList)) {
                for (UserMarketDTO userMarket : userMarketList) {
                    if (userMarket != null) {
                        BaseEntityDTO market = userMarket.getMarket();
                        if (market != null && market.getId() != null) {
                            marketIds.add(market.getId());
                        }
                    }
                }
            }
        }
    }

    public String getUserName() {
        return userName;
    }

    public boolean isDcrChamberOrInstituteRequired() {
        return dcrChamberOrInstituteRequired;
    }

    public void setJournalItems(List<SaleRecord> l) {
        journalItems.postValue(l);
    }

    public LiveData<Boolean> getVisitInfo() {
        return visitInfo;
    }

    public boolean isDcrChamberRequired() {
        return dcrChamberRequired;
    }

    public void setPromisedBrands(List<TorbeViaFlag> l) {
        promisedBrands.postValue(l);
    }

    public LiveData<List<OrderRecord>> getBrandOptions() {
        return brandOptions;
    }

    public boolean isDcrDoctorOrInstituteRequired() {
        return dcrDoctorOrInstituteRequired;
    }

    public void setGiftBrands(List<TorbeViaFlag> l) {
        giftBrands.postValue(l);
    }

    public LiveData<Boolean> getChamberReady() {
        return chamberReady;
    }

    public boolean isDcrDoctorRequired() {
        return dcrDoctorRequired;
    }

    public void setSampleItems(List<SaleRecord> l) {
        sampleItems.postValue(l);
    }

    public LiveData<Boolean> getVisitReady() {
        return visitReady;
    }

    public boolean isDcrInstituteRequired() {
        return dcrInstituteRequired;
    }

    public void setSelectedInstitute(UserProfile institute) {
        selectedInstitute.postValue(institute);
    }

    public LiveData<Boolean> getGiftEnabled() {
        return giftEnabled;
    }

    public boolean isSampleGiftImageMandatory() {
        return sampleGiftImageMandatory;
    }

    public void setSelectedContact(GroupRecord contact) {
        this.selectedContact.postValue(contact);
    }

    public LiveData<Boolean> getCanSubmit() {
        return canSubmit;
    }

    public boolean isGiftIndependent() {
        return giftIndependent;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public LiveData<Boolean> getBrandReady() {
        return brandReady;
    }

    public void setVisitId(Long visitId) {
        this.visitId = visitId;
    }

    public LiveData<Boolean> getJournalEnabled() {
        return journalEnabled;
    }

    public LiveData<Boolean> getOtherEnabled() {
        return otherEnabled;
    }

    public LiveData<Boolean> getPpmEnabled() {
        return ppmEnabled;
    }

    public LiveData<Boolean> getSampleEnabled() {
        return sampleEnabled;
    }

    /**
     * Each call attaches another query, and earlier ones stay attached, so the list shows
     * whichever query emitted last.
     */
    public void loadSamplePlans(Long instituteId) {
        UserRepository repository = UserRepository.getInstance(this.database);
        LiveData<List<UserAccount>> d = repository.findByParent(this.getApplication().getApplicationContext(),
                instituteId);
        this.samplePlans.addSource(d, this.samplePlans::setValue);
    }

    public LiveData<List<CustomerProfile>> getPromoBrands() {
        return promoBrands;
    }

    /**
     * Detaches the previous departments query first, so only the current visit's departments reach
     * the list. Reads selectedVisit's current value, so call it once visitReady is true; before
     * that it sets null. It uses setValue and must run on the main thread.
     */
    public void loadChambers() {
        if (departmentsSource != null) {
            this.departments.removeSource(departmentsSource);
            departmentsSource = null;
        }
        if (this.selectedVisit.getValue() == null || this.selectedVisit.getValue().getOwnerId() == null) {
            this.departments.setValue(null);
        } else {
            DoctorRepository2 repository = DoctorRepository2.getInstance(database);
            LiveData<List<CatalogRecord>> l = repository.getDoctors(this.selectedVisit.getValue().getOwnerId());
            this.departments.addSource(l, this.departments::setValue);
            departmentsSource = l;
        }
    }

    public Double getBudget() {
        return budget;
    }

    public void loadGiftBrands() {
        // Runs only when all products or independent gifts are allowed; loadGiftBrandsFiltered
        // covers the opposite case.
        if (this.allowAllProducts || this.giftIndependent) {
            ProductRepository repository = ProductRepository.getInstance(database);
            LiveData<List<CustomerProfile>> l = repository.findInactive();
            allBrands.addSource(l, allBrands::setValue);
        }
    }

    public Double getMaxBudget() {
        return maxBudget;
    }

    public void loadPromoBrands() {
        // The counterpart of loadJournalBrandsFiltered, which feeds the same promoBrands when
        // neither flag is set.
        if (this.allowAllProducts || this.allowAllJournal) {
            ProductRepository repository = ProductRepository.getInstance(database);
            LiveData<List<CustomerProfile>> l = repository.findPrimary();
            promoBrands.addSource(l, promoBrands::setValue);
        }
    }

    public LiveData<List<Reference>> getProducts() {
        return products;
    }

    /**
     * Picks the query from the current selections. With an owner id and a brand id it queries that
     * range. With only the owner id it uses the owner's second list. With only a brand id it uses
     * the brand's institute markets. With neither it posts null and leaves no query attached. For
     * example, owner 7 and no brand takes the second branch.
     */
    public void loadProducts() {
        MediatorLiveData<List<Reference>> r = this.products;
        LiveData<List<Reference>> d;
        Observer<List<Reference>> o = r::setValue;
        if (productsSource != null) {
            products.removeSource(productsSource);
            productsSource = null;
        }
        // selectedBrand is posted, so a call made right after setSelectedBrand may still see the
        // previous brand.
        if (this.selectedVisit.getValue() != null && this.selectedVisit.getValue().getOwnerId() != null &&
                this.selectedBrand.getValue() != null && this.selectedBrand.getValue().getId() != null) {
            DoctorRepository repository = DoctorRepository.getInstance(database);
            d = Transformations.map(repository.observeByRange(this.selectedVisit.getValue().getOwnerId(),
                            this.selectedBrand.getValue().getId()), AttributeMapper::toMarketRefs);
        } else if (this.selectedVisit.getValue() != null && this.selectedVisit.getValue().getOwnerId() != null) {
            DoctorRepository repository = DoctorRepository.getInstance(database);
            d = Transformations.map(repository.observeSecond(this.selectedVisit.getValue().getOwnerId()),
                    AttributeMapper::toMarketRefs);
        } else if (this.selectedBrand.getValue() != null && this.selectedBrand.getValue().getId() != null) {
            InstituteRepository repository = InstituteRepository.getInstance(database);
            d = Transformations.map(repository.getInstitutes(this.selectedBrand.getValue().getId()),
                    InstituteMarketMapper::toMarketList);
        } else {
            products.postValue(null);
            return;
        }
        products.addSource(d, o);
        productsSource = d;
    }

    public LiveData<List<CustomerProfile>> getJournalBrands() {
        return journalBrands;
    }

    public void loadJournalBrands() {
        // The counterpart of loadPpmBrandsFiltered, which feeds the same journalBrands when
        // neither allowAllProducts nor allowAllPpm is set.
        if (this.allowAllProducts || this.allowAllPpm) {
            ProductRepository repository = ProductRepository.getInstance(database);
            LiveData<List<CustomerProfile>> l = repository.findTop();
            journalBrands.addSource(l, journalBrands::setValue);
        }
    }

    public LiveData<List<VeldeTroDTO>> getPromoStock() {
        return promoStock;
    }

    /**
     * All brands are used when allowAllBrands is set or CollectionUtils.isNotTrue holds for
     * visitInfo's current value. Otherwise the brands recorded for the current selectedVisitId are
     * used. Earlier queries are not detached, so each one stays attached and whichever emits last
     * sets stockBrands and so brandReady.
     */
    public void loadAvailableBrands() {
        MediatorLiveData<List<TorbeViaFlag>> r = this.stockBrands;
        LiveData<List<TorbeViaFlag>> d;
        Observer<List<TorbeViaFlag>> f = r::setValue;
        if (this.allowAllBrands || CollectionUtils.isNotTrue(this.visitInfo.getValue())) {
            ProductBrandRepository2 repository = ProductBrandRepository2.getInstance(database);
            d = repository.getBrands();
        } else {
            DoctorVisitRepository repository = DoctorVisitRepository.getInstance(database);
            d = repository.getDoctorVisits(this.selectedVisitId.getValue());
        }
        stockBrands.addSource(d, f);
    }

    public LiveData<List<TorbeViaFlag>> getStockBrands() {
        return stockBrands;
    }

    public void loadSampleBrands() {
        if (this.allowAllProducts) {
            ProductRepository repository = ProductRepository.getInstance(database);
            LiveData<List<CustomerProfile>> l = repository.findRecent();
            sampleBrands.addSource(l, sampleBrands::setValue);
        }
    }

    public ChamberType getFenroBex() {
        return fenroBex;
    }

    /**
     * Does nothing unless visitInfo currently holds true. Called before visitInfo has a value, it
     * loads nothing.
     */
    public void loadPromisedBrands() {
        if (CollectionUtils.isTrue(this.visitInfo.getValue())) {
            DoctorVisitRepository repository = DoctorVisitRepository.getInstance(database);
            LiveData<List<TorbeViaFlag>> l = repository.getDoctorVisits(selectedVisitId.getValue());
            promisedBrands.addSource(l, promisedBrands::setValue);
        }
    }

    public Long getFenroBexId() {
        return fenroBexId;
    }

    /**
     * True only when step is exactly 3; a larger step returns false.
     */
    public boolean isFinalStep() {
        return step == 3;
    }

    public LiveData<List<CustomerProfile>> getSampleBrands() {
        return sampleBrands;
    }

    public void applyVisitPlan(TripRecord plan) {
        // A null plan changes nothing.
        if (plan == null) {
            return;
        }
        setVisitId(plan.getRowId());
        setUserName(plan.getGuid());
        setVisitDate(plan.getCreatedAt());
        // Selections are rebuilt as bare records that carry only the id from the plan.
        GroupRecord c = new GroupRecord();
        c.setId(plan.getVisitTypeId());
        setSelectedContact(c);

        // Chamber and brand are replaced only when the plan has them, so earlier selections of
        // these stay otherwise.
        if (plan.getChamberId() != null) {
            CatalogRecord cat = new CatalogRecord();
            cat.setParentId(plan.getChamberId());
            setSelectedChamber(cat);
        }

        if (plan.getInstituteId() != null) {
            OrderRecord o = new OrderRecord();
            o.setId(plan.getInstituteId());
            setSelectedBrand(o);
        }
        // Institute and product are always replaced, even when the plan's id is null.
        UserProfile up = new UserProfile();
        up.setId(plan.getShiftId());
        setSelectedInstitute(up);

        Reference ref = new Reference();
        ref.setId(plan.getMarketId());
        setSelectedProduct(ref);

        // The plan stores its lists as JSON strings, and Gson returns null for a null string, so a
        // missing list clears the matching value. Gifted products go to promoItems and PPM
        // products to giftItems, the same pairing loadPlanDetails uses.
        Gson gson = new Gson();
        Type itemListType = new TypeToken<ArrayList<CompetitorItem>>() {
        }.getType();
        Type flagType = new TypeToken<ArrayList<TorbeViaFlag>>() {
        }.getType();
        Type rowType = new TypeToken<ArrayList<SaleRecord>>() {
        }.getType();

        // setSelectedGifts uses setValue, so applyVisitPlan must run on the main thread.
        setSelectedGifts(gson.fromJson(plan.getAccompanyWithList(), itemListType));
        setPromisedBrands(gson.fromJson(plan.getProductBrandList(), flagType));
        setPromoItems(gson.fromJson(plan.getGiftedProductList(), rowType));
        setSampleItems(gson.fromJson(plan.getSampleProductList(), rowType));
        setJournalItems(gson.fromJson(plan.getJournalProductList(), rowType));
        setGiftItems(gson.fromJson(plan.getPpmProductList(), rowType));
        setGiftBrands(gson.fromJson(plan.getPromisedBrandList(), flagType));
        setPendingRemark(plan.getComment());
        setBudget(plan.getLatitude());
        setMaxBudget(plan.getLongitude());

        // createOrder gives the images no ids, so updateCanSubmit posts false after this until
        // setPrimaryOrderId or setFenroBexId supplies them.
        if (plan.getGiftImage() != null) {
            setPrimaryOrder(createOrder(plan.getGiftImage()));
        }
        if (plan.getSampleImage() != null) {
            setFenroBex(createOrder(plan.getSampleImage()));
        }
    }

    public LiveData<List<VeldeTroDTO>> getVeldeTro() {
        return veldeTro;
    }

    public void loadGiftBrandsFiltered() {
        // Runs only when neither all products nor independent gifts are allowed, and limits brands
        // to the current promisedBrands value. promisedBrands is posted, so call this after that
        // value has been delivered.
        if (!this.allowAllProducts && !this.giftIndependent) {
            ProductRepository repository = ProductRepository.getInstance(database);
            LiveData<List<CustomerProfile>> l = repository.findByFilterList(promisedBrands.getValue());
            allBrands.addSource(l, allBrands::setValue);
        }
    }

    public LiveData<List<CompetitorItem>> getSelectedGifts() {
        return selectedGifts;
    }

    public void loadJournalBrandsFiltered() {
        // Feeds promoBrands, the opposite case to loadPromoBrands. Like every filtered loader, it
        // reads promisedBrands' current value.
        if (!this.allowAllProducts && !this.allowAllJournal) {
            ProductRepository repository = ProductRepository.getInstance(database);
            LiveData<List<CustomerProfile>> l = repository.findByFilterSet(promisedBrands.getValue());
            promoBrands.addSource(l, promoBrands::setValue);
        }
    }

    public LiveData<CatalogRecord> getSelectedChamber() {
        return selectedChamber;
    }

    public void loadPpmBrandsFiltered() {
        // Feeds journalBrands, the opposite case to loadJournalBrands, whose condition uses
        // allowAllPpm.
        if (!this.allowAllProducts && !this.allowAllPpm) {
            ProductRepository repository = ProductRepository.getInstance(database);
            LiveData<List<CustomerProfile>> l = repository.findByFilterPage(promisedBrands.getValue());
            journalBrands.addSource(l, journalBrands::setValue);
        }
    }

    public LiveData<List<SaleRecord>> getPromoItems() {
        return promoItems;
    }

    public void loadSampleBrandsFiltered() {
        // The opposite case to loadSampleBrands; only allowAllProducts decides between the two.
        if (!this.allowAllProducts) {
            ProductRepository repository = ProductRepository.getInstance(database);
            LiveData<List<CustomerProfile>> l = repository.findByFilterGroup(promisedBrands.getValue());
            sampleBrands.addSource(l, sampleBrands::setValue);
        }
    }

    public String getNote() {
        return note;
    }

    /**
     * Removes from the held list in place, then sets it again so observers are notified. For
     * example, [a, b, c] with position 1 becomes [a, c]. Position 3, a negative position or a null
     * list leave the contents as they were, but the value is still set again.
     */
    public void removeGift(int position) {
        List<CompetitorItem> c = this.selectedGifts.getValue();
        if (c != null && position >= 0 && position < c.size()) {
            c.remove(position);
        }
        setSelectedGifts(c);
    }

    public LiveData<OrderRecord> getSelectedBrand() {
        return selectedBrand;
    }

    public void resetCanSubmit() {
        canSubmit.postValue(false);
    }

    public LiveData<List<SaleRecord>> getGiftItems() {
        return giftItems;
    }

    public void setPlanned(boolean planned) {
        this.planned = planned;
    }

    public MutableLiveData<Reference> getSelectedProduct() {
        return selectedProduct;
    }

    public void setOtherStock(List<VeldeTroDTO> stock) {
        this.otherStock.setValue(stock);
    }

    public LiveData<List<SaleRecord>> getJournalItems() {
        return journalItems;
    }

    public void setVisitDate(Calendar visitDate) {
        this.visitDate = visitDate;
    }

    public LiveData<List<TorbeViaFlag>> getPromisedBrands() {
        return promisedBrands;
    }

    public void setDcrConfirmed(boolean dcrConfirmed) {
        this.dcrConfirmed = dcrConfirmed;
    }

    public LiveData<List<TorbeViaFlag>> getGiftBrands() {
        return giftBrands;
    }

    public void setPendingRemark(String remark) {
        pendingRemark.set(remark);
    }

    public LiveData<List<SaleRecord>> getSampleItems() {
        return sampleItems;
    }

    /**
     * Detaches the previous visit query so that an older id cannot overwrite the new record. A
     * null id sets selectedVisit to null but leaves selectedVisitId, and so visitInfo, at the last
     * id.
     */
    public void selectVisit(Long id) {
        if (selectedVisitSource != null) {
            this.selectedVisit.removeSource(selectedVisitSource);
            selectedVisitSource = null;
        }
        if (id == null) {
            this.selectedVisit.setValue(null);
        } else {
            DoctorRepository3 repository = DoctorRepository3.getInstance(this.database);
            LiveData<Doctor> d = repository.findById(id);
            this.selectedVisit.addSource(d, this.selectedVisit::setValue);
            selectedVisitSource = d;
            this.selectedVisitId.postValue(id);
        }
    }

    public MutableLiveData<UserProfile> getSelectedInstitute() {
        return selectedInstitute;
    }

    public void setPrimaryOrder(ChamberType primaryOrder) {
        this.primaryOrder = primaryOrder;
    }

    public LiveData<GroupRecord> getSelectedContact() {
        return selectedContact;
    }

    public void setPrimaryOrderId(Long primaryOrderId) {
        this.primaryOrderId = primaryOrderId;
    }

    /**
     * Merges the incoming stock into the current value through CollectionUtils.mergeLists, then
     * stores the result with setValue. addGiftStock and addPromoStock work the same way on their
     * own lists.
     */
    public void addOtherStock(List<VeldeTroDTO> stock) {
        List<VeldeTroDTO> s1 = otherStock.getValue();
        List<VeldeTroDTO> s = CollectionUtils.mergeLists(s1, stock);
        this.setOtherStock(s);
    }

    public LiveData<List<UserProfile>> getInstitutes() {
        return institutes;
    }

    public void setGiftStock(List<VeldeTroDTO> stock) {
        this.giftStock.setValue(stock);
    }

    public void addGiftStock(List<VeldeTroDTO> stock) {
        List<VeldeTroDTO> s1 = giftStock.getValue();
        List<VeldeTroDTO> s = CollectionUtils.mergeLists(s1, stock);
        this.setGiftStock(s);
    }

    public int getStep() {
        return step;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void addPromoStock(List<VeldeTroDTO> stock) {
        List<VeldeTroDTO> s1 = promoStock.getValue();
        List<VeldeTroDTO> s = CollectionUtils.mergeLists(s1, stock);
        this.setPromoStock(s);
    }

    public LiveData<List<GroupRecord>> getContactList() {
        return contactList;
    }

    public void updateCanSubmit() {
        // A chosen order is only valid once its id is set as well.
        boolean primaryOrderValid = (primaryOrder == null || primaryOrderId != null);
        boolean fenroBexValid = (fenroBex == null || fenroBexId != null);
        // For example, a primaryOrder with primaryOrderId 12 and no fenroBex posts true. An order
        // from createOrder with no id set posts false.
        canSubmit.postValue(primaryOrderValid && fenroBexValid);
    }

    /**
     * Combines with the sample stock already held. setVeldeTro replaces it.
     */
    public void addVeldeTro(List<VeldeTroDTO> stock) {
        List<VeldeTroDTO> s1 = veldeTro.getValue();
        List<VeldeTroDTO> s = CollectionUtils.mergeLists(s1, stock);
        this.setVeldeTro(s);
    }

    public Long getVisitId() {
        return visitId;
    }

    public void setBudget(Double budget) {
        this.budget = budget;
    }

    public void loadPlanDetails(DoctorVisitPlanDTO plan) {
        // A null plan changes nothing.
        if (plan == null) return;

        List<DoctorVisitPlanBrandDTO> visitPlanBrandDTOList = plan.getVisitPlanBrandList();
        // Promised brands are replaced only when the plan has brands; an empty or missing list
        // keeps the previous value.
        if (CollectionUtils.isNotEmpty(visitPlanBrandDTOList)) {
            List<TorbeViaFlag> brandList = new ArrayList<>();
            for (DoctorVisitPlanBrandDTO brandDTO : visitPlanBrandDTOList) {
                if (brandDTO == null) continue;
                TorbeViaFlag brand = ProductBrandMapper.toProductBrandModel(brandDTO.getBrand());
                brandList.add(brand);
            }
            setPromisedBrands(brandList);
        }

        List<DoctorVisitPlanProductDTO> visitPlanProductDTOList = plan.getVisitPlanProductList();
        if (CollectionUtils.isNotEmpty(visitPlanProductDTOList)) {
            List<SaleRecord> gList = new ArrayList<>();
            List<SaleRecord> sList = new ArrayList<>();
            List<SaleRecord> pList = new ArrayList<>();
            List<SaleRecord> jList = new ArrayList<>();
            // A product with several flags goes into each matching list as the same SaleRecord
            // object. For example, gift and sample both true put it in gList and sList. A product
            // with none of the flags is dropped.
            for (DoctorVisitPlanProductDTO productDTO : visitPlanProductDTOList) {
                if (productDTO == null) continue;
                ProductDTO dto = productDTO.getProduct();
                if (dto == null) continue;
                SaleRecord item = new SaleRecord();
                item.setCustomer(ProductMapper.toProduct(dto));
                item.setQuantity(productDTO.getQuantity());
                if (CollectionUtils.isTrue(dto.getGift())) {
                    gList.add(item);
                }
                if (CollectionUtils.isTrue(dto.getSample())) {
                    sList.add(item);
                }
                if (CollectionUtils.isTrue(dto.getPpm())) {
                    pList.add(item);
                }
                if (CollectionUtils.isTrue(dto.getJournal())) {
                    jList.add(item);
                }
            }
            // Only non-empty groups are posted, so a plan without sample products leaves
            // sampleItems as it was. Gift products go to promoItems and PPM products to giftItems,
            // matching applyVisitPlan.
            if (CollectionUtils.isNotEmpty(gList)) {
                this.setPromoItems(gList);
            }
            if (CollectionUtils.isNotEmpty(sList)) {
                this.setSampleItems(sList);
            }
            if (CollectionUtils.isNotEmpty(pList)) {
                this.setGiftItems(pList);
            }
            if (CollectionUtils.isNotEmpty(jList)) {
                this.setJournalItems(jList);
            }
        }
    }

    /**
     * Only the description, the stored image location, carries the given code. Id, title and
     * caption are always null.
     */
    public ChamberType createOrder(String orderCode) {
        ChamberType c = new ChamberType();
        c.setId(null);
        c.setTitle(null);
        c.setDescription(orderCode);
        c.setCaption(null);
        return c;
    }

    public void setMaxBudget(Double maxBudget) {
        this.maxBudget = maxBudget;
    }

    public LiveData<List<UserAccount>> getSamplePlans() {
        return samplePlans;
    }

    public void setPromoStock(List<VeldeTroDTO> stock) {
        this.promoStock.setValue(stock);
    }

    public LiveData<List<ItemRecord>> getStockOptions() {
        return stockOptions;
    }

    public void setFenroBex(ChamberType fenroBex) {
        this.fenroBex = fenroBex;
    }

    public LiveData<List<VeldeTroDTO>> getOtherStock() {
        return otherStock;
    }

    public boolean isPlanned() {
        return planned;
    }

    public void setFenroBexId(Long fenroBexId) {
        this.fenroBexId = fenroBexId;
    }

    public Calendar getVisitDate() {
        return visitDate;
    }

    public boolean isDcrConfirmed() {
        return dcrConfirmed;
    }

    public void setVeldeTro(List<VeldeTroDTO> stock) {
        this.veldeTro.setValue(stock);
    }

    public LiveData<List<CatalogRecord>> getDepartments() {
        return departments;
    }

    public boolean isViewVeldeTro() {
        return viewVeldeTro;
    }

    public void setSelectedGifts(List<CompetitorItem> gifts) {
        // setValue is used here, so this must be called on the main thread.
        this.selectedGifts.setValue(gifts);
    }

    public ObservableField<String> getPendingRemark() {
        return pendingRemark;
    }

    public boolean isAllowAllJournal() {
        return allowAllJournal;
    }

    public void setSelectedChamber(CatalogRecord chamber) {
        // Set synchronously, so chamberReady follows through hasChamber as soon as observers run.
        this.selectedChamber.setValue(chamber);
    }

    public LiveData<Doctor> getSelectedVisit() {
        return this.selectedVisit;
    }

    public boolean isAllowAllPpm() {
        return allowAllPpm;
    }

    public void setPromoItems(List<SaleRecord> promoItems) {
        this.promoItems.postValue(promoItems);
    }

    public ChamberType getPrimaryOrder() {
        return primaryOrder;
    }

    public boolean isAllowAllProducts() {
        return allowAllProducts;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Long getPrimaryOrderId() {
        return primaryOrderId;
    }

    public boolean isDoctorVisitAllowPromisedBrand() {
        return allowPromisedBrand;
    }

    public void setSelectedBrand(OrderRecord brand) {
        // Posted, so observers and getValue see the brand only after the main thread handles the
        // post.
        this.selectedBrand.postValue(brand);
    }

    public LiveData<List<VeldeTroDTO>> getGiftStock() {
        return giftStock;
    }

    public boolean isCheckStockForSample() {
        return checkStockForSample;
    }

    public void setGiftItems(List<SaleRecord> giftItems) {
        this.giftItems.postValue(giftItems);
    }

    public LiveData<List<CustomerProfile>> getAllBrands() {
        return allBrands;
    }

    public boolean isDcrBrandRequired() {
        return dcrBrandRequired;
    }

    public void setSelectedProduct(Reference product) {
        this.selectedProduct.postValue(product);
    }
}
