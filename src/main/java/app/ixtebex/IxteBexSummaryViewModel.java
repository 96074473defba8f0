/*
 * Activity-scoped state for the order summary screen: doctor rows, product rows, the applied Event
 * filter, a loading flag and the list of report tabs. The constructor reads the two permission
 * flags before building the tabs, since createFilters depends on them. Report pages accumulate by
 * merging each new list into the current value. clearResults posts null to both lists and false to
 * loading. Lists and loading are updated with postValue, so they can be set from background
 * threads and reach observers later on the main thread. The selected Event uses setValue and must
 * be set on the main thread.
 */
package app.ixtebex;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.model2.Event;
import app.util.FeatureAccess;

import com.dalveno.generic.dto.IxteBexProductSummaryReportDTO;
import com.dalveno.generic.dto.IxteBexSummaryReportDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.common.SingleLiveEvent;

import enums.Permission;

import app.model3.FilterItem;

import java.util.ArrayList;
import java.util.List;

public class IxteBexSummaryViewModel extends AndroidViewModel {
    private final MutableLiveData<List<IxteBexSummaryReportDTO>> doctorSummaries;
    private final MutableLiveData<List<IxteBexProductSummaryReportDTO>> productSummaries;
    private final SingleLiveEvent<Event> selectedDate;
    private final MutableLiveData<Boolean> loading;
    private List<FilterItem> filters;
    private boolean doctorReportEnabled;
    private boolean productReportEnabled;

    public IxteBexSummaryViewModel(Application application) {
        super(application);
        doctorSummaries = new MutableLiveData<>();
        productSummaries = new MutableLiveData<>();
        selectedDate = new SingleLiveEvent<>();
        loading = new MutableLiveData<>();
        // Order matters: createFilters reads the flags set here, and with the calls swapped every
        // tab would be left out.
        loadReportFlags(application.getApplicationContext());
        createFilters(application.getApplicationContext());
    }

    /**
     * Builds zero, one or two tabs in a fixed order, doctor before product. With only the product
     * permission the list holds a single product tab, and with neither it is empty.
     */
    private void createFilters(Context context) {
        filters = new ArrayList<>();
        if (doctorReportEnabled) {
            FilterItem item = new FilterItem(context.getResources().getString(R.string.doctor), new IxteBexSummaryByDoctorFragment());
            filters.add(item);
        }
        if (productReportEnabled) {
            FilterItem item = new FilterItem(context.getResources().getString(R.string.product), new IxteBexSummaryByProductFragment());
            filters.add(item);
        }
    }

    private void loadReportFlags(Context context) {
        doctorReportEnabled = FeatureAccess.isEnabled(context, Permission.DOCTOR_ORDER_SUMMARY_REPORT);
        productReportEnabled = FeatureAccess.isEnabled(context, Permission.REPORT_DOCTOR_ORDER_PRODUCT_SUMMARY);
    }

    /**
     * Merges the new page into the current value. After clearResults has run, getValue is null
     * once the posted null is applied, so the next page starts a fresh list.
     */
    public void loadDoctorSummaries(List<IxteBexSummaryReportDTO> summaryDTOList) {
        postDoctorSummaries(CollectionUtils.merge(doctorSummaries.getValue(), summaryDTOList));
    }

    public void loadProductSummaries(List<IxteBexProductSummaryReportDTO> productSummaryDTOList) {
        postProductSummaries(CollectionUtils.merge(productSummaries.getValue(), productSummaryDTOList));
    }

    public LiveData<List<IxteBexSummaryReportDTO>> getDoctorSummaries() {
        return doctorSummaries;
    }

    public LiveData<List<IxteBexProductSummaryReportDTO>> getProductSummaries() {
        return productSummaries;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<Event> getSelectedDate() {
        return selectedDate;
    }

    public List<FilterItem> getFilters() {
        return filters;
    }

    public boolean isDoctorReportEnabled() {
        return doctorReportEnabled;
    }

    public boolean isProductReportEnabled() {
        return productReportEnabled;
    }

    /**
     * Resets both lists to null and loading to false, all by postValue, so observers see the reset
     * on a later main-thread pass.
     */
    public void clearResults() {
        postDoctorSummaries(null);
        postProductSummaries(null);
        postLoading(false);
    }

    public void postDoctorSummaries(List<IxteBexSummaryReportDTO> list) {
        doctorSummaries.postValue(list);
    }

    public void postProductSummaries(List<IxteBexProductSummaryReportDTO> list) {
        productSummaries.postValue(list);
    }

    public void postLoading(Boolean b) {
        loading.postValue(b);
    }

    /**
     * Uses setValue, unlike the post methods above, so observers of the selection see the change
     * at once; the filter dialog calls it from its Apply click.
     */
    public void setSelectedDate(Event event) {
        selectedDate.setValue(event);
    }
}
