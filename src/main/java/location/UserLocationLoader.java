/*
 * Fetches the locations one user's device sent during one day, in one request, and passes the list
 * to a ResultListener under requestId. handleResponse checks the body and unwraps the content list;
 * every failure reaches the listener as an ErrorResult under the same requestId.
 */
package location;

import android.content.Context;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.TrackingLocationDTO;
import com.dalveno.generic.response.LocationUserLocationListResponse;
import com.dalveno.generic.response.LocationUserLocationListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;
import java.util.List;

import app.api.LocationApi;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class UserLocationLoader extends BaseListPresenter {

    public static Integer requestId = UserLocationLoader.class.getName().hashCode();

    public UserLocationLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    /** The day's range runs from the start to the end of the given calendar's day. */
    public void load(Long userId, Calendar day) {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO searchCriteriaDTO = new SearchCriteriaDTO();
        searchCriteriaDTO.setUserId(userId);
        searchCriteriaDTO.setFromDateTime(DateUtils.getStartDateTime(day));
        searchCriteriaDTO.setToDateTime(DateUtils.getEndDateTime(day));
        Call<LocationUserLocationListResponse> apiCall =
                apiClient.create(LocationApi.class).listUserLocations(searchCriteriaDTO);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<LocationUserLocationListResponse>(context) {
            @Override
            public void onError(Throwable error) {
                dismissProgress();
                if (listener != null) listener.onResult(new Result(new ErrorResult(), requestId));
            }

            @Override
            public void onSuccess(Response<LocationUserLocationListResponse> response) {
                dismissProgress();
                handleResponse(response.body());
            }
        });
    }

    private void handleResponse(LocationUserLocationListResponse response) {
        try {
            checkResponse(response);
            LocationUserLocationListResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            List<TrackingLocationDTO> list = data.getContent();
            if (list == null) throw new ValidationException(errorMessage, "List");
            if (listener != null) listener.onResult(new Result(list, requestId));
        } catch (Exception ex) {
            DialogUtils.showDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) listener.onResult(new Result(new ErrorResult(), requestId));
        }
    }
}
