/*
 * Fetches one doctor by id and reports its DoctorDTO, or an error result, to the listener under
 * TYPE.
 */
package api;

import android.content.Context;

import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.response.DoctorDetailsResponse;
import com.dalveno.generic.response.DoctorDetailsResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.api.DoctorApi;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.DialogUtils;

public class DoctorDetailManager extends BaseListPresenter {

    public static Integer TYPE = DoctorDetailManager.class.getName().hashCode();

    public DoctorDetailManager(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleDetailsResponse(DoctorDetailsResponse response) {
        try {
            checkResponse(response);
            DoctorDetailsResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            DoctorDTO doctor = data.getDoctor();
            if (doctor == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) {
                listener.onResult(new Result(doctor, TYPE));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), TYPE));
            }
        }
    }

    public void fetch(Long id) {
        Retrofit apiClient = ApiClientFactory.createMainApiClient(context);
        Call<DoctorDetailsResponse> apiCall = apiClient.create(DoctorApi.class).fetchDetails(id);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<DoctorDetailsResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), TYPE));
                }
            }

            @Override
            public void onSuccess(Response<DoctorDetailsResponse> response) {
                dismissProgress();
                handleDetailsResponse(response.body());
            }
        });
    }
}
