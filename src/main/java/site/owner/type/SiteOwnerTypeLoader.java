/*
 * Fetches the list of active site owner types from the pharma API and reports it to a
 * ResultListener. loadNextPage builds the request, shows progress and enqueues it. On success,
 * handleResponse checks the body and passes the content list on, while a network failure or any
 * error raised during that check yields an ErrorResult. Every result is tagged with classKey, so a
 * listener serving several loaders can tell them apart.
 */
package site.owner.type;

import android.content.Context;

import app.api.SiteOwnerTypeApi;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import app.util2.DialogUtils;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.SiteOwnerTypeDTO;
import com.dalveno.generic.response.SiteOwnerTypeListResponse;
import com.dalveno.generic.response.SiteOwnerTypeListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

/**
 * Loads site owner types
 */
public class SiteOwnerTypeLoader extends BaseListPresenter {
    /**
     * Hash of this class's name; it is fixed for the class but not guaranteed to differ from other
     * classes' keys.
     */
    public static Integer classKey = SiteOwnerTypeLoader.class.getName().hashCode();

    public SiteOwnerTypeLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        SiteOwnerTypeApi service = apiClient.create(SiteOwnerTypeApi.class);
        SearchCriteriaDTO dto = new SearchCriteriaDTO();
        dto.setActive(true);
        // Asks the API to return only the id and name of each type.
        dto.setResponseFields("Id,Name");
        Call<SiteOwnerTypeListResponse> call = service.listSiteOwnerTypes(dto);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<SiteOwnerTypeListResponse>(context) {
            @Override
            public void onSuccess(Response<SiteOwnerTypeListResponse> response) {
                // Progress is dismissed on both the success and the error path before the listener
                // is told.
                dismissProgress();
                SiteOwnerTypeListResponse body = response.body();
                handleResponse(body);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), classKey));
                }
            }
        });
    }

    /**
     * Handle and show response
     *
     * @param body entity body
     */
    private void handleResponse(SiteOwnerTypeListResponse body) {
        // Any exception inside the try, including one from checkResponse or from the listener
        // itself, shows an error dialog with the exception's message and then sends an
        // ErrorResult.
        try {
            checkResponse(body);
            SiteOwnerTypeListResponseData data = body.getData();
            if (data == null) {
                // Null data or a null content list is reported as a validation error; an empty
                // list passes and is delivered as a normal result.
                throw new ValidationException(errorMessage, "Data");
            }
            List<SiteOwnerTypeDTO> list = data.getContent();
            if (list == null) {
                throw new ValidationException(errorMessage, "List");
            }
            if (listener != null) {
                Result result = new Result(list, classKey);
                listener.onResult(result);
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                Result result = new Result(new ErrorResult(), classKey);
                listener.onResult(result);
            }
        }
    }
}
