package app.ixnetia;

import android.content.Context;

import com.dalveno.generic.dto.IxteBexSummaryReportDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.IxteBexSummaryByDoctorResponse;
import com.dalveno.generic.response.IxteBexSummaryByDoctorResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;
import app.util2.DateUtils;

import java.util.Collections;
import java.util.List;

import app.error.ValidationException;

import app.util.ApiClientFactory;

import app.api.IxteBexApi;

import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.network.ApiCallback;

import app.model2.Event;

/**
 * Requests order counts and amounts grouped by doctor. An Event's dates and organizer can narrow
 * the request.
 */
public class IxteBexSummaryByDoctorFetcher extends BaseListPresenter {
    /**
     * Derived from the class name, so a listener shared by several fetchers can tell whose result
     * arrived.
     */
    public static Integer requestCode = IxteBexSummaryByDoctorFetcher.class.getName().hashCode();
    private Event criteria;

    public IxteBexSummaryByDoctorFetcher(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void onSummaryResponse(IxteBexSummaryByDoctorResponse response) {
        // A null body, data or list lands in the catch. The user sees an error dialog and the
        // listener gets an ErrorResult.
        try {
            checkResponse(response);
            IxteBexSummaryByDoctorResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            List<IxteBexSummaryReportDTO> content = data.getContent();
            // An empty list is passed on as a normal result; only a null one is rejected.
            if (content == null) throw new ValidationException(errorMessage, "Details");
            // Unlike the order list, no paging state is updated here.
            if (listener != null) {
                listener.onResult(new Result(content, requestCode));
            }
        } catch (Exception ex) {
            DialogUtils.showErrorDialog(
                    context,
                    R.string.dialog_title_error,
                    ex.getMessage()
            );
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }

    public void setCriteria(Event criteria) {
        this.criteria = criteria;
    }

    /**
     * Requests the order summary grouped by doctor
     */
    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        IxteBexApi ixteBexService = apiClient.create(IxteBexApi.class);
        SearchCriteriaDTO searchCriteria = new SearchCriteriaDTO();
        searchCriteria.setActive(true);
        // With no criteria, the request covers all active orders.
        if (criteria != null) {
            searchCriteria.setFromDate(DateUtils.toDate(criteria.getStartDate()));
            searchCriteria.setToDate(DateUtils.toDate(criteria.getEndDate()));
            if (criteria.getOrganizer() != null) {
                // The organizer's id is sent as the only entry of the market id list.
                searchCriteria.setMarketIdList(Collections.singletonList(criteria.getOrganizer().getParentId()));
            }
        }
        // Only these fields are requested, with the doctor's id, name and code nested under
        // Doctor.
        searchCriteria.setResponseFields("Id,Doctor(Id,Name,Code),Count,Amount");
        Call<IxteBexSummaryByDoctorResponse> call = ixteBexService.fetchSummaryByDoctor(searchCriteria);
        // Progress is shown before the call is queued. Both callbacks dismiss it before any result
        // reaches the listener.
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<IxteBexSummaryByDoctorResponse>(context) {
            @Override
            public void onError(Throwable throwable) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<IxteBexSummaryByDoctorResponse> response) {
                dismissProgress();
                onSummaryResponse(response.body());
            }
        });
    }
}
