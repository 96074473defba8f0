/*
 * Changes a doctor's speciality on the server and reports the id from the reply, or an error
 * result, to the listener under taskId. setDoctorId and setSpecialityId must both be called before
 * loadNextPage. If either is missing, loadNextPage returns quietly and the listener hears nothing.
 * The request goes through updateDoctorSpeciality, and handleResponse validates the reply before
 * notifying.
 */
package app.doctor.task;

import android.content.Context;

import com.dalveno.generic.dto.UpdateDoctorSpecialityRequestDto;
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

public class DoctorSpecialityUpdateTask extends BaseListPresenter {

    public static Integer taskId = DoctorSpecialityUpdateTask.class.getName().hashCode();
    private Long doctorId;
    private Long specialityId;

    public DoctorSpecialityUpdateTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Requires checkResponse to pass and a data block with a non-null id; that id is the result.
     * Otherwise the catch shows an error dialog with the exception message and reports an
     * ErrorResult.
     */
    private void handleResponse(BaseAddResponse response) {
        try {
            checkResponse(response);
            BaseAddResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            Long id = data.getId();
            if (id == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            //callback
            if (listener != null) {
                listener.onResult(new Result<>(id, taskId));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result<>(new ErrorResult(), taskId));
            }
        }
    }

    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    public void setSpecialityId(Long specialityId) {
        this.specialityId = specialityId;
    }

    @Override
    public void loadNextPage() {
        // With either id null, nothing is sent, no progress is shown and no callback fires.
        if (doctorId == null || specialityId == null) {
            return;
        }
        Retrofit apiClient = ApiClientFactory.createMainApiClient(context);
        DoctorApi api = apiClient.create(DoctorApi.class);
        // The request carries only the two ids set beforehand.
        UpdateDoctorSpecialityRequestDto dto = new UpdateDoctorSpecialityRequestDto();
        dto.setDoctorId(doctorId);
        dto.setSpecialityId(specialityId);
        Call<BaseAddResponse> apiCall = api.updateDoctorSpeciality(dto);
        // Progress is shown before the call and dismissed first in both callbacks.
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<BaseAddResponse>(context) {
            @Override
            public void onError(Throwable t) {
                // A failed call gives the listener a bare ErrorResult, with no dialog from this
                // class.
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
