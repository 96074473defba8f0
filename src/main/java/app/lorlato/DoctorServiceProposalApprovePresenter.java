/*
 * Sends a doctor service proposal approval request and reports the server's success flag to the
 * result listener. approveProposal shows progress, registers the call with trackCall and enqueues
 * it; onError reports an ErrorResult directly, while onSuccess passes the body to
 * onApproveResponse. That handler runs checkResponse, requires a data block and delivers whatever
 * data.getSuccess() returns. Any exception in it shows an error dialog and then delivers an
 * ErrorResult under the same requestCode.
 */
package app.lorlato;

import android.content.Context;

import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalApproveRequest;
import com.dalveno.generic.response.LorlaToApproveResponse;
import com.dalveno.generic.response.LorlaToApproveResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util.ApiClientFactory;

import app.api.DoctorServiceProposalService;

import app.network.ApiCallback;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.network.BaseListPresenter;

import app.util2.DialogUtils;
import app.error.ValidationException;

public class DoctorServiceProposalApprovePresenter extends BaseListPresenter {

    public static Integer requestCode = DoctorServiceProposalApprovePresenter.class.getName().hashCode();

    public DoctorServiceProposalApprovePresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * The request object is passed to the service unchanged; building and filling it is left to
     * the caller.
     */
    public void approveProposal(DoctorServiceProposalApproveRequest request) {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClientForNaming(context, true);
        Call<LorlaToApproveResponse> apiCall = apiClient.create(DoctorServiceProposalService.class)
                .approveProposal(request);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<LorlaToApproveResponse>(context) {
            @Override
            public void onSuccess(Response<LorlaToApproveResponse> response) {
                dismissProgress();
                onApproveResponse(response.body());
            }

            @Override
            public void onError(Throwable t) {
                // No dialog is shown on this path, unlike in the response handler; the listener
                // just gets an ErrorResult.
                dismissProgress();
                if (listener != null)
                    listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        });
    }

    private void onApproveResponse(LorlaToApproveResponse response) {
        try {
            checkResponse(response);
            // process data and return
            LorlaToApproveResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            // deliver status to listener
            if (listener != null)
                listener.onResult(new Result(data.getSuccess(), requestCode));
        } catch (Exception ex) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, ex.getMessage());
            // fire error callback
            if (listener != null)
                listener.onResult(new Result(new ErrorResult(), requestCode));
        }
    }
}
