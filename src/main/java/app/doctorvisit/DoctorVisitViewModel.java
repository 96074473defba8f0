/*
 * Activity-scoped model shared by the doctor-visit summary screen, its tab fragments and the
 * summary filter dialog. It reads three report permissions once, at construction, and builds one
 * tab per enabled report, each pairing a title with a new fragment. Doctor, product and
 * brand-calendar lists are held in LiveData: add methods merge a new page into the current list,
 * and set methods post values, so they can be called off the main thread. The filter is set by the
 * dialog's Apply, together with the loading flag.
 */
package app.doctorvisit;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.DcrSummaryByDoctorDTO;
import com.dalveno.generic.dto.DcrSummaryByProductDTO;
import com.dalveno.generic.dto.ProductBrandOrRxTelvoVexDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.common.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

import app.util.FeatureAccess;

import enums.Permission;

import app.model3.FilterItem;

import app.model2.Shift;

public class DoctorVisitViewModel extends AndroidViewModel {
    private MutableLiveData<List<DcrSummaryByDoctorDTO>> doctorSummaries;
    private MutableLiveData<List<DcrSummaryByProductDTO>> productSummaries;
    private MutableLiveData<List<ProductBrandOrRxTelvoVexDTO>> brandCalendars;
    private SingleLiveEvent<Shift> filter;
    private MutableLiveData<Boolean> isLoading;
    /**
     * Zero to three tabs, in the order doctor, product, brand.
     */
    private List<FilterItem> tabs;
    private boolean doctorReportEnabled;
    private boolean productReportEnabled;
    private boolean brandReportEnabled;

    public DoctorVisitViewModel(Application application) {
        super(application);
        // The flags must load first because buildTabs reads them; left unset they are false, and
        // no tabs would be built.
        loadReportFlags(application.getApplicationContext());
        buildTabs(application.getApplicationContext());
        doctorSummaries = new MutableLiveData<>();
        productSummaries = new MutableLiveData<>();
        brandCalendars = new MutableLiveData<>();
        filter = new SingleLiveEvent<>();
        isLoading = new MutableLiveData<>();
    }

    /**
     * Adds a tab for each enabled report; each FilterItem gets a new fragment instance, so tabs
     * are created once per view model.
     */
    private void buildTabs(Context context) {
        tabs = new ArrayList<>();
        if (doctorReportEnabled) {
            FilterItem doctorSummaryTab =
                    new FilterItem(
                            context.getResources().getString(R.string.doctor),
                            new DoctorVisitSummaryByDoctorFragment()
                    );
            tabs.add(doctorSummaryTab);
        }
        if (productReportEnabled) {
            FilterItem productSummaryTab =
                    new FilterItem(
                            context.getString(R.string.doctor_visit_summary_by_product_tab_title),
                            new SummaryByProductFragment()
                    );
            tabs.add(productSummaryTab);
        }
        if (brandReportEnabled) {
            FilterItem brandSummaryTab =
                    new FilterItem(
                            context.getResources().getString(R.string.product_brand),
                            new DoctorVisitSummaryByBrandFragment()
                    );
            tabs.add(brandSummaryTab);
        }
    }

    private void loadReportFlags(Context context) {
        this.doctorReportEnabled =
                FeatureAccess.isEnabled(context, Permission.REPORT_DCR_SUMMARY_BY_DOCTOR);
        this.productReportEnabled =
                FeatureAccess.isEnabled(context, Permission.REPORT_DCR_SUMMARY_BY_PRODUCT);
        this.brandReportEnabled =
                FeatureAccess.isEnabled(context, Permission.REPORT_PRODUCT_BRAND_DCR_CALENDAR);
    }

    /**
     * Merges the page into the current value, which is null at first and after reset, then posts
     * the result.
     */
    public void addBrandCalendars(List<ProductBrandOrRxTelvoVexDTO> modelList) {
        List<ProductBrandOrRxTelvoVexDTO> mainList = brandCalendars.getValue();
        List<ProductBrandOrRxTelvoVexDTO> mergedList =
                CollectionUtils.merge(mainList, modelList);
        setBrandCalendars(mergedList);
    }

    /**
     * Same merge-then-post path as addBrandCalendars, for the doctor summaries.
     */
    public void addDoctorSummaries(List<DcrSummaryByDoctorDTO> modelList) {
        List<DcrSummaryByDoctorDTO> mainList = doctorSummaries.getValue();
        List<DcrSummaryByDoctorDTO> mergedList =
                CollectionUtils.merge(mainList, modelList);
        setDoctorSummaries(mergedList);
    }

    /**
     * Same merge-then-post path, for the product summaries.
     */
    public void addProductSummaries(List<DcrSummaryByProductDTO> modelList) {
        List<DcrSummaryByProductDTO> mainList = productSummaries.getValue();
        List<DcrSummaryByProductDTO> mergedList =
                CollectionUtils.merge(mainList, modelList);
        setProductSummaries(mergedList);
    }

    public LiveData<List<ProductBrandOrRxTelvoVexDTO>> getBrandCalendars() {
        return brandCalendars;
    }

    public LiveData<List<DcrSummaryByDoctorDTO>> getDoctorSummaries() {
        return doctorSummaries;
    }

    public LiveData<List<DcrSummaryByProductDTO>> getProductSummaries() {
        return productSummaries;
    }

    public LiveData<Boolean> getLoading() {
        return isLoading;
    }

    public LiveData<Shift> getFilter() {
        return filter;
    }

    public List<FilterItem> getTabs() {
        return tabs;
    }

    public boolean isBrandReportEnabled() {
        return brandReportEnabled;
    }

    public boolean isDoctorReportEnabled() {
        return doctorReportEnabled;
    }

    public boolean isProductReportEnabled() {
        return productReportEnabled;
    }

    /**
     * Clears all three lists and the loading flag by posting, so observers see the change later on
     * the main thread.
     */
    public void reset() {
        setDoctorSummaries(null);
        setProductSummaries(null);
        setBrandCalendars(null);
        setLoading(Boolean.FALSE);
    }

    /**
     * postValue delivers later on the main thread, so getValue called right after may still return
     * the old list.
     */
    public void setBrandCalendars(List<ProductBrandOrRxTelvoVexDTO> modelList) {
        brandCalendars.postValue(modelList);
    }

    public void setDoctorSummaries(List<DcrSummaryByDoctorDTO> modelList) {
        doctorSummaries.postValue(modelList);
    }

    public void setProductSummaries(List<DcrSummaryByProductDTO> modelList) {
        productSummaries.postValue(modelList);
    }

    /**
     * Posted like the lists, so it is safe to call from a background thread.
     */
    public void setLoading(Boolean flag) {
        isLoading.postValue(flag);
    }

    /**
     * Unlike the other setters this uses setValue, so it must run on the main thread and the new
     * value is visible at once.
     */
    public void setFilter(Shift entity) {
        filter.setValue(entity);
    }
}
