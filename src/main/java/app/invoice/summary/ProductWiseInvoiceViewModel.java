/*
 * Holds the product-wise summary screen's state across view recreation: the date range, market id,
 * accumulated product rows, loading and searching flags, total count and debounced search key.
 * buildRequest turns the dates, market and current key into an invoice summary request. Every list
 * change posts a new copy of the working list, so observers never share the list that later
 * appends change.
 */
package app.invoice.summary;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveno.generic.dto.dms.apiRequest.InvoiceSummaryRequest;
import com.dalveno.generic.dto.microservice.ProductWiseInvoiceSummaryDto;
import com.dalveno.generic.dto.microservice.TotalCountOfInvoiceSummaryDto;

import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class ProductWiseInvoiceViewModel extends ViewModel {

    private final MutableLiveData<List<ProductWiseInvoiceSummaryDto>> productsData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingData = new MutableLiveData<>(false);
    private MutableLiveData<Boolean> searchingData = new MutableLiveData<>(false);

    /**
     * Working list that appendProducts grows; observers only ever get copies of it.
     */
    private List<ProductWiseInvoiceSummaryDto> products = new ArrayList<>();

    private Calendar fromDate;
    private Calendar toDate;
    private Long marketId;
    private final MutableLiveData<TotalCountOfInvoiceSummaryDto> totalCountData = new MutableLiveData<>();
    private Runnable pendingSearch;
    /**
     * Bound to the main looper, so debounced searches run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MutableLiveData<String> searchKeyData = new MutableLiveData<>();


    public LiveData<Boolean> getLoadingData() {
        return loadingData;
    }

    public LiveData<List<ProductWiseInvoiceSummaryDto>> getProductsData() {
        return productsData;
    }

    public void setLoading(boolean loading) {
        // postValue delivers on the main thread later, and can be called from any thread.
        loadingData.postValue(loading);
    }

    public void setFromDate(Calendar fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(Calendar toDate) {
        this.toDate = toDate;
    }

    public void setMarketId(Long marketId) {
        this.marketId = marketId;
    }

    public void setProducts(List<ProductWiseInvoiceSummaryDto> productList) {
        // A null list is ignored, so the previous rows stay shown.
        if (productList != null) {
            products = new ArrayList<>(productList);
            productsData.postValue(new ArrayList<>(products));
        }
    }

    public void appendProducts(List<ProductWiseInvoiceSummaryDto> productList) {
        // Null or empty pages post nothing, so observers are not redrawn for an empty last page.
        if (productList != null && !productList.isEmpty()) {
            products.addAll(productList);
            productsData.postValue(new ArrayList<>(products));
        }
    }

    public void clearProducts() {
        products.clear();
        productsData.postValue(new ArrayList<>());
    }

    private void postSearchKey(String searchKey) {
        searchKeyData.postValue(searchKey);
    }

    public InvoiceSummaryRequest buildRequest() {
        InvoiceSummaryRequest request = new InvoiceSummaryRequest();
        request.setFromDate(DateUtils.formatForApi(getFromDate()));
        request.setToDate(DateUtils.formatForApi(getToDate()));
        // Without a market id, the request carries no market list.
        if (marketId != null) {
            request.setMarketIdList(Collections.singletonList(marketId));
        }
        // Read from the LiveData, so a request built inside the key observer already carries the
        // new key.
        request.setSearchKey(searchKeyData.getValue());
        return request;
    }

    public LiveData<Boolean> getSearchingData() {
        return searchingData;
    }

    public LiveData<String> getSearchKeyData() {
        return searchKeyData;
    }

    public Calendar getFromDate() {
        return fromDate;
    }

    public LiveData<TotalCountOfInvoiceSummaryDto> getTotalCountData() {
        return totalCountData;
    }

    public void setTotalCount(TotalCountOfInvoiceSummaryDto totalCount) {
        totalCountData.postValue(totalCount);
    }

    public Calendar getToDate() {
        return toDate;
    }

    // Debounces search input: only the last text within 900 ms is published.
    public void onSearchTextChanged(String text) {
        if (pendingSearch != null) {
            handler.removeCallbacks(pendingSearch);
        }

        // Example: "a" at 0 ms, then "ab" at 300 ms cancels the first post, so "ab" is published
        // at 1200 ms.
        pendingSearch = () -> postSearchKey(text);

        handler.postDelayed(pendingSearch, 900);
    }

    public void setSearching(Boolean searching) {
        searchingData.postValue(searching);
    }

    public void cancelPendingSearch() {
        // Passing null removes every callback and message queued on this handler, not only the
        // pending search.
        handler.removeCallbacksAndMessages(null);
        pendingSearch = null;
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Stops a queued search from posting after the view model is cleared.
        if (pendingSearch != null) {
            handler.removeCallbacks(pendingSearch);
        }
    }
}
