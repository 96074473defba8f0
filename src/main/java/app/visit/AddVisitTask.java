/*
 * Submits a new visit to the pharma API and reports the outcome to a ResultListener. submitVisit
 * builds a VisitApi from the Retrofit client, shows progress, passes the call to trackCall and
 * enqueues it. The callback dismisses progress, then either hands the body to onAddResponse or
 * reports an ErrorResult. onAddResponse reports the new visit's ID, or shows an error dialog and
 * reports an ErrorResult when validation fails. Every Result carries requestTag.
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

public class AddVisitTask extends BaseListPresenter {
    /**
     * Derived from the class name so that a listener shared by several tasks can tell which
     * request a Result came from.
     */
    public static Integer requestTag = AddVisitTask.class.getName().hashCode();

    public AddVisitTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Any exception from checkResponse or from the two null checks ends in the catch block. Either
     * way the listener gets one Result per response: the ID on success, otherwise an ErrorResult
     * after the dialog.
     */
    private void onAddResponse(BaseAddResponse response) {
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
            if (this.listener != null) {
                this.listener.onResult(new Result(visitId, requestTag));
            }
        } catch (Exception ex) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (this.listener != null) {
                this.listener.onResult(new Result(new ErrorResult(), requestTag));
            }
        }
    }

    public void submitVisit(VisitDTO visitDTO) {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        VisitApi api = apiClient.create(VisitApi.class);

        Call<BaseAddResponse> apiCall = api.add(visitDTO);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(
            new ApiCallback<BaseAddResponse>(context) {
                @Override
                public void onError(Throwable t) {
                    // Progress shown in submitVisit is dismissed on both callback paths before any
                    // listener call.
                    dismissProgress();
                    if (AddVisitTask.this.listener != null) {
                        AddVisitTask.this.listener.onResult(new Result(new ErrorResult(), requestTag));
                    }
                }

                @Override
                public void onSuccess(Response<BaseAddResponse> response) {
                    dismissProgress();
                    onAddResponse(response.body());
                }
            }
        );
    }
}
