/*
 * Loads per-product prescription counts for a calendar view and passes them to a result listener.
 * A caller sets the filter, then calls loadNextPage. loadNextPage converts the filter into search
 * criteria, shows progress, registers and enqueues the call. The success callback forwards the
 * body to handleResponse, which validates it. Every outcome reaches the listener as a Result
 * tagged with this class's tag.
 */
package app.prescription;

import android.content.Context;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.PrescriptionProductRxCalendarListResponse;
import com.dalveno.generic.response.PrescriptionProductRxCalendarListResponseData;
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

public class PrescriptionProductRxCalendarPresenter extends BaseListPresenter {
    /**
     * Hash of the fully qualified class name, used by shared listeners to recognise results from
     * this presenter.
     */
    public static Integer tag = PrescriptionProductRxCalendarPresenter.class.getName().hashCode();

    private PrescriptionSummaryFilter filter;

    public PrescriptionProductRxCalendarPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    /* ***************** */
    /* Utility methods */
    /* ***************** */
    private void handleResponse(PrescriptionProductRxCalendarListResponse response) {
        // Failed checks throw, and the catch converts them into an error dialog plus an
        // ErrorResult.
        try {
            // check: errors
            checkResponse(response);
            // check: data
            PrescriptionProductRxCalendarListResponseData data = response.getData();
            // Each missing part raises a ValidationException labelled with that part: "Data" here,
            // and "List" when the content is null.
            if (data == null) throw new ValidationException(errorMessage, "Data");
            // check: list
            if (data.getContent() == null) throw new ValidationException(errorMessage, "List");
            // notify result
            if (listener != null) listener.onResult(new Result<>(data, tag));
        } catch (Exception e) {
            // The dialog shows the exception's message, then the listener is told the request
            // failed.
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
            // Without a filter, only the active flag and the response fields go out; dates,
            // market, level and type stay unset.
            dto.setApproveFilter(filter.getApproveFilter());
            dto.setFromDate(DateUtils.formatDate(filter.getStartDate()));
            dto.setToDate(DateUtils.formatDate(filter.getEndDate()));
            // The parent id of the chosen market, not the market's own id, becomes the only market
            // id sent.
            if (filter.getMarket() != null)
                dto.setMarketIdList(Collections.singletonList(filter.getMarket().getParentId()));
            // There is no fallback level id here. A filter without a market level leaves the level
            // id unset.
            if (filter.getMarketLevel() != null)
                dto.setMarketLevelId(filter.getMarketLevel().getId());
            if (filter.getPrescriptionType() != null)
                dto.setPrescriptionTypeId(filter.getPrescriptionType().getId());
        }
        // - required fields
        dto.setResponseFields("Id,Product(Id,Name,Code),Count");
        // call
        Call<PrescriptionProductRxCalendarListResponse> call = apiClient.create(PrescriptionApi.class)
                .listProductRxCalendar(dto);
        // Progress is shown before the call starts and dismissed at the start of each callback.
        showProgress();
        trackCall(call);
        call.enqueue(
                new ApiCallback<PrescriptionProductRxCalendarListResponse>(context) {
                    @Override
                    public void onError(Throwable error) {
                        dismissProgress();
                        // A failed call skips handleResponse, so no error dialog appears from this
                        // class on this path.
                        if (listener != null) listener.onResult(new Result<>(new ErrorResult(), tag));
                    }

                    @Override
                    public void onSuccess(Response<PrescriptionProductRxCalendarListResponse> response) {
                        dismissProgress();
                        // The body is passed on unchanged; handleResponse decides between the data
                        // and an ErrorResult.
                        handleResponse(response.body());
                    }
                });
    }
}
