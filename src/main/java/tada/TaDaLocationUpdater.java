/*
 * Sends the user's own headquarters location for the distance-wise TA/DA rule
 * (userDistanceWiseTaDaRule/updateMyLocation). One update per call to updateLocation; the listener
 * gets the saved record's id, or an ErrorResult after the error has been shown.
 */
package tada;

import android.content.Context;

import com.dalveno.generic.dto.UserDistanceWiseTaDaRuleDto;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseAddResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.TaDaRuleApi;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.DialogUtils;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TaDaLocationUpdater extends BaseListPresenter {

    public static Integer requestCode = TaDaLocationUpdater.class.getName().hashCode();

    public TaDaLocationUpdater(Context context, ResultListener listener) {
        super(context, listener);
    }

    public void updateLocation(UserDistanceWiseTaDaRuleDto dto) {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        Call<BaseAddResponse> apiCall = apiClient.create(TaDaRuleApi.class).updateMyLocation(dto);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<BaseAddResponse>(context) {
            @Override
            public void onError(Throwable error) {
                dismissProgress();
                if (listener != null) listener.onResult(new Result(new ErrorResult(), requestCode));
            }

            @Override
            public void onSuccess(Response<BaseAddResponse> response) {
                dismissProgress();
                handleResponse(response.body());
            }
        });
    }

    private void handleResponse(BaseAddResponse response) {
        try {
            checkResponse(response);
            BaseAddResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            if (listener != null) listener.onResult(new Result(data.getId(), requestCode));
        } catch (Exception ex) {
            DialogUtils.showDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) listener.onResult(new Result(new ErrorResult(), requestCode));
        }
    }
}
