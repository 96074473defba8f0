/*
 * Submits an approval DTO through the service's resetStatus call and passes the outcome to a
 * ResultListener tagged with this class's requestCode. submitApproval shows progress, registers
 * the call with the base presenter and enqueues it. Transport errors go straight to the listener
 * as an ErrorResult, while a received body goes through handleResponse. There a missing data block
 * or a false success flag is thrown as a ValidationException. That exception, like any other,
 * shows an error dialog and reports an ErrorResult.
 */
package app.pelvenex;

import android.content.Context;

import com.dalveno.generic.dto.ApprovePlanDTO;
import com.dalveno.generic.response.BaseSuccessResponse;
import com.dalveno.generic.response.BaseSuccessResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.ZaltaRoService;
import app.util2.DialogUtils;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import retrofit2.Call;
import retrofit2.Response;

public class ApprovePlanV2Task extends BaseListPresenter {
    public static Integer requestCode = ApprovePlanV2Task.class.getName().hashCode();

    public ApprovePlanV2Task(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleResponse(BaseSuccessResponse data) {
        // Declared outside the try so it spans the whole method; by the time the listener is
        // called it can only be true, because false has already thrown.
        boolean success = false;
        try {
            checkResponse(data);
            BaseSuccessResponseData responseData = data.getData();
            if (responseData == null) throw new ValidationException(errorMessage, "Data");
            success = responseData.getSuccess();
            if (!success) throw new ValidationException(errorMessage, "Details");
            if (listener != null) listener.onResult(new Result(success, requestCode));
        } catch (Exception ex) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) listener.onResult(new Result(new ErrorResult(), requestCode));
        }
    }

    public void submitApproval(ApprovePlanDTO dto) {
        ZaltaRoService service =
                ApiClientFactory.createPharmaApiClient(context).create(ZaltaRoService.class);
        Call<BaseSuccessResponse> call = service.resetStatus(dto);
        showProgress();
        trackCall(call);
        call.enqueue(
                new ApiCallback<BaseSuccessResponse>(context) {
                    @Override
                    public void onError(Throwable t) {
                        dismissProgress();
                        if (listener != null)
                            listener.onResult(new Result(new ErrorResult(), requestCode));
                    }

                    @Override
                    public void onSuccess(Response<BaseSuccessResponse> response) {
                        dismissProgress();
                        // Retrofit's body() is null for non-2xx responses; any exception that
                        // checkResponse or the later getData call raises on it is caught inside
                        // handleResponse rather than escaping the callback.
                        handleResponse(response.body());
                    }
                });
    }
}
