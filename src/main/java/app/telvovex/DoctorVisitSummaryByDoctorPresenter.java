/*
 * Requests a page of per-doctor visit counts and hands the whole response data to a
 * ResultListener. The optional Shift filter set via setFilter supplies the approval filter, date
 * bounds and a market id. loadNextPage combines that filter with the base class's page and
 * pageSize into a fresh SearchCriteriaDTO. handleResponse validates the data and content before
 * delivering, and every failure becomes an error dialog and an ErrorResult.
 */
package app.telvovex;

import android.content.Context;

import app.api.DoctorVisitApi;
import app.util2.DateUtils;
import app.util2.DialogUtils;
import app.error.ValidationException;
import app.model2.Shift;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.DoctorVisitSummaryByDoctorResponse;
import com.dalveno.generic.response.DoctorVisitSummaryByDoctorResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.Collections;

public class DoctorVisitSummaryByDoctorPresenter extends BaseListPresenter {
    /**
     * Tags results from this presenter for a shared listener.
     */
    public static Integer requestId = DoctorVisitSummaryByDoctorPresenter.class.getName().hashCode();
    /**
     * Optional. When null, only the paging values and response fields are sent.
     */
    private Shift filter;

    /**
     * Doctor Visit Summary By Doctor Presenter
     * @param context  context
     * @param listener result listener
     */
    public DoctorVisitSummaryByDoctorPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * handles list response
     * @param response list response
     */
    private void handleResponse(DoctorVisitSummaryByDoctorResponse response) {
        try {
            // Failures from here on are caught below and reported as a dialog plus an ErrorResult.
            checkResponse(response);
            DoctorVisitSummaryByDoctorResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            // Only the presence of content is checked. An empty summary is still delivered.
            if (data.getContent() == null) throw new ValidationException(errorMessage, "Details");
            // The listener gets the data wrapper rather than just its content. Unlike the visit
            // list, no further page is requested here.
            if (listener != null) listener.onResult(new Result(data, requestId));
        } catch (Exception ex) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) listener.onResult(new Result(new ErrorResult(), requestId));
        }
    }

    public void setFilter(Shift filter) {
        this.filter = filter;
    }

    /**
     * loads a page of the doctor visit summary by doctor from server
     */
    @Override
    public void loadNextPage() {
        Retrofit client = ApiClientFactory.createMainApiClient(context);
        SearchCriteriaDTO searchCriteria = new SearchCriteriaDTO();
        // Unlike the visit list, no active flag is set, so the criteria carry only paging and the
        // filter's parts.
        searchCriteria.setPageNumber(page);
        searchCriteria.setRecordsPerPage(pageSize);
        if (filter != null) {
            // Shift's role supplies the approval filter, and its worker's parent id, when a worker
            // is present, becomes a one-element market id list.
            searchCriteria.setApproveFilter(filter.getRole());
            searchCriteria.setFromDate(DateUtils.formatDate(filter.getEndTime()));
            searchCriteria.setToDate(DateUtils.formatDate(filter.getStartTime()));
            if (filter.getWorker() != null)
                searchCriteria.setMarketIdList(Collections.singletonList(filter.getWorker().getParentId()));
        }
        // Each summary row is limited to the record id, the doctor's id and name, and the visit
        // count.
        searchCriteria.setResponseFields("Id,Doctor(Id,Name),VisitCount");
        Call<DoctorVisitSummaryByDoctorResponse> listCall =
                client.create(DoctorVisitApi.class).listSummaryByDoctor(searchCriteria);
        // Progress wraps the request and is dismissed in both the error and success callbacks.
        showProgress();
        trackCall(listCall);
        listCall.enqueue(new ApiCallback<DoctorVisitSummaryByDoctorResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null)
                    listener.onResult(new Result(new ErrorResult(), requestId));
            }

            @Override
            public void onSuccess(Response<DoctorVisitSummaryByDoctorResponse> response) {
                dismissProgress();
                // A null body is handled as an error by handleResponse.
                handleResponse(response.body());
            }
        });
    }

}
