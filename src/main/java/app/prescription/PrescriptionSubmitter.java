/*
 * Submits one PrescriptionDTO to the prescription API's submit endpoint and reports the id
 * returned. submitPrescription builds the call, shows progress, tracks it and enqueues it.
 * onSubmitted validates the body before reporting the id. Every failure path ends with an
 * ErrorResult carrying requestCode.
 */
package app.prescription;

import android.content.Context;

import com.dalveno.generic.dto.PrescriptionDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseAddResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.PrescriptionApi;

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
import retrofit2.Retrofit;

public class PrescriptionSubmitter extends BaseListPresenter {

    /**
     * Hash of the class name, distinguishing this submitter's results from those of other
     * presenters.
     */
    public static Integer requestCode = PrescriptionSubmitter.class.getName().hashCode();

    public PrescriptionSubmitter(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Checks run in order: response, then data, then id. The first one that fails goes to the
     * catch, which shows the exception message in a dialog and then reports an ErrorResult.
     */
    private void onSubmitted(BaseAddResponse response) {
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
            if (listener != null) {
                listener.onResult(new Result(id, requestCode));
            }
        } catch (Exception ex) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }

    public void submitPrescription(PrescriptionDTO dto) {
        // Build Api Client
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        // Submit Prescription
        Call<BaseAddResponse> apiCall = apiClient.create(PrescriptionApi.class).submitPrescription(dto);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(
                new ApiCallback<BaseAddResponse>(context) {
                    @Override
                    public void onError(Throwable e) {
                        // The listener gets an ErrorResult after progress is dismissed.
                        dismissProgress();
                        if (listener != null) {
                            listener.onResult(new Result(new ErrorResult(), requestCode));
                        }
                    }

                    @Override
                    public void onSuccess(Response<BaseAddResponse> response) {
                        dismissProgress();
                        onSubmitted(response.body());
                    }
                }
        );
    }
}
