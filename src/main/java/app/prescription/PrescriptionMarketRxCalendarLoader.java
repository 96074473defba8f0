/*
 * Requests a market-by-market prescription calendar summary and delivers the response data to a
 * ResultListener. A PrescriptionSummaryFilter set through setFilter is read when loadNextPage
 * builds the criteria, so it must be set first, and a null filter leaves only the active flag and
 * the field list. The asynchronous callback dismisses progress and either reports an ErrorResult
 * or passes the body to onCalendarLoaded, which checks it and delivers the whole data object.
 */
package app.prescription;

import android.content.Context;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.PrescriptionMarketRxCalendarListResponse;
import com.dalveno.generic.response.PrescriptionMarketRxCalendarListResponseData;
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

public class PrescriptionMarketRxCalendarLoader extends BaseListPresenter {

    /**
     * Hash of this class's name; it marks both the success and the error Result.
     */
    public static Integer requestCode = PrescriptionMarketRxCalendarLoader.class.getName().hashCode();

    /**
     * Optional; it stays null until setFilter is called.
     */
    private PrescriptionSummaryFilter filter;

    public PrescriptionMarketRxCalendarLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * The content list must be present, but the listener receives the full data object. A failure
     * shows an error dialog and then sends an ErrorResult.
     */
    private void onCalendarLoaded(PrescriptionMarketRxCalendarListResponse response) {
        try {
            checkResponse(response);
            PrescriptionMarketRxCalendarListResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            if (data.getContent() == null) {
                throw new ValidationException(errorMessage, "List");
            }
            if (listener != null) {
                listener.onResult(new Result(data, requestCode));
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
        // The approve filter and both formatted dates are set whenever a filter exists. Market,
        // level and prescription type are each applied only when that part of the filter is
        // present.
        if (filter != null) {
            search.setApproveFilter(filter.getApproveFilter());
            search.setFromDate(DateUtils.formatDate(filter.getStartDate()));
            search.setToDate(DateUtils.formatDate(filter.getEndDate()));
            if (filter.getMarket() != null) {
                // The market's parent id is wrapped as a one-element list. For example, parent id
                // 12 sends [12].
                search.setMarketIdList(Collections.singletonList(filter.getMarket().getParentId()));
            }
            if (filter.getMarketLevel() != null) {
                search.setMarketLevelId(filter.getMarketLevel().getId());
            }
            if (filter.getPrescriptionType() != null) {
                search.setPrescriptionTypeId(filter.getPrescriptionType().getId());
            }
        }
        // Each row asks for its market with code and nested level, plus two totals: prescriptions
        // and prescribers.
        String responseFields = "Id,Market(Id,Name,Code,MarketLevel(Id,Name)),TotalRxCount,TotalPrescriberCount";
        search.setResponseFields(responseFields);
        // Load Market Rx Calendar
        Call<PrescriptionMarketRxCalendarListResponse> apiCall = apiClient
                .create(PrescriptionApi.class)
                .getPrescriptionMarketRxCalendarList(search);
        // Progress is shown and the call is tracked before enqueueing, so both already apply when
        // a callback fires.
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(
                new ApiCallback<PrescriptionMarketRxCalendarListResponse>(context) {
                    @Override
                    public void onError(Throwable e) {
                        // Failure clears progress and reports an ErrorResult; no data is
                        // delivered.
                        dismissProgress();
                        if (listener != null) {
                            listener.onResult(new Result(new ErrorResult(), requestCode));
                        }
                    }

                    @Override
                    public void onSuccess(Response<PrescriptionMarketRxCalendarListResponse> response) {
                        dismissProgress();
                        onCalendarLoaded(response.body());
                    }
                }
        );
    }
}
