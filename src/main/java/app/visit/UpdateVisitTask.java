/*
 * Sends edits to an existing visit and reports the visit ID the server returns. updateVisit builds
 * the VisitApi, shows progress, passes the call to trackCall and enqueues it. The callback
 * dismisses progress and hands the body to onUpdateResponse, or reports an ErrorResult on a call
 * error. The reply uses the same add-response shape as visit creation, so validation requires both
 * a data block and an ID.
 */
package app.visit;

import android.content.Context;

import com.dalveno.generic.dto.VisitDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseAddResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.error.ValidationException;

import app.util2.DialogUtils;

import app.api.VisitApi;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

public class UpdateVisitTask extends BaseListPresenter {
    public static Integer requestTag = UpdateVisitTask.class.getName().hashCode();

    public UpdateVisitTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Every path ends in one listener call: the ID on success, or an error dialog followed by an
     * ErrorResult when checkResponse or either null check throws.
     */
    private void onUpdateResponse(BaseAddResponse response) {
        try {
            checkResponse(response);
            BaseAddResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            Long visitId = data.getId();
            if (visitId == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            // listener is the same inherited field as this.listener. When it is null the result is
            // dropped, though the error dialog still appears on failure.
            if (listener != null) {
                this.listener.onResult(new Result(visitId, requestTag));
            }
        } catch (Exception ex) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestTag));
            }
        }
    }

    public void updateVisit(VisitDTO dto) {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        VisitApi api = apiClient.create(VisitApi.class);
        Call<BaseAddResponse> apiCall = api.update(dto);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(
            new ApiCallback<BaseAddResponse>(context) {
                @Override
                public void onError(Throwable t) {
                    // Progress is dismissed before the listener hears of the failure, matching the
                    // success path.
                    dismissProgress();
                    if (UpdateVisitTask.this.listener != null) {
                        UpdateVisitTask.this.listener.onResult(new Result(new ErrorResult(), requestTag));
                    }
                }

                @Override
                public void onSuccess(Response<BaseAddResponse> response) {
                    dismissProgress();
                    onUpdateResponse(response.body());
                }
            }
        );
    }
}
