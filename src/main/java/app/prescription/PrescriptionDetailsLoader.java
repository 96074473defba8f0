/*
 * Fetches a single prescription by id and hands the PrescriptionDTO to a ResultListener.
 * loadPrescription builds the call, shows progress, tracks it and enqueues it. On completion,
 * onPrescriptionLoaded checks the body, its data and the nested prescription before reporting it.
 * Failure at any step produces an ErrorResult with the same requestCode.
 */
package app.prescription;

import android.content.Context;

import com.dalveno.generic.dto.PrescriptionDTO;
import com.dalveno.generic.response.PrescriptionDetailsResponse;
import com.dalveno.generic.response.PrescriptionDetailsResponseData;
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

public class PrescriptionDetailsLoader extends BaseListPresenter {

    /**
     * Hash of the class name, used to tag this loader's results.
     */
    public static Integer requestCode = PrescriptionDetailsLoader.class.getName().hashCode();

    public PrescriptionDetailsLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * A null body, null data or null prescription all lead to the catch. There the exception
     * message is shown in a dialog, and then an ErrorResult is delivered.
     */
    private void onPrescriptionLoaded(PrescriptionDetailsResponse response) {
        try {
            checkResponse(response);
            PrescriptionDetailsResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            PrescriptionDTO dto = data.getPrescription();
            if (dto == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) {
                listener.onResult(new Result(dto, requestCode));
            }
        } catch (Exception ex) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }

    public void loadPrescription(Long id) {
        // Build Api Client
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        // Get Prescription Details
        Call<PrescriptionDetailsResponse> apiCall = apiClient.create(PrescriptionApi.class).getPrescriptionDetails(id);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(
                new ApiCallback<PrescriptionDetailsResponse>(context) {
                    @Override
                    public void onError(Throwable e) {
                        // Progress is dismissed before the listener is told of the failure.
                        dismissProgress();
                        if (listener != null) {
                            listener.onResult(new Result(new ErrorResult(), requestCode));
                        }
                    }

                    @Override
                    public void onSuccess(Response<PrescriptionDetailsResponse> response) {
                        dismissProgress();
                        onPrescriptionLoaded(response.body());
                    }
                }
        );
    }
}
