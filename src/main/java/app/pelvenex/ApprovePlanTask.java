/*
 * Sends a plan approval or rejection to the pharma API and reports the outcome to a ResultListener
 * under this class's requestCode. approvePlan stores the caller's flag, then builds the API
 * client. It shows progress, registers the call with the base presenter and enqueues it. The
 * callback either reports a transport error or hands the body to handleResponse for validation. On
 * success the listener receives the stored flag, not a value from the server; on any failure it
 * receives an ErrorResult.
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

public class ApprovePlanTask extends BaseListPresenter {
    /**
     * Derived from the class name's hash code so listeners can tell this task's results apart from
     * others; it is a mutable static Integer, not a constant.
     */
    public static Integer requestCode = ApprovePlanTask.class.getName().hashCode();

    /**
     * Set by approvePlan before the call and read back in handleResponse, so a second approvePlan
     * made before the first response arrives overwrites the flag the first result reports.
     */
    private Boolean approved;

    public ApprovePlanTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleResponse(BaseSuccessResponse data) {
        try {
            checkResponse(data);
            BaseSuccessResponseData responseData = data.getData();
            if (responseData == null)
                throw new ValidationException(errorMessage, "Data");
            if (!responseData.getSuccess())
                throw new ValidationException(errorMessage, "Details");
            if (listener != null) listener.onResult(new Result(approved, requestCode));
        } catch (Exception ex) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) listener.onResult(new Result(new ErrorResult(), requestCode));
        }
    }

    public void approvePlan(ApprovePlanDTO approvePlan, Boolean approved) {
        this.approved = approved;
        ZaltaRoService service =
                ApiClientFactory.createPharmaApiClient(context).create(ZaltaRoService.class);
        Call<BaseSuccessResponse> call = service.approve(approvePlan);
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
                        handleResponse(response.body());
                    }
                });
    }
}
