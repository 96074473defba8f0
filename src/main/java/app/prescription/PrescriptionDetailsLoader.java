package app.prescription;

import android.content.Context;

import com.dalveno.generic.dto.PrescriptionDTO;
import com.dalveno.generic.response.PrescriptionDetailsResponse;
import com.dalveno.generic.response.PrescriptionDetailsResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.PrescriptionApi;

import app.common.DialogUtils;

import app.error.ValidationException;

import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.util.ApiClientFactory;

import ee.b_2;
import ee.t_2;
import ee.u_2;

public class PrescriptionDetailsLoader extends BaseListPresenter {

    /**
     * Derived from the class name so the listener can match the detail result to this loader.
     */
    public static Integer requestCode = PrescriptionDetailsLoader.class.getName().hashCode();

    public PrescriptionDetailsLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Gives the listener the single prescription DTO. A null data block or null prescription is
     * turned into an ErrorResult after an error dialog is shown.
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

    /**
     * The id is passed to the API as given; this method does not check it for null.
     */
    public void loadPrescription(Long id) {
        // Build Api Client
        u_2 apiClient = ApiClientFactory.createPharmaApiClient(context);
        // Get Prescription Details
        b_2<PrescriptionDetailsResponse> apiCall = apiClient.b(PrescriptionApi.class).getPrescriptionDetails(id);
        // The progress indicator is shown before the call is queued and dismissed at the start of
        // both callbacks.
        showProgress();
        trackCall(apiCall);
        apiCall.D(
                new ApiCallback<PrescriptionDetailsResponse>(context) {
                    @Override
                    public void onError(Throwable e) {
                        dismissProgress();
                        if (listener != null) {
                            listener.onResult(new Result(new ErrorResult(), requestCode));
                        }
                    }

                    @Override
                    public void onSuccess(t_2<PrescriptionDetailsResponse> response) {
                        dismissProgress();
                        onPrescriptionLoaded(response.a());
                    }
                }
        );
    }
}
