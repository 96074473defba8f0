/*
 * Fetches the details of one doctor service proposal and passes the proposal object to the result
 * listener. loadProposalDetails sends the given companyId to the service's details endpoint,
 * showing progress and registering the call before it is enqueued. A transport failure yields an
 * ErrorResult. Otherwise onDetailsResponse validates the body and delivers the proposal, or on any
 * exception shows an error dialog and delivers an ErrorResult, both tagged with requestCode.
 */
package app.lorlato;

import android.content.Context;

import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalDetailDto;
import com.dalveno.generic.response.DoctorServiceProposalDetailsResponse;
import com.dalveno.generic.response.DoctorServiceProposalDetailsResponseContent;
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

public class DoctorServiceProposalDetailPresenter extends BaseListPresenter {

    /**
     * Shared by the success and error results, so listeners tell them apart by whether the payload
     * is an ErrorResult.
     */
    public static Integer requestCode = DoctorServiceProposalDetailPresenter.class.getName().hashCode();

    public DoctorServiceProposalDetailPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * The id is forwarded as given, including null; its meaning is defined by the service.
     */
    public void loadProposalDetails(Long companyId) {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClientForNaming(context, true);
        Call<DoctorServiceProposalDetailsResponse> apiCall = apiClient.create(DoctorServiceProposalService.class)
                .getProposalDetails(companyId);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<DoctorServiceProposalDetailsResponse>(context) {
            @Override
            public void onSuccess(Response<DoctorServiceProposalDetailsResponse> response) {
                // Progress is dismissed first so it closes on every success-path outcome,
                // including validation errors.
                dismissProgress();
                onDetailsResponse(response.body());
            }

            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null)
                    listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        });
    }

    private void onDetailsResponse(DoctorServiceProposalDetailsResponse response) {
        try {
            checkResponse(response);
            // process data and return
            DoctorServiceProposalDetailsResponseContent data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            // Unlike the data block, the proposal is not null-checked, so a response without one
            // reaches the listener as a null payload.
            DoctorServiceProposalDetailDto status = data.getProposal();
            // deliver proposal to listener
            if (listener != null)
                listener.onResult(new Result(status, requestCode));
        } catch (Exception ex) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, ex.getMessage());
            // fire error callback
            if (listener != null)
                listener.onResult(new Result(new ErrorResult(), requestCode));
        }
    }

}
