/*
 * Fetches the last known location of each user the signed-in user may see, in one request, and
 * passes the list to a ResultListener under requestId. handleResponse checks the body and unwraps
 * the content list; every failure reaches the listener as an ErrorResult under the same requestId.
 */
package location;

import android.content.Context;

import com.dalveno.generic.dto.LastLocationDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.LocationLastLocationListResponse;
import com.dalveno.generic.response.LocationLastLocationListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.List;

import app.api.LocationApi;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.DialogUtils;

public class LocationLoader extends BaseListPresenter {

    public static Integer requestId = LocationLoader.class.getName().hashCode();

    public LocationLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    public void load() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO searchCriteriaDTO = new SearchCriteriaDTO();
        Call<LocationLastLocationListResponse> apiCall =
                apiClient.create(LocationApi.class).listLastLocations(searchCriteriaDTO);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<LocationLastLocationListResponse>(context) {
            @Override
            public void onError(Throwable error) {
                dismissProgress();
                if (listener != null) listener.onResult(new Result(new ErrorResult(), requestId));
            }

            @Override
            public void onSuccess(Response<LocationLastLocationListResponse> response) {
                dismissProgress();
                handleResponse(response.body());
            }
        });
    }

    private void handleResponse(LocationLastLocationListResponse response) {
        try {
            checkResponse(response);
            LocationLastLocationListResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            List<LastLocationDTO> list = data.getContent();
            if (list == null) throw new ValidationException(errorMessage, "List");
            if (listener != null) listener.onResult(new Result(list, requestId));
        } catch (Exception ex) {
            DialogUtils.showDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) listener.onResult(new Result(new ErrorResult(), requestId));
        }
    }
}
