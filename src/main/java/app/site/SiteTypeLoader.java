/*
 * Loads all active site types from the pharma API, with only their id and name. It passes the
 * list, or an ErrorResult, to the listener under requestId. There is no filter state: each
 * loadNextPage call sends the same criteria, shows progress, queues the call and lets
 * handleResponse validate the body.
 */
package app.site;

import android.content.Context;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.SiteTypeDTO;
import com.dalveno.generic.response.SiteTypeListResponse;
import com.dalveno.generic.response.SiteTypeListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

import app.util2.DialogUtils;

import java.util.List;

import app.error.ValidationException;

import app.util.ApiClientFactory;

import app.api.SiteTypeApi;

import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

public class SiteTypeLoader extends BaseListPresenter {
    /**
     * Hash of the class name, equal across instances, used to tag this loader's results.
     */
    public static Integer requestId = SiteTypeLoader.class.getName().hashCode();

    public SiteTypeLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO searchCriteria = new SearchCriteriaDTO();
        searchCriteria.setActive(true);
        // Limits each returned site type to its id and name.
        searchCriteria.setResponseFields("Id,Name");
        SiteTypeApi service = apiClient.create(SiteTypeApi.class);
        Call<SiteTypeListResponse> apiCall = service.listSiteTypes(searchCriteria);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<SiteTypeListResponse>(context) {
            @Override
            public void onError(Throwable e) {
                // Failures of the call itself report an ErrorResult without a dialog.
                dismissProgress();
                if(listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }

            @Override
            public void onSuccess(Response<SiteTypeListResponse> response) {
                dismissProgress();
                // handleResponse also catches a null body and reports an ErrorResult.
                handleResponse(response.body());
            }
        });
    }

    private void handleResponse(SiteTypeListResponse response) {

        try {
            checkResponse(response);
            // Get site type data
            SiteTypeListResponseData responseData = response.getData();
            if(responseData == null){
                // A missing data or list part raises a ValidationException with the inherited
                // errorMessage and a label naming what is missing.
                throw new ValidationException(errorMessage, "Data");
            }
            // Get list
            List<SiteTypeDTO>  list = responseData.getContent();
            if(list == null){
                throw new ValidationException(errorMessage, "List");
            }

            if(listener != null) {
                listener.onResult(new Result(list, requestId));
            }
        } catch (Exception e) {
            // Shows the exception message, then reports an ErrorResult, so the listener hears back
            // once for each response.
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if(listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }
}
