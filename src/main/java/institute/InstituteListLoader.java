/*
 * Loads the list of active institutes from the pharma API and delivers it to a ResultListener as a
 * List of InstituteDTO. loadNextPage builds the search criteria, shows progress, then tracks and
 * enqueues the call. The callback dismisses progress and hands the body to handleResponse.
 * handleResponse checks it and reports either the list or an ErrorResult under requestId.
 */
package institute;

import android.content.Context;

import app.api.InstituteApi;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import com.dalveno.generic.dto.InstituteDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.InstituteListResponse;
import com.dalveno.generic.response.InstituteListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import java.util.List;

import app.error.ValidationException;

public class InstituteListLoader extends BaseListPresenter {
    public static Integer requestId = InstituteListLoader.class.getName().hashCode();

    private void handleResponse(InstituteListResponse body) {
        try {
            // checkResponse and the two null checks funnel every failure into the catch, where an
            // alert shows the exception message and the listener receives an ErrorResult.
            checkResponse(body);
            InstituteListResponseData data = body.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            List<InstituteDTO> list = data.getContent();
            // An empty list passes this check; only a null content is treated as an error.
            if (list == null) throw new ValidationException(errorMessage, "List");
            if (listener != null) {
                listener.onResult(new Result(list, requestId));
            }
        } catch (Exception e) {
            DialogUtils.showAlert(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }

    public InstituteListLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        // Build search criteria
        SearchCriteriaDTO searchCriteria = new SearchCriteriaDTO();
        searchCriteria.setActive(Boolean.TRUE);
        // Comma-separated field names, with sub-objects in parentheses: InstituteType(Id,Name)
        // asks for just the type's id and name, and InstituteMarketList nests Market(Id,Name) one
        // level further down.
        String responseFields = "Id,Name,Address,InstituteType(Id,Name),Latitude,Longitude,Image,InstituteMarketList(Id,Market(Id,Name))";
        searchCriteria.setResponseFields(responseFields);
        InstituteApi instituteApi = apiClient.create(InstituteApi.class);
        final Call<InstituteListResponse> call = instituteApi.listInstitutes(searchCriteria);
        showProgress();
        trackCall(call);
        // Enqueue
        call.enqueue(new ApiCallback<InstituteListResponse>(context) {

            @Override
            public void onSuccess(Response<InstituteListResponse> body) {
                dismissProgress();
                handleResponse(body.body());
            }

            @Override
            public void onError(Throwable t) {
                dismissProgress();
                // Transport failures skip handleResponse, so no alert comes from this code here;
                // the listener only gets an ErrorResult.
                if (listener != null) listener.onResult(new Result(new ErrorResult(), requestId));
            }
        });
    }
}
