/*
 * Holds the state of a paged chemist-wise invoice summary: a growing chemist list, loading and
 * filter flags, a total-count object, a date range, an optional market id and a debounced search
 * key. The observable parts are exposed as LiveData. Callers add pages with appendChemists or
 * replace the list with setChemists or clearChemists, and each change publishes a fresh copy of
 * the internal list. Typed search text reaches searchKeyData only after 900 ms pass without
 * another searchDelayed call. buildRequest combines the dates, market id and current search key
 * into one InvoiceSummaryRequest.
 */
package app.invoice.summary;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveno.generic.dto.dms.apiRequest.InvoiceSummaryRequest;
import com.dalveno.generic.dto.microservice.ChemistWiseInvoiceSummaryDto;
import com.dalveno.generic.dto.microservice.TotalCountOfInvoiceSummaryDto;

import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class ChemistInvoiceSummaryViewModel extends ViewModel {

    private final MutableLiveData<Boolean> loadingData = new MutableLiveData<>(false);
    private MutableLiveData<Boolean> hasFilter = new MutableLiveData<>(false);
    private final MutableLiveData<List<ChemistWiseInvoiceSummaryDto>> chemistsData =
            new MutableLiveData<>();
    private final MutableLiveData<TotalCountOfInvoiceSummaryDto> totalCountData =
            new MutableLiveData<>();
    /**
     * Bound to the main looper so the delayed search callback runs on the main thread, where
     * LiveData.setValue must be called.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The last scheduled debounce callback, kept so a newer call or onCleared can remove it before
     * it fires.
     */
    private Runnable pendingSearch;

    private List<ChemistWiseInvoiceSummaryDto> chemists = new ArrayList<>();
    private Calendar fromDate;
    private Calendar toDate;
    private Long marketId;
    private final MutableLiveData<String> searchKeyData = new MutableLiveData<>();

    @Override
    protected void onCleared() {
        super.onCleared();
        // Removes any outstanding debounce callback so it cannot set the search key after the
        // ViewModel is cleared.
        if (pendingSearch != null) {
            handler.removeCallbacks(pendingSearch);
        }
    }

    public void appendChemists(List<ChemistWiseInvoiceSummaryDto> list) {
        // Null or empty pages are ignored and publish nothing, so observers get no notification
        // for them.
        if (list == null || list.isEmpty()) return;

        chemists.addAll(list);
        // Publishes a copy, so later appends to chemists do not change a list that observers
        // already hold.
        chemistsData.setValue(new ArrayList<>(chemists));
    }

    public void clearChemists() {
        chemists.clear();
        chemistsData.setValue(new ArrayList<>());
    }

    public void cancelPendingSearch() {
        // Passing null removes every callback and message on this handler, not only pendingSearch.
        handler.removeCallbacksAndMessages(null);
        pendingSearch = null;
    }

    /**
     * Each call cancels the previous pending callback and schedules a new one. With calls at 0 ms
     * and 500 ms, only the second key is set, at 1400 ms.
     */
    public void searchDelayed(String key) {
        if (pendingSearch != null) {
            handler.removeCallbacks(pendingSearch);
        }

        pendingSearch = () -> setSearchKey(key);
        handler.postDelayed(pendingSearch, 900);
    }

    private void setSearchKey(String key) {
        searchKeyData.setValue(key);
    }

    public MutableLiveData<TotalCountOfInvoiceSummaryDto> getTotalCount() {
        return totalCountData;
    }

    public LiveData<Boolean> getLoading() {
        return loadingData;
    }

    public LiveData<List<ChemistWiseInvoiceSummaryDto>> getChemists() {
        return chemistsData;
    }

    public void setLoading(boolean loading) {
        loadingData.setValue(loading);
    }

    public void setToDate(Calendar toDate) {
        this.toDate = toDate;
    }

    public void setMarketId(Long marketId) {
        this.marketId = marketId;
    }

    public void setHasFilter(Boolean hasFilter) {
        this.hasFilter.setValue(hasFilter);
    }

    public void setFromDate(Calendar fromDate) {
        this.fromDate = fromDate;
    }

    public void setChemists(List<ChemistWiseInvoiceSummaryDto> chemists) {
        if (chemists == null) return;
        // Copies the incoming list, so later appendChemists calls leave the caller's list
        // untouched. A null argument keeps the current list and publishes nothing.
        this.chemists = new ArrayList<>(chemists);
        chemistsData.setValue(new ArrayList<>(this.chemists));
    }

    public void setTotalCount(TotalCountOfInvoiceSummaryDto totalCount) {
        totalCountData.setValue(totalCount);
    }

    public Calendar getFromDate() {
        return fromDate;
    }

    public Calendar getToDate() {
        return toDate;
    }

    /**
     * The dates are formatted by DateUtils.formatDate. The market filter is added as a one-element
     * list only when marketId is set. The search key is whatever searchKeyData holds, which is
     * null until the first debounced search fires.
     */
    public InvoiceSummaryRequest buildRequest() {
        InvoiceSummaryRequest request = new InvoiceSummaryRequest();

        request.setFromDate(DateUtils.formatDate(getFromDate()));
        request.setToDate(DateUtils.formatDate(getToDate()));
        if (marketId != null) {
            request.setMarketIdList(Collections.singletonList(marketId));
        }
        request.setSearchKey(searchKeyData.getValue());
        return request;
    }

    public LiveData<String> getSearchKey() {
        return searchKeyData;
    }

    public LiveData<Boolean> getHasFilter() {
        return hasFilter;
    }
}
