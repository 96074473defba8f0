/*
 * Holds the state of a prescription report screen. The constructor reads four report permissions,
 * then builds the report tabs for the enabled ones, each a FilterItem pairing a label with a new
 * fragment. It also looks up the user's own market level when the user's role has subordinates.
 * The report data sits in four LiveData holders. The add... methods merge each new page into the
 * current list, and resetReport clears the three lists and turns loading off. A chosen
 * PrescriptionSummaryFilter is passed on through a SingleLiveEvent.
 */
package app.prescription.filter;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;

import com.dalveno.generic.dto.MarketLevelDTO;
import com.dalveno.generic.dto.MarketRxByRxFromDTO;
import com.dalveno.generic.dto.MarketRxCalendarDTO;
import com.dalveno.generic.dto.ProductDcrOrRxCalendarDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.common.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.util.UserPrefs;
import app.util.FeatureAccess;

import enums.Permission;

import app.model3.FilterItem;

import app.model2.PrescriptionSummaryFilter;

public class ReportViewModel extends androidx.lifecycle.AndroidViewModel {

    /**
     * The three list holders grow through the add... methods and are cleared by resetReport. The
     * count map is only replaced by setMarketRxByRxFromData.
     */
    private final androidx.lifecycle.MutableLiveData<List<MarketRxCalendarDTO>> marketRxCalendarData;
    private final androidx.lifecycle.MutableLiveData<List<ProductDcrOrRxCalendarDTO>> productRxCalendarData;
    private final androidx.lifecycle.MutableLiveData<Map<Long, Integer>> marketRxCountData;
    private final androidx.lifecycle.MutableLiveData<List<MarketRxByRxFromDTO>> marketRxByRxFromData;

    private List<FilterItem> reportTypes;
    private SingleLiveEvent<PrescriptionSummaryFilter> reportResult;

    private boolean marketRxCalendarEnabled;
    private boolean productRxCalendarEnabled;
    private boolean chamberRxCountByMarketEnabled;
    private boolean marketRxByRxFromEnabled;

    /**
     * This stays null unless the user's role has subordinates and the lookup in the constructor
     * succeeds.
     */
    private MarketLevelDTO userMarketLevel;

    private androidx.lifecycle.MutableLiveData<Boolean> loading;

    public ReportViewModel(Application application) {
        super(application);

        marketRxCalendarData = new androidx.lifecycle.MutableLiveData<>();
        productRxCalendarData = new androidx.lifecycle.MutableLiveData<>();
        marketRxCountData = new androidx.lifecycle.MutableLiveData<>();
        marketRxByRxFromData = new androidx.lifecycle.MutableLiveData<>();

        reportResult = new SingleLiveEvent<>();

        loading = new androidx.lifecycle.MutableLiveData<>();

        // Permissions must load first, because loadReportTypes only adds the tabs whose flags are
        // already true.
        loadReportPermissions(application.getApplicationContext());
        loadReportTypes(application.getApplicationContext());

        UserDTO user = UserPrefs.getUser(application.getApplicationContext());

        if (user != null && user.getUserRole() != null) {
            // The rank is used directly as an index, so rank 2 selects the hierarchy entry at
            // index 2. Any exception is printed and leaves userMarketLevel null. Examples are a
            // null market level, a null rank that fails to unbox, or an index past the list end.
            try {
                Boolean hasSubordinates = user.getUserRole().getHasSubordinates();
                int marketLevel = user.getUserRole().getMarketLevel().getRank();

                if (CollectionUtils.isTrue(hasSubordinates)) {
                    userMarketLevel = user.getMarketLevelHierarchy().get(marketLevel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setMarketRxByRxFromList(List<MarketRxByRxFromDTO> list) {

        marketRxByRxFromData.setValue(list);
    }

    /**
     * Tabs are added in a fixed order of market, product, then prescription summary, and only for
     * the enabled flags. With all three disabled the list is empty. chamberRxCountByMarketEnabled
     * adds no tab.
     */
    private void loadReportTypes(final Context context) {

        reportTypes = new ArrayList<>();

        if (marketRxCalendarEnabled) {
            FilterItem marketRxCalendarItem =
                    new FilterItem(
                            context.getResources().getString(R.string.market),
                            new MarketSummaryFragment()
                    );
            reportTypes.add(marketRxCalendarItem);
        }
        if (productRxCalendarEnabled) {
            FilterItem productRxCalendarItem =
                    new FilterItem(
                            context.getResources().getString(R.string.product),
                            new ProductSummaryFragment()
                    );
            reportTypes.add(productRxCalendarItem);
        }
        if (marketRxByRxFromEnabled) {
            FilterItem marketRxByRxFromItem =
                    new FilterItem(
                            context.getResources().getString(R.string.prescription_summary_type),
                            new PrescriptionSummaryFragment()
                    );
            reportTypes.add(marketRxByRxFromItem);
        }

    }

    private void loadReportPermissions(final Context context) {

        marketRxCalendarEnabled = FeatureAccess.isEnabled(context, Permission.REPORT_MARKET_RX_CALENDAR);
        productRxCalendarEnabled = FeatureAccess.isEnabled(context, Permission.REPORT_PRODUCT_RX_CALENDAR);
        chamberRxCountByMarketEnabled = FeatureAccess.isEnabled(context, Permission.CHAMBER_RX_COUNT_BY_MARKET);
        marketRxByRxFromEnabled = FeatureAccess.isEnabled(context, Permission.REPORT_MARKET_RX_BY_RX_FROM);
    }

    /**
     * Despite its name, this replaces the Long-to-Integer count map held in marketRxCountData, not
     * the marketRxByRxFromData list.
     */
    public void setMarketRxByRxFromData(Map<Long, Integer> map) {
        this.marketRxCountData.setValue(map);
    }

    public void setMarketRxCalendarData(List<MarketRxCalendarDTO> list) {
        this.marketRxCalendarData.setValue(list);
    }

    public void setProductRxCalendarData(List<ProductDcrOrRxCalendarDTO> list) {
        this.productRxCalendarData.setValue(list);
    }

    /**
     * The current value and the new page are combined through CollectionUtils.mergeLists and set
     * back. Because setValue is used, a following add on the main thread sees this merge at once.
     */
    public void addMarketRxCalendarData(List<MarketRxCalendarDTO> list) {

        setMarketRxCalendarData(
                CollectionUtils.mergeLists(marketRxCalendarData.getValue(), list)
        );
    }

    public void addProductRxCalendarData(List<ProductDcrOrRxCalendarDTO> list) {
        setProductRxCalendarData(
                CollectionUtils.mergeLists(productRxCalendarData.getValue(), list)
        );
    }

    /**
     * This follows the same merge pattern for the rx-from list.
     */
    public void addMarketRxByRxFromData(List<MarketRxByRxFromDTO> list) {

        setMarketRxByRxFromList(
                CollectionUtils.mergeLists(marketRxByRxFromData.getValue(), list)
        );
    }

    /**
     * This returns the loading flag that setLoading and resetReport update.
     */
    public LiveData<Boolean> getMarketRxCountLiveData() {
        return loading;
    }

    public LiveData<PrescriptionSummaryFilter> getReportResultLiveData() {
        return reportResult;
    }

    public MarketLevelDTO getUserMarketLevel() {
        return userMarketLevel;
    }

    /**
     * This returns the count map written by setMarketRxByRxFromData.
     */
    public LiveData<Map<Long, Integer>> getLoadingLiveData() {
        return marketRxCountData;
    }

    public LiveData<List<MarketRxCalendarDTO>> getMarketRxCalendarLiveData() {
        return marketRxCalendarData;
    }

    public LiveData<List<ProductDcrOrRxCalendarDTO>> getProductRxCalendarLiveData() {
        return productRxCalendarData;
    }

    public LiveData<List<MarketRxByRxFromDTO>> getMarketRxByRxFromLiveData() {
        return marketRxByRxFromData;
    }

    public List<FilterItem> getReportTypes() {
        return reportTypes;
    }

    public boolean isChamberRxCountByMarketEnabled() {
        return chamberRxCountByMarketEnabled;
    }

    public boolean isMarketRxByRxFromEnabled() {
        return marketRxByRxFromEnabled;
    }

    public boolean isMarketRxCalendarEnabled() {
        return marketRxCalendarEnabled;
    }

    public boolean isProductRxCalendarEnabled() {
        return productRxCalendarEnabled;
    }

    /**
     * The three lists are cleared synchronously and loading is posted as false. The count map in
     * marketRxCountData is left as it was. This must run on the main thread because of the
     * setValue calls.
     */
    public void resetReport() {
        setMarketRxCalendarData(null);
        setProductRxCalendarData(null);
        setMarketRxByRxFromList(null);
        setLoading(Boolean.FALSE);
    }

    public void setLoading(Boolean loading) {
        this.loading.postValue(loading);
    }

    /**
     * This uses setValue, so it must be called on the main thread.
     */
    public void setReportResult(PrescriptionSummaryFilter result) {
        this.reportResult.setValue(result);
    }
}
