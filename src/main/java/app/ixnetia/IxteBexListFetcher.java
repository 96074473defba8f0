package app.ixnetia;

import android.content.Context;

import com.dalveno.generic.dto.IxteBexDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.IxteBexListResponse;
import com.dalveno.generic.response.IxteBexListResponseData;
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

import app.model2.Schedule;

/**
 * Fetches active doctor orders for one doctor. A Schedule's times and contact can narrow the
 * search.
 */
public class IxteBexListFetcher extends BaseListPresenter {
    /**
     * Derived from the class name, so a listener shared by several fetchers can tell whose result
     * arrived.
     */
    public static Integer requestCode = IxteBexListFetcher.class.getName().hashCode();
    private Long doctorId;
    private Schedule criteria;

    public IxteBexListFetcher(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * This method will be executed immediately after server responds for list request
     *
     * @param response list response from server
     */
    private void onListResponse(IxteBexListResponse response) {
        // A null body, data or list lands in the catch. The user sees an error dialog and the
        // listener gets an ErrorResult.
        try {
            checkResponse(response);
            IxteBexListResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            List<IxteBexDTO> content = data.getContent();
            // An empty list is passed on as a normal result; only a null one is rejected.
            if (content == null) throw new ValidationException(errorMessage, "Details");
            // Paging state is updated only for a fully valid response, and before the listener
            // runs.
            updatePaging(data);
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

    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    public void setCriteria(Schedule criteria) {
        this.criteria = criteria;
    }

    public void setPage(int page) {
    }

    /**
     * Requests the doctor orders matching the doctor and the criteria
     */
    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        IxteBexApi ixteBexService = apiClient.create(IxteBexApi.class);
        SearchCriteriaDTO searchCriteria = new SearchCriteriaDTO();
        searchCriteria.setActive(true);
        // A null doctorId is passed as is when setDoctorId was never called.
        searchCriteria.setDoctorId(doctorId);
        // With no criteria, only the active flag and the doctor id restrict the search.
        if (criteria != null) {
            searchCriteria.setFromDate(DateUtils.toDate(criteria.getStartTime()));
            searchCriteria.setToDate(DateUtils.toDate(criteria.getEndTime()));
            if (criteria.getContact() != null) {
                // The contact's id is sent as the only entry of the market id list.
                searchCriteria.setMarketIdList(Collections.singletonList(criteria.getContact().getParentId()));
            }
        }
        // Only these fields are requested, and names in parentheses select sub-fields. A column
        // shown from this list must also be named here.
        searchCriteria.setResponseFields("Id,Doctor(Id,Name),Chamber(Id,Name),Institute(Id,Name),User(Id,Name,Code),OrderTime,SubTotalSum," +
                        "DiscountAmount,NetPayable");
        Call<IxteBexListResponse> call = ixteBexService.list(searchCriteria);
        // Progress is shown before the call is queued. Both callbacks dismiss it before any result
        // reaches the listener.
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<IxteBexListResponse>(context) {
            @Override
            public void onError(Throwable throwable) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<IxteBexListResponse> response) {
                dismissProgress();
                onListResponse(response.body());
            }
        });
    }
}
