/*
 * Fetches the active entries of the QuavoLorType list from the pharma API and reports them to a
 * ResultListener. loadNextPage builds the search criteria, shows progress, passes the call to
 * trackCall and enqueues it. The callback dismisses progress and gives the body to handleResponse,
 * which checks it and delivers either the list or an ErrorResult tagged with taskId.
 */
package app.survey;

import android.content.Context;

import com.dalveno.generic.dto.QuavoLorTypeDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.QuavoLorTypeListResponse;
import com.dalveno.generic.response.QuavoLorTypeListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import java.util.List;

import app.error.ValidationException;

import app.util.ApiClientFactory;

import app.api.QuavoLorTypeService;

public class QuavoLorTypeLoader extends BaseListPresenter {

    /**
     * Every Result this loader sends carries this tag. It comes from the hashCode of the fully
     * qualified class name, so a listener shared by several loaders can tell which one answered.
     * String.hashCode is fixed by the language, so the value is the same on every run.
     */
    public static Integer taskId = QuavoLorTypeLoader.class.getName().hashCode();

    public QuavoLorTypeLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO searchCriteria = new SearchCriteriaDTO();
        searchCriteria.setActive(true);
        // Asks the server for only the Id and Name of each entry. No page number or size is set,
        // so each call is one unpaged request.
        String responseFields = "Id,Name";
        searchCriteria.setResponseFields(responseFields);

        final Call<QuavoLorTypeListResponse> apiCall = apiClient.create(QuavoLorTypeService.class).list(searchCriteria);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<QuavoLorTypeListResponse>(context) {
            @Override
            public void onSuccess(Response<QuavoLorTypeListResponse> result) {
                dismissProgress();
                handleResponse(result.body());
            }

            @Override
            public void onError(Throwable error) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), taskId));
                }
            }
        });
    }

    private void handleResponse(QuavoLorTypeListResponse response) {
        try {
            checkResponse(response);
            QuavoLorTypeListResponseData data = response.getData();
            // The checks run in order: response, then data, then the content list. The first one
            // that fails throws, and the catch shows the exception message in an error dialog
            // before sending an ErrorResult instead of the list.
            if (data == null) throw new ValidationException(errorMessage, "Data");
            List<QuavoLorTypeDTO> list = data.getContent();
            if (list == null) {
                throw new ValidationException(errorMessage, "List");
            }
            if (listener != null) {
                listener.onResult(new Result(list, taskId));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(
                    context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), taskId));
            }
        }
    }
}
