/*
 * Sends a gross payment approval to the remote API and reports whether it succeeded. submitApprove
 * shows progress, tracks the call, and on completion dismisses progress and sends the response to
 * handleApproveResponse. That method checks the response and passes the data's success flag to the
 * listener, tagged with requestTag. Any validation or transport failure becomes an ErrorResult.
 */
package app.jalvoro;

import android.content.Context;

import app.api.ZenbeTecApi;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.DialogUtils;

import com.dalveno.generic.dto.zenbeTec.ZenbeTecApproveRequestDTO;
import com.dalveno.generic.response.BaseMicroServiceApproveResponse;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Presenter for approving gross payment
 */
public class ApproveJalvoRoPresenter extends BaseListPresenter {

    /**
     * request tag
     */
    public static Integer requestTag = ApproveJalvoRoPresenter.class.getName().hashCode();

    public ApproveJalvoRoPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Handles response for approving gross payment
     *
     * @param response response object
     */
    private void handleApproveResponse(BaseMicroServiceApproveResponse response) {
        // Exceptions from checkResponse and the missing-data check both end in the catch below.
        try {
            checkResponse(response);
            if (response.getData() == null) {
                throw new ValidationException(super.errorMessage, "Data");
            }
            if (listener != null) {
                // The result value is the success flag from the response data, not the data object
                // itself. A response can arrive without error and still report false.
                listener.onResult(new Result(response.getData().isSuccess(), requestTag));
            }
        } catch (Exception ex) {
            // The error dialog comes first, then the listener gets an ErrorResult so that the
            // caller can reset its state.
            DialogUtils.showAlertDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestTag));
            }
        }
    }

    /**
     * Submits approval
     */
    public void submitApprove(ZenbeTecApproveRequestDTO dto) {
        // Unlike the add flow, dto is not checked for null before the call is built.
        Retrofit client = ApiClientFactory.createMainApiClient(context);
        Call<BaseMicroServiceApproveResponse> call =
                client.create(ZenbeTecApi.class).approveJalvoRo(dto);
        super.showProgress();
        super.trackCall(call);
        call.enqueue(new ApiCallback<BaseMicroServiceApproveResponse>(context) {
            @Override
            public void onError(Throwable exception) {
                // Progress is dismissed on both branches before the listener is notified.
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestTag));
                }
            }

            @Override
            public void onSuccess(Response<BaseMicroServiceApproveResponse> response) {
                dismissProgress();
                handleApproveResponse(response.body());
            }
        });
    }
}
