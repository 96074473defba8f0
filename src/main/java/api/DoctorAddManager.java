/*
 * Creates a doctor through the survey flow (createSurveyDoctor) and reports the id the server
 * assigns, or an error result, to the listener under TYPE.
 */
package api;

import android.content.Context;

import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseAddResponseData;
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

public class DoctorAddManager extends BaseListPresenter {

    public static Integer TYPE = DoctorAddManager.class.getName().hashCode();

    public DoctorAddManager(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleAddResponse(BaseAddResponse response) {
        try {
            checkResponse(response);
            BaseAddResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            Long doctorId = data.getId();
            if (doctorId == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) {
                listener.onResult(new Result(doctorId, TYPE));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), TYPE));
            }
        }
    }

    /**
     * The call that carries the doctor: the survey flow's createSurveyDoctor here; DoctorCreateTask
     * and DoctorUpdateTask send it to doctor/add and doctor/edit.
     */
    protected Call<BaseAddResponse> send(DoctorApi api, DoctorDTO doctor) {
        return api.createSurveyDoctor(doctor);
    }

    public void submit(DoctorDTO doctor) {
        Retrofit apiClient = ApiClientFactory.createMainApiClient(context);
        Call<BaseAddResponse> apiCall = send(apiClient.create(DoctorApi.class), doctor);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<BaseAddResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), TYPE));
                }
            }

            @Override
            public void onSuccess(Response<BaseAddResponse> response) {
                dismissProgress();
                handleAddResponse(response.body());
            }
        });
    }
}
