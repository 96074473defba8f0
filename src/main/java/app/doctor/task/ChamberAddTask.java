/*
 * Sends a ChamberDTO to the server through updateChamber and reports the chamber id from the
 * reply, or an error result, to the listener under taskId. addChamber shows progress, tracks and
 * issues the call, and hands the body to handleResponse, which validates it before notifying.
 */
package app.doctor.task;

import android.content.Context;

import com.dalveno.generic.dto.ChamberDTO;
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

public class ChamberAddTask extends BaseListPresenter {

    public static Integer taskId = ChamberAddTask.class.getName().hashCode();

    public ChamberAddTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Succeeds only when checkResponse passes and the data block carries a non-null id; that id
     * becomes the result value. Any failure shows an error dialog with the exception message and
     * still reports an ErrorResult.
     */
    private void handleResponse(BaseAddResponse response) {
        try {
            checkResponse(response);
            BaseAddResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            Long chamberId = data.getId();
            if (chamberId == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            //callback
            if (listener != null) {
                listener.onResult(new Result<>(chamberId, taskId));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result<>(new ErrorResult(), taskId));
            }
        }
    }

    /**
     * The call that carries the chamber: updateChamber here; ChamberCreateTask sends it to
     * addChamber.
     */
    protected Call<BaseAddResponse> send(DoctorApi api, ChamberDTO dto) {
        return api.updateChamber(dto);
    }

    /**
     * dto is sent as given, with no checks here. Progress is dismissed in both callbacks before
     * any result goes out.
     */
    public void addChamber(ChamberDTO dto) {
        Retrofit apiClient = ApiClientFactory.createMainApiClient(context);
        DoctorApi api = apiClient.create(DoctorApi.class);
        Call<BaseAddResponse> apiCall = send(api, dto);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<BaseAddResponse>(context) {
            @Override
            public void onError(Throwable t) {
                // This failure path reports an ErrorResult without a message or a dialog of its
                // own.
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result<>(new ErrorResult(), taskId));
                }
            }

            @Override
            public void onSuccess(Response<BaseAddResponse> response) {
                dismissProgress();
                BaseAddResponse baseAddResponse = response.body();
                handleResponse(baseAddResponse);
            }
        });
    }
}
