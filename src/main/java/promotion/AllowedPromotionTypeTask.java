/*
 * Fetches the list of allowed promotion types from the pharma API and passes it to a
 * ResultListener. loadNextPage builds a criteria object with only the active flag and the selected
 * response fields, shows progress, tracks the call and enqueues it. The callback dismisses
 * progress and passes the body to handleResponse, which requires data and its content list. On
 * success the listener receives that list under requestCode, and an ErrorResult otherwise.
 */
package promotion;

import android.content.Context;

import app.api.AllowedPromotionTypeApi;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import com.dalveno.generic.dto.AllowedPromotionTypeDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.AllowedPromotionTypeListResponse;
import com.dalveno.generic.response.AllowedPromotionTypeListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

import app.util2.DialogUtils;

import java.util.List;

import app.error.ValidationException;

/**
 * Async task to fetch allowed promotion types
 */
public class AllowedPromotionTypeTask extends BaseListPresenter {
    // request code
    public static Integer requestCode = AllowedPromotionTypeTask.class.getName().hashCode();


    public AllowedPromotionTypeTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * updatePaging is not called here, so this task's inherited paging state does not change after
     * a response.
     */
    private void handleResponse(AllowedPromotionTypeListResponse response) {
        try {
            checkResponse(response);

            AllowedPromotionTypeListResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            List<AllowedPromotionTypeDTO> list = data.getContent();
            if (list == null) {
                // A null content list is rejected with the "List" tag instead of "Details". An
                // empty list passes and is delivered as an empty result.
                throw new ValidationException(errorMessage, "List");
            }

            // process result
            if (listener != null) {
                listener.onResult(new Result(list, requestCode));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }

    /**
     * page and pageSize are not sent, so every call issues the same request for the full active
     * set rather than a next page.
     */
    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);

        SearchCriteriaDTO searchCriteria = new SearchCriteriaDTO();
        searchCriteria.setActive(true);
        // Requests only the id and promotion type of each entry. Any other field the caller reads
        // must be added to this string.
        searchCriteria.setResponseFields("Id,PromotionType");

        AllowedPromotionTypeApi api = apiClient.create(AllowedPromotionTypeApi.class);
        Call<AllowedPromotionTypeListResponse> apiCall = api.listAllowedPromotionTypes(searchCriteria);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<AllowedPromotionTypeListResponse>(context) {
            // A transport failure dismisses progress and reports ErrorResult; no dialog is shown
            // from this class on this path.
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<AllowedPromotionTypeListResponse> response) {
                dismissProgress();
                handleResponse(response.body());
            }
        });
    }
}
