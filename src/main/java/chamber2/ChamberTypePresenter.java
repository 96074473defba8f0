/*
 * Fetches the active chamber types, with only id and name, and passes the list to a
 * ResultListener. loadNextPage builds the criteria and enqueues the listChamberTypes call with
 * progress shown. handleResponse checks the response, data and list before delivering. Any failure
 * ends in an error dialog and an ErrorResult tagged with requestId.
 */
package chamber2;

import android.content.Context;

import app.api.ChamberTypeApi;
import app.util2.DialogUtils;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import com.dalveno.generic.dto.ChamberTypeDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.ChamberTypeListResponse;
import com.dalveno.generic.response.ChamberTypeListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.List;

public class ChamberTypePresenter extends BaseListPresenter {
    /**
     * Identifies chamber-type results to a listener that may serve several presenters.
     */
    public static Integer requestId = ChamberTypePresenter.class.getName().hashCode();

    /**
     * Chamber Type List Presenter
     *
     * @param context  context
     * @param listener result listener
     */
    public ChamberTypePresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * handles list response
     *
     * @param response list response
     */
    private void handleResponse(ChamberTypeListResponse response) {
        try {
            // Everything the checks throw is caught below and becomes a dialog and an ErrorResult.
            checkResponse(response);
            ChamberTypeListResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            List<ChamberTypeDTO> list = data.getContent();
            // A null list fails with "Details". An empty list is delivered unchanged.
            if (list == null) throw new ValidationException(errorMessage, "Details");
            // The listener receives the List of ChamberTypeDTO. No further page is requested.
            if (listener != null) listener.onResult(new Result(list, requestId));
        } catch (Exception ex) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) listener.onResult(new Result(new ErrorResult(), requestId));
        }
    }

    /**
     * loads the active chamber types from server
     */
    @Override
    public void loadNextPage() {
        Retrofit client = ApiClientFactory.createMainApiClient(context);
        // The criteria carry no page number or size, so a single request is made per call.
        SearchCriteriaDTO searchCriteria = new SearchCriteriaDTO();
        searchCriteria.setActive(true);
        // Only the id and name of each active chamber type are requested.
        searchCriteria.setResponseFields("Id,Name");
        Call<ChamberTypeListResponse> listCall =
                client.create(ChamberTypeApi.class).listChamberTypes(searchCriteria);
        // Progress is shown before enqueueing and dismissed first in each callback.
        showProgress();
        trackCall(listCall);
        listCall.enqueue(new ApiCallback<ChamberTypeListResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null)
                    listener.onResult(new Result(new ErrorResult(), requestId));
            }

            @Override
            public void onSuccess(Response<ChamberTypeListResponse> response) {
                dismissProgress();
                // A null body reaches handleResponse and is reported through its catch.
                handleResponse(response.body());
            }
        });
    }
}
