/*
 * Fetches one site by id and reports its SiteDTO, or an error result, to the listener under
 * FETCH_ACTION.
 */
package task;

import android.content.Context;

import com.dalveno.generic.dto.SiteDTO;
import com.dalveno.generic.response.SiteDetailsResponse;
import com.dalveno.generic.response.SiteDetailsResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.api.SiteApi;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.DialogUtils;

public class SiteFetchTask extends BaseListPresenter {

    public static Integer FETCH_ACTION = SiteFetchTask.class.getName().hashCode();

    public SiteFetchTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleResponse(SiteDetailsResponse response) {
        try {
            checkResponse(response);
            SiteDetailsResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            SiteDTO site = data.getSite();
            if (site == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) {
                listener.onResult(new Result<>(site, FETCH_ACTION));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result<>(new ErrorResult(), FETCH_ACTION));
            }
        }
    }

    public void execute(Long id) {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        Call<SiteDetailsResponse> apiCall = apiClient.create(SiteApi.class).getSite(id);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<SiteDetailsResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result<>(new ErrorResult(), FETCH_ACTION));
                }
            }

            @Override
            public void onSuccess(Response<SiteDetailsResponse> response) {
                dismissProgress();
                handleResponse(response.body());
            }
        });
    }
}
