/*
 * Holds shared state for the order summary report: the tabs to show, the order list, the
 * by-chemist and by-product summaries, the active filter and a loading flag. Report permissions
 * are read once in the constructor. reportTabs stays null until setReportType builds it. The list
 * setters post to LiveData and record each list, so the append methods extend the last posted
 * list. reset posts null to all three lists and false to loading.
 */
package app.order2;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.OrderDTO;
import com.dalveno.generic.dto.OrderSummaryByChemistDTO;
import com.dalveno.generic.dto.OrderSummaryByProductDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.common.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

import enums.Permission;
import app.util.FeatureAccess;

import app.model3.FilterItem;

import app.model2.SearchFilter2;

/** View model fo Order Summary Report */
public class OrderSummaryReportViewModel extends AndroidViewModel {

  /**
   * buildReportTabs acts only on 0 and 1; any other value gives no tabs.
   */
  private int reportType;
  private boolean chemistReportEnabled;
  private boolean productReportEnabled;
  private boolean orderAmountReportEnabled;
  private List<FilterItem> reportTabs;
  private final MutableLiveData<List<OrderDTO>> orderListLiveData;
  private MutableLiveData<List<OrderSummaryByChemistDTO>> chemistSummaryLiveData;
  private MutableLiveData<List<OrderSummaryByProductDTO>> productSummaryLiveData;
  // Latest values handed to postValue, so appends merge with them before they are applied.
  private List<OrderDTO> latestOrders;
  private List<OrderSummaryByChemistDTO> latestChemistSummaries;
  private List<OrderSummaryByProductDTO> latestProductSummaries;

  private SingleLiveEvent<SearchFilter2> filterLiveData;
  private MutableLiveData<Boolean> loadingLiveData;

  public OrderSummaryReportViewModel(Application application) {
    super(application);
    this.reportType = 0;
    orderListLiveData = new MutableLiveData<>();
    // fetch permissions
    loadReportPermissions(application.getApplicationContext());

    chemistSummaryLiveData = new MutableLiveData<>();
    productSummaryLiveData = new MutableLiveData<>();
    filterLiveData = new SingleLiveEvent<>();
    loadingLiveData = new MutableLiveData<>();
  }

  /**
   * Rebuilds the list from scratch, with new fragment instances each time. With all permissions,
   * type 0 gives chemist then product, and type 1 gives product then order amount. A tab whose
   * permission is off is skipped, so the list can be empty.
   */
  private void buildReportTabs() {
    reportTabs = new ArrayList<>();
    // add chemist report
    if (chemistReportEnabled && reportType == 0) {
      FilterItem item =
          new FilterItem(
              getApplication().getApplicationContext().getResources().getString(R.string.chemist),
              new SummaryByChemistFragment());
      reportTabs.add(item);
    }
    // add product report
    if (productReportEnabled && (reportType == 0 || reportType == 1)) {
      FilterItem item =
          new FilterItem(
              getApplication().getApplicationContext().getResources().getString(R.string.product),
              new OrderSummaryByProductFragment());
      reportTabs.add(item);
    }
    // order amount report
    if (orderAmountReportEnabled && reportType == 1) {
      FilterItem item =
          new FilterItem(
              getApplication().getApplicationContext().getString(R.string.order_amount),
              new OrderAmountChartFragment());
      reportTabs.add(item);
    }
  }

  /**
   * Read once from the application context; a change while the view model lives is not seen.
   */
  private void loadReportPermissions(Context context) {
    chemistReportEnabled = FeatureAccess.isEnabled(context, Permission.REPORT_ORDER_SUMMARY_BY_CHEMIST);
    productReportEnabled = FeatureAccess.isEnabled(context, Permission.REPORT_ORDER_SUMMARY_BY_PRODUCT);
    orderAmountReportEnabled = FeatureAccess.isEnabled(context, Permission.REPORT_ORDER_SUMMARY_BY_ORDER_AMOUNT);
  }

  /**
   * @param orders Append orders to live data
   */
  public synchronized void appendOrders(List<OrderDTO> orders) {
    List<OrderDTO> oldValue = latestOrders;
    List<OrderDTO> newValue = CollectionUtils.merge(oldValue, orders);
    setOrderList(newValue);
  }

  /**
   * @param summaries Append chemist summary to live data
   */
  public synchronized void appendChemistSummaries(List<OrderSummaryByChemistDTO> summaries) {
    List<OrderSummaryByChemistDTO> oldValue = latestChemistSummaries;
    List<OrderSummaryByChemistDTO> newValue = CollectionUtils.merge(oldValue, summaries);
    setChemistSummaries(newValue);
  }

  /**
   * @param summaries Append product summary to live data
   */
  public synchronized void appendProductSummaries(List<OrderSummaryByProductDTO> summaries) {
    List<OrderSummaryByProductDTO> oldValue = latestProductSummaries;
    List<OrderSummaryByProductDTO> newValue = CollectionUtils.merge(oldValue, summaries);
    setProductSummaries(newValue);
  }

  public LiveData<Boolean> getLoadingLiveData() {
    return loadingLiveData;
  }

  public LiveData<SearchFilter2> getFilterLiveData() {
    return filterLiveData;
  }

  public LiveData<List<OrderDTO>> getOrderList() {
    return orderListLiveData;
  }

  public LiveData<List<OrderSummaryByChemistDTO>> getChemistSummaries() {
    return chemistSummaryLiveData;
  }

  public LiveData<List<OrderSummaryByProductDTO>> getProductSummaries() {
    return productSummaryLiveData;
  }

  public List<FilterItem> getReportTabs() {
    return reportTabs;
  }

  public boolean isChemistReportEnabled() {
    return chemistReportEnabled;
  }

  public boolean isProductReportEnabled() {
    return productReportEnabled;
  }

  /**
   * Clears the three lists and the loading flag; the filter and tabs are kept.
   */
  public void reset() {
    setChemistSummaries(null);
    setProductSummaries(null);
    setOrderList(null);
    setLoading(false);
  }

  /**
   * Uses postValue, so worker threads may call it; observers see the value once the main thread
   * runs.
   */
  public void setLoading(Boolean loading) {
    loadingLiveData.postValue(loading);
  }

  /**
   * Unlike the other setters this uses setValue, so it must run on the main thread.
   */
  public void setFilter(SearchFilter2 searchFilter) {
    filterLiveData.setValue(searchFilter);
  }

  public synchronized void setOrderList(List<OrderDTO> orderList) {
    this.latestOrders = orderList;
    this.orderListLiveData.postValue(orderList);
  }

  public synchronized void setChemistSummaries(List<OrderSummaryByChemistDTO> chemistSummaries) {
    this.latestChemistSummaries = chemistSummaries;
    this.chemistSummaryLiveData.postValue(chemistSummaries);
  }

  public synchronized void setProductSummaries(List<OrderSummaryByProductDTO> productSummaries) {
    this.latestProductSummaries = productSummaries;
    this.productSummaryLiveData.postValue(productSummaries);
  }

  /**
   * The tabs are rebuilt at once; until this is first called, getReportTabs returns null.
   */
  public void setReportType(int reportType) {
    this.reportType = reportType;
    buildReportTabs();
  }
}
