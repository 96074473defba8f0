/*
 * Creates a doctor service proposal through the pharma API and returns the new record's id to the
 * result listener. createProposal shows progress, registers the call and enqueues it; the callback
 * either reports a transport failure as an ErrorResult or hands the body to onCreateResponse.
 * There the response must pass checkResponse and carry both a data block and a non-null id. On
 * success a Long id is delivered; otherwise an error dialog is shown and an ErrorResult follows.
 */
package app.lorlato;

import android.content.Context;

import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalCreateRequest;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseAddResponseData;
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

public class DoctorServiceProposalCreatePresenter extends BaseListPresenter {

    public static Integer requestCode = DoctorServiceProposalCreatePresenter.class.getName().hashCode();

    public DoctorServiceProposalCreatePresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    public void createProposal(DoctorServiceProposalCreateRequest request) {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClientForNaming(context, true);
        Call<BaseAddResponse> apiCall = apiClient.create(DoctorServiceProposalService.class)
                .createProposal(request);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<BaseAddResponse>(context) {
            @Override
            public void onSuccess(Response<BaseAddResponse> response) {
                dismissProgress();
                onCreateResponse(response.body());
            }

            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null)
                    listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        });
    }

    /**
     * Each check throws rather than returns, so all failures share the catch block below; the
     * dialog shows the exception's message and the listener still gets a result.
     */
    private void onCreateResponse(BaseAddResponse response) {
        try {
            checkResponse(response);
            // process data and return
            BaseAddResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            Long id = data.getId();
            // A data block without an id counts as failure, so a listener receiving a Long can use
            // it without a null check.
            if (id == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            // deliver id to listener
            if (listener != null)
                listener.onResult(new Result(id, requestCode));
        } catch (Exception ex) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, ex.getMessage());
            // fire error callback
            if (listener != null)
                listener.onResult(new Result(new ErrorResult(), requestCode));
        }
    }
}
