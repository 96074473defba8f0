/*
 * Keeps the editable state of one doctor visit plan's promotional items: the selected brands, the
 * gift, sample and ppm lines, and the brand, product and ppm choice lists. The constructor reads
 * five boolean settings first. They decide whether each choice list is filled at once from an
 * unfiltered query, or later by the loadSelected methods, which filter on the selected brands. A
 * saved plan's lines are split by product flag into the gift, sample and ppm lists. Setting a
 * doctor id re-queries doctorStatus, which loadDoctors reads to choose between every brand and the
 * doctor's own visits.
 */
package com.dalveno.generic.ui.doctorVisitPlan;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Transformations;

import app.distribution.CustomerProfile;
import app.distribution.TorbeViaFlag;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.DoctorVisitPlanDTO;
import com.dalveno.generic.dto.DoctorVisitPlanProductDTO;
import com.dalveno.generic.dto.ProductBrandDTO;
import com.dalveno.generic.dto.ProductDTO;

import app.mapper.ProductBrandMapper;
import app.mapper.ProductMapper;

import app.util2.CollectionUtils;

import app.model.SaleRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.util.SettingsHelper;

import app.repository.ProductBrandRepository2;
import app.repository.DoctorVisitRepository;
import app.repository.ProductRepository;

import constant.SettingKey;

public class PromotionalPlanViewModel extends AndroidViewModel {
    private final MutableLiveData<Long> doctorId = new MutableLiveData<>();
    /**
     * Field order matters: doctorId is already built when switchMap wraps it here. The query runs
     * only once doctorId has a value and doctorStatus is observed.
     */
    public LiveData<Boolean> doctorStatus = Transformations.switchMap(doctorId, this::queryDoctorStatus);
    private AppDatabase database;
    private Calendar calendar;
    private int index;
    private DoctorVisitPlanDTO doctorVisitPlan;
    private DoctorVisitRepository repository;
    private MediatorLiveData<List<CustomerProfile>> brandDetails;
    private LiveData<List<CustomerProfile>> selectedBrandSource;
    private LiveData<List<CustomerProfile>> selectedPpmSource;
    private LiveData<List<CustomerProfile>> selectedProductSource;
    private MutableLiveData<List<SaleRecord>> giftItems;
    private MediatorLiveData<List<CustomerProfile>> ppmDetails;
    private MutableLiveData<List<SaleRecord>> ppmItems;
    private MediatorLiveData<List<CustomerProfile>> productDetails;
    private MutableLiveData<List<SaleRecord>> sampleItems;
    private MediatorLiveData<List<TorbeViaFlag>> doctors;
    private MutableLiveData<List<TorbeViaFlag>> selectedDoctors;

    private boolean allowBrand;
    private boolean allowAllBrands;
    private boolean allowAllProducts;
    private boolean selectGiftIndependently;
    private boolean allowAllPpm;


    public PromotionalPlanViewModel(Application application, int index, Calendar calendar, DoctorVisitPlanDTO doctorVisitPlan) {
        super(application);
        database = ((DalveNoApplication) application).getDatabase();
        this.index = index;
        this.calendar = calendar;
        this.doctorVisitPlan = doctorVisitPlan;
        // Flags are read before any loadDefault call, since each of those returns early based on
        // them.
        loadPermissions(application.getApplicationContext());
        repository = DoctorVisitRepository.getInstance(database);
        doctors = new MediatorLiveData<>();
        selectedDoctors = new MutableLiveData<>();
        // Each mediator is created just before its loadDefault call adds a source to it.
        brandDetails = new MediatorLiveData<>();
        loadDefaultBrands();
        giftItems = new MutableLiveData<>();
        productDetails = new MediatorLiveData<>();
        loadDefaultProducts();
        sampleItems = new MutableLiveData<>();
        ppmDetails = new MediatorLiveData<>();
        loadDefaultPpm();
        ppmItems = new MutableLiveData<>();
        // Runs last, after every item LiveData exists, since it posts into them.
        populateItems();
    }

    private void populateItems() {
        // Without a saved plan, every list stays unset.
        if (doctorVisitPlan == null) {
            return;
        }
        if (doctorVisitPlan.getDoctor() != null) {
            // postValue hands the id to the main thread, so doctorStatus updates only after the
            // constructor returns.
            doctorId.postValue(doctorVisitPlan.getDoctor().getId());
        }
        List<SaleRecord> giftItems = new ArrayList<>();
        List<SaleRecord> sampleItems = new ArrayList<>();
        List<SaleRecord> ppmItems = new ArrayList<>();
        // Only active plan brands become the initial selection, posted through setDoctors below.
        List<ProductBrandDTO> doctors = ProductBrandMapper.extractActiveBrands(doctorVisitPlan.getVisitPlanBrandList());
        List<DoctorVisitPlanProductDTO> products = doctorVisitPlan.getVisitPlanProductList();
        if (CollectionUtils.isNotEmpty(products)) {
            for (DoctorVisitPlanProductDTO visitPlanProduct : products) {
                //filter out deleted items
                if (visitPlanProduct == null || CollectionUtils.isTrue(visitPlanProduct.getDeleted())) {
                    continue;
                }
                SaleRecord saleRecord = new SaleRecord();
                ProductDTO productDTO = visitPlanProduct.getProduct();
                saleRecord.setCustomer(ProductMapper.toProduct(productDTO));
                saleRecord.setQuantity(visitPlanProduct.getQuantity());
                // Flags are checked in the order gift, sample, ppm, so a product marked both gift
                // and sample lands only in giftItems. A line whose product is null or has none of
                // the flags is dropped.
                if(productDTO != null) {
                    if (CollectionUtils.isTrue(productDTO.getGift())) {
                        giftItems.add(saleRecord);
                    } else if (CollectionUtils.isTrue(productDTO.getSample())) {
                        sampleItems.add(saleRecord);
                    } else if (CollectionUtils.isTrue(productDTO.getPpm())) {
                        ppmItems.add(saleRecord);
                    }
                }
            }
        }
        // All four lists use postValue, so observers see them only after the main thread
        // dispatches.
        setDoctors(ProductBrandMapper.toProductBrandModelList(doctors));
        setGiftItems(giftItems);
        setSampleItems(sampleItems);
        setPpmItems(ppmItems);
    }

    private void loadPermissions(Context context) {
        this.allowBrand = SettingsHelper.getBooleanSetting(context, SettingKey.DOCTOR_VISIT_PLAN_ALLOW_BRAND);
        this.allowAllBrands = SettingsHelper.getBooleanSetting(context, SettingKey.ALLOW_ALL_BRANDS_TO_BE_PROMOTED);
        this.allowAllProducts = SettingsHelper.getBooleanSetting(context, SettingKey.ALLOW_ALL_PRODUCTS_TO_BE_PROMOTED);
        this.selectGiftIndependently = SettingsHelper.getBooleanSetting(context, SettingKey.SELECT_GIFT_ITEMS_INDEPENDENTLY_WITHOUT_SELECTING_BRAND);
        this.allowAllPpm = SettingsHelper.getBooleanSetting(context, SettingKey.ALLOW_ALL_PPM_TO_BE_PROMOTED);
    }


    /**
     * Called by switchMap each time doctorId changes; returns the repository's LiveData unchanged.
     */
    private LiveData queryDoctorStatus(Long id) {
        return repository.hasDoctorVisits(id);
    }

    public void resetDoctors() {
        // When brands may not be chosen, the selection is reset to the whole current choice list.
        // If that list has no value yet, null is posted.
        if (!allowBrand) {
            setDoctors(doctors.getValue());
        }
    }

    public void loadSelectedBrands() {
        // Skipped exactly when loadDefaultBrands filled the list, so the two never feed
        // brandDetails together.
        if (allowAllProducts || selectGiftIndependently) {
            return;
        }
        ProductRepository productRepository = ProductRepository.getInstance(database);
        // The previous query is detached first so only the latest selection's results reach
        // brandDetails. Otherwise a later emission from an old query could overwrite them.
        if (selectedBrandSource != null) {
            brandDetails.removeSource(selectedBrandSource);
        }
        // Reads the selection's current value; a list just posted by setDoctors shows here only
        // after the main thread applies it.
        selectedBrandSource = productRepository.findByFilterList(selectedDoctors.getValue());
        brandDetails.addSource(selectedBrandSource, brandDetails::setValue);
    }

    public void loadSelectedPpm() {
        // Same replace-the-source pattern as loadSelectedBrands, skipped exactly when
        // loadDefaultPpm filled ppmDetails.
        if (allowAllProducts || allowAllPpm) {
            return;
        }
        ProductRepository productRepository = ProductRepository.getInstance(database);
        if (selectedPpmSource != null) {
            ppmDetails.removeSource(selectedPpmSource);
        }
        selectedPpmSource = productRepository.findByFilterPage(selectedDoctors.getValue());
        ppmDetails.addSource(selectedPpmSource, ppmDetails::setValue);
    }

    public void loadSelectedProducts() {
        // Skipped exactly when loadDefaultProducts filled productDetails.
        if (allowAllProducts) {
            return;
        }
        ProductRepository productRepository = ProductRepository.getInstance(database);
        if (selectedProductSource != null) {
            productDetails.removeSource(selectedProductSource);
        }
        selectedProductSource = productRepository.findByFilterGroup(selectedDoctors.getValue());
        productDetails.addSource(selectedProductSource, productDetails::setValue);
    }

    public void setGiftItems(List<SaleRecord> giftItems) {
        // postValue lets these setters run on any thread; several calls before dispatch keep only
        // the last list.
        this.giftItems.postValue(giftItems);
    }

    public void setPpmItems(List<SaleRecord> ppmItems) {
        this.ppmItems.postValue(ppmItems);
    }

    /**
     * The plan's doctor, picked on a new plan: its brands load as for a saved plan's doctor.
     */
    public void setDoctorId(Long id) {
        // setValue, unlike the other setters, must be called on the main thread.
        doctorId.setValue(id);
    }

    public void setDoctors(List<TorbeViaFlag> doctors) {
        this.selectedDoctors.postValue(doctors);
    }

    public void setSampleItems(List<SaleRecord> sampleItems) {
        this.sampleItems.postValue(sampleItems);
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public DoctorVisitPlanDTO getDoctorVisitPlan() {
        return doctorVisitPlan;
    }

    public LiveData<List<CustomerProfile>> getBrandDetails() {
        return brandDetails;
    }

    public LiveData<Boolean> getDoctorStatus() {
        return doctorStatus;
    }

    public LiveData<List<CustomerProfile>> getPpmDetails() {
        return ppmDetails;
    }

    public int getIndex() {
        return index;
    }

    public LiveData<List<TorbeViaFlag>> getDoctors() {
        return doctors;
    }

    public LiveData<List<CustomerProfile>> getProductDetails() {
        return productDetails;
    }

    public LiveData<List<SaleRecord>> getGiftItems() {
        return giftItems;
    }

    public LiveData<List<SaleRecord>> getPpmItems() {
        return ppmItems;
    }

    public LiveData<List<TorbeViaFlag>> getSelectedDoctors() {
        return selectedDoctors;
    }

    public LiveData<List<SaleRecord>> getSampleItems() {
        return sampleItems;
    }

    public void loadDefaultBrands() {
        // Unfiltered brand list when every product may be promoted or gifts are picked without a
        // brand. Nothing removes this source, so each call adds another.
        if (!allowAllProducts && !selectGiftIndependently) {
            return;
        }
        ProductRepository productRepository = ProductRepository.getInstance(database);
        brandDetails.addSource(productRepository.findInactive(), brandDetails::setValue);
    }

    public void loadDefaultPpm() {
        // Unfiltered ppm list when all products or all ppm may be promoted.
        if (!allowAllProducts && !allowAllPpm) {
            return;
        }
        ProductRepository productRepository = ProductRepository.getInstance(database);
        ppmDetails.addSource(productRepository.findTop(), ppmDetails::setValue);
    }

    public void loadDoctors() {
        // Every brand is offered when all brands are allowed, no doctor is set, or doctorStatus is
        // false; otherwise the doctor's visits feed the list. doctorStatus is read as it is held
        // now, so the choice depends on whether it has already emitted. Each call adds a further
        // source to doctors.
        if (allowAllBrands || doctorId.getValue() == null || CollectionUtils.isFalse(doctorStatus.getValue())) {
            ProductBrandRepository2 productBrandRepository = ProductBrandRepository2.getInstance(database);
            doctors.addSource(productBrandRepository.getBrands(), doctors::setValue);
        } else {
            DoctorVisitRepository doctorVisitRepository = DoctorVisitRepository.getInstance(database);
            doctors.addSource(doctorVisitRepository.getDoctorVisits(doctorId.getValue()), doctors::setValue);
        }
    }

    public void loadDefaultProducts() {
        // Unfiltered product list only when all products may be promoted.
        if (!allowAllProducts) {
            return;
        }
        ProductRepository productRepository = ProductRepository.getInstance(database);
        productDetails.addSource(productRepository.findRecent(), productDetails::setValue);
    }

    /**
     * Supplies the constructor arguments that the default factory cannot pass.
     */
    public static class PromotionalPlanViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        private Application application;
        private int index;
        private Calendar calendar;
        private DoctorVisitPlanDTO doctorVisitPlan;

        public PromotionalPlanViewModelFactory(Application application, int index, Calendar calendar, DoctorVisitPlanDTO doctorVisitPlan) {
            this.application = application;
            this.index = index;
            this.calendar = calendar;
            this.doctorVisitPlan = doctorVisitPlan;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Ignores modelClass and always builds this view model. The cast is unchecked, so
            // asking for another class fails at the caller.
            return (T) new PromotionalPlanViewModel(application, index, calendar, doctorVisitPlan);
        }
    }
}
