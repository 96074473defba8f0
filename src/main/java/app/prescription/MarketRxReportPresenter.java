/*
 * Requests a market prescription report grouped by prescription source and passes it to a result
 * listener. A caller sets the filter and, optionally, a fallback market level id, then calls
 * loadNextPage. loadNextPage builds the search criteria, shows progress, registers the call with
 * the base presenter and enqueues it. On success the body goes through handleResponse for
 * validation. Both success and failure reach the listener as a Result stamped with this class's
 * tag.
 */
package app.prescription;

import android.content.Context;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.MarketRxReportByRxFromListResponse;
import com.dalveno.generic.response.MarketRxReportByRxFromListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

import app.util2.DateUtils;
import app.util2.DialogUtils;

import java.util.Collections;

import app.api.PrescriptionApi;
import app.model2.PrescriptionSummaryFilter;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import app.error.ValidationException;

public class MarketRxReportPresenter extends BaseListPresenter {
    /**
     * Hash of the fully qualified class name. Listeners shared by several presenters compare a
     * Result's tag with it to tell which request answered.
     */
    public static Integer tag = MarketRxReportPresenter.class.getName().hashCode();

    private PrescriptionSummaryFilter filter;
    /**
     * Fallback level id. It is sent only when a filter is set but the filter has no market level
     * of its own.
     */
    private Long marketLevelId;

    public MarketRxReportPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    /* ***************** */
    /* Utility methods */
    /* ***************** */
    private void handleResponse(MarketRxReportByRxFromListResponse response) {
        // Any exception from the checks below ends in the catch, including a ValidationException
        // labelled "Data" or "List" for the missing part.
        try {
            // check: errors
            checkResponse(response);
            // check: data
            MarketRxReportByRxFromListResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            // check: list
            if (data.getList() == null) throw new ValidationException(errorMessage, "List");
            // notify result
            if (listener != null) listener.onResult(new Result<>(data, tag));
        } catch (Exception e) {
            // On failure the exception message is shown in a dialog, and an ErrorResult is
            // reported so the caller learns the load ended.
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) listener.onResult(new Result<>(new ErrorResult(), tag));
        }
    }

    /* ******************** */
    /* Getters and Setters */
    /* ******************** */
    public void setFilter(PrescriptionSummaryFilter filter) {
        this.filter = filter;
    }

    public void setMarketLevelId(Long marketLevelId) {
        this.marketLevelId = marketLevelId;
    }

    /* ******************** */
    /* Web service methods */
    /* ******************** */
    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        // dto
        SearchCriteriaDTO dto = new SearchCriteriaDTO();
        dto.setActive(true);
        // - filter criteria
        if (filter != null) {
            // Without a filter, only the active flag and the response fields are sent. Dates,
            // market and type stay unset, and marketLevelId is ignored as well.
            dto.setApproveFilter(filter.getApproveFilter());
            dto.setFromDate(DateUtils.formatDate(filter.getStartDate()));
            dto.setToDate(DateUtils.formatDate(filter.getEndDate()));
            // The market's parent id, not its own id, becomes the single entry of the market id
            // list.
            if (filter.getMarket() != null)
                dto.setMarketIdList(Collections.singletonList(filter.getMarket().getParentId()));
            // The filter's level takes priority over the field. With no level in the filter and
            // marketLevelId 3, the request carries 3; if both are null, it carries null.
            dto.setMarketLevelId(
                    filter.getMarketLevel() != null ? filter.getMarketLevel().getId() : marketLevelId);
            if (filter.getPrescriptionType() != null)
                dto.setPrescriptionTypeId(filter.getPrescriptionType().getId());
        }
        // - required fields
        dto.setResponseFields("Market(Id,Name,Code,MarketLevel(Id,Name)),RxFromList(RxFrom(Id,Name,RxTypeList),Count),TotalRxCount");
        // call
        Call<MarketRxReportByRxFromListResponse> call = apiClient.create(PrescriptionApi.class)
                .listMarketRxReportByRxFrom(dto);
        // Progress is shown before enqueueing and dismissed at the start of both callbacks.
        showProgress();
        trackCall(call);
        call.enqueue(
                new ApiCallback<MarketRxReportByRxFromListResponse>(context) {
                    @Override
                    public void onError(Throwable error) {
                        dismissProgress();
                        // A failed call reports an ErrorResult directly, without going through
                        // handleResponse or its error dialog.
                        if (listener != null) listener.onResult(new Result<>(new ErrorResult(), tag));
                    }

                    @Override
                    public void onSuccess(Response<MarketRxReportByRxFromListResponse> response) {
                        dismissProgress();
                        // The raw body goes to handleResponse, whose checks decide between
                        // delivering the data and delivering an ErrorResult.
                        handleResponse(response.body());
                    }
                });
    }
}
