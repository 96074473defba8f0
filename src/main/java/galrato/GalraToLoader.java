/*
 * Fetches the active doctor visit types from the pharma API in one request and reports them to a
 * ResultListener. loadNextPage builds the search criteria, shows progress, registers the call with
 * the base presenter and attaches a callback. Both callback paths dismiss progress first. A
 * successful reply goes through handleResponse, which checks the response, its data and its
 * content list before handing the list on. Any failure, whether from the call itself or from
 * validation, reaches the listener as an ErrorResult tagged with the same requestId.
 */
package galrato;

import android.content.Context;

import com.dalveno.generic.dto.GalraToDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.GalraToListResponse;
import com.dalveno.generic.response.GalraToListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import java.util.List;

import app.error.ValidationException;

import app.util.ApiClientFactory;

import app.api.GalraToService;

import app.network.BaseListPresenter;
import app.network.ResultListener;
import app.network.Result;
import app.network.ApiCallback;
import app.network.ErrorResult;

/**
 * Loads doctor visit type list
 */
public class GalraToLoader extends BaseListPresenter {

    /**
     * Hash of the fully qualified class name, attached to every Result this loader sends so that a
     * listener shared by several loaders can tell the answers apart.
     */
    public static Integer requestId = GalraToLoader.class.getName().hashCode();

    public GalraToLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO searchCriteriaDTO = new SearchCriteriaDTO();
        // Asks only for active records and only their Id and Name fields; no page number or page
        // size is set, so the inherited paging state plays no part in this request.
        searchCriteriaDTO.setActive(true);
        searchCriteriaDTO.setResponseFields("Id,Name");
        Call<GalraToListResponse> apiCall =
                apiClient.create(GalraToService.class).getList(searchCriteriaDTO);
        showProgress();
        trackCall(apiCall);
        ApiCallback<GalraToListResponse> apiCallback = new ApiCallback<GalraToListResponse>(context) {
            @Override
            public void onError(Throwable error) {
                dismissProgress();
                // A failed call shows no dialog here; the listener only receives an ErrorResult.
                if (listener != null) listener.onResult(new Result(new ErrorResult(), requestId));
            }

            @Override
            public void onSuccess(Response<GalraToListResponse> response) {
                dismissProgress();
                GalraToListResponse resp = response.body();
                handleResponse(resp);
            }
        };
        apiCall.enqueue(apiCallback);
    }

    private void handleResponse(GalraToListResponse response) {
        try {
            // Anything thrown from here on, by checkResponse or by the null checks below, lands in
            // the catch, which shows the exception message in an error dialog and then reports an
            // ErrorResult instead of the list.
            checkResponse(response);
            GalraToListResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            List<GalraToDTO> list = data.getContent();
            if (list == null) throw new ValidationException(errorMessage, "List");
            if (listener != null) listener.onResult(new Result(list, requestId));
        } catch (Exception ex) {
            DialogUtils.showDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) listener.onResult(new Result(new ErrorResult(), requestId));
        }
    }
}
