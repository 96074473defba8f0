/*
 * Requests market-level prescription counts, optionally narrowed by a PrescriptionSummaryFilter,
 * and delivers the returned list to a ResultListener. setFilter only stores the filter, and
 * loadNextPage reads it while building the criteria. The filter must therefore be set before a
 * load starts, and later changes affect only the next load. The asynchronous callback dismisses
 * progress and either reports an ErrorResult or hands the body to onMarketChamberRxCountsLoaded
 * for validation.
 */
package app.prescription;

import android.content.Context;

import com.dalveno.generic.dto.MarketRxCalendarDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.MarketChamberRxCountListResponse;
import com.dalveno.generic.response.MarketChamberRxCountListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.PrescriptionApi;

import app.util2.DateUtils;
import app.util2.DialogUtils;

import app.error.ValidationException;

import app.model2.PrescriptionSummaryFilter;

import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.util.ApiClientFactory;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.Collections;
import java.util.List;

public class MarketChamberRxCountLoader extends BaseListPresenter {

    /**
     * Class-name hash that tags every Result from this loader, whether success or error.
     */
    public static Integer requestCode = MarketChamberRxCountLoader.class.getName().hashCode();

    /**
     * Null until setFilter is called. With a null filter, only the active flag and the response
     * fields are sent.
     */
    private PrescriptionSummaryFilter filter;

    public MarketChamberRxCountLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Reports the content list itself. A null body, data or list turns into an error dialog
     * followed by an ErrorResult, with "Data" or "List" passed to ValidationException to name the
     * missing part.
     */
    private void onMarketChamberRxCountsLoaded(MarketChamberRxCountListResponse response) {
        try {
            checkResponse(response);
            MarketChamberRxCountListResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            List<MarketRxCalendarDTO> list = data.getContent();
            if (list == null) {
                throw new ValidationException(errorMessage, "List");
            }
            if (listener != null) {
                listener.onResult(new Result(list, requestCode));
            }
        } catch (Exception ex) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }

    public void setFilter(PrescriptionSummaryFilter filter) {
        this.filter = filter;
    }

    @Override
    public void loadNextPage() {
        // Build Api Client
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        // Prepare Search Criteria
        SearchCriteriaDTO search = new SearchCriteriaDTO();
        search.setActive(true);
        // Approve filter and both dates are set whenever a filter exists. Market, level and type
        // are each copied only when present, so leaving one unset drops that criterion.
        if (filter != null) {
            search.setApproveFilter(filter.getApproveFilter());
            // Start and end dates pass through DateUtils.formatDate with no null check of their
            // own.
            search.setFromDate(DateUtils.formatDate(filter.getStartDate()));
            search.setToDate(DateUtils.formatDate(filter.getEndDate()));
            if (filter.getMarket() != null) {
                // The criterion takes a list, and the market's parent id, not its own id, becomes
                // its single element. For example, a market whose parent id is 7 yields [7].
                search.setMarketIdList(Collections.singletonList(filter.getMarket().getParentId()));
            }
            if (filter.getMarketLevel() != null) {
                search.setMarketLevelId(filter.getMarketLevel().getId());
            }
            if (filter.getPrescriptionType() != null) {
                search.setPrescriptionTypeId(filter.getPrescriptionType().getId());
            }
        }
        // Market(Id,Name) asks for the nested market's id and name inside each row, alongside the
        // total count.
        String responseFields = "Market(Id,Name),TotalRxCount";
        search.setResponseFields(responseFields);
        // Load Market Rx Counts
        Call<MarketChamberRxCountListResponse> apiCall = apiClient
                .create(PrescriptionApi.class)
                .getMarketChamberRxCountList(search);
        // Progress is shown and the call tracked before enqueueing, so both are in place before
        // any callback can run.
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(
                new ApiCallback<MarketChamberRxCountListResponse>(context) {
                    @Override
                    public void onError(Throwable e) {
                        // Each path dismisses progress exactly once, and the listener gets exactly
                        // one Result per load.
                        dismissProgress();
                        if (listener != null) {
                            listener.onResult(new Result(new ErrorResult(), requestCode));
                        }
                    }

                    @Override
                    public void onSuccess(Response<MarketChamberRxCountListResponse> response) {
                        dismissProgress();
                        onMarketChamberRxCountsLoaded(response.body());
                    }
                }
        );
    }
}
