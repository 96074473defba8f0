/*
 * Fetches the signed-in user's TA/DA head-quarter location (the distance-wise TA/DA rule of the
 * user) from the pharma API and passes it to a ResultListener under requestCode. The request sends
 * no body. A reply without data is passed on as null; a failed call or a rejected reply reaches the
 * listener as an ErrorResult under the same requestCode.
 */
package tada;

import android.content.Context;

import com.dalveno.generic.dto.UserDistanceWiseTaDaRuleDto;
import com.dalveno.generic.response.TaDaRuleGetMyLocationResponse;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.api.TaDaRuleApi;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.DialogUtils;

public class TaDaLocationLoader extends BaseListPresenter {

    public static Integer requestCode = TaDaLocationLoader.class.getName().hashCode();

    public TaDaLocationLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        Call<TaDaRuleGetMyLocationResponse> apiCall = apiClient.create(TaDaRuleApi.class).fetchMyLocation();
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<TaDaRuleGetMyLocationResponse>(context) {
            @Override
            public void onError(Throwable error) {
                dismissProgress();
                if (listener != null) listener.onResult(new Result(new ErrorResult(), requestCode));
            }

            @Override
            public void onSuccess(Response<TaDaRuleGetMyLocationResponse> response) {
                dismissProgress();
                handleResponse(response.body());
            }
        });
    }

    private void handleResponse(TaDaRuleGetMyLocationResponse response) {
        try {
            checkResponse(response);
            UserDistanceWiseTaDaRuleDto dto = response.getData();
            if (listener != null) listener.onResult(new Result(dto, requestCode));
        } catch (Exception ex) {
            DialogUtils.showDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) listener.onResult(new Result(new ErrorResult(), requestCode));
        }
    }
}
