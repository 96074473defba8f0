/*
 * Saves one prescription through the prescription API and reports the id the server assigns.
 * savePrescription substitutes an empty DTO for null, shows progress, tracks the call and enqueues
 * it. onSaved then checks the body, its data and the id. Any failure, in transport or in
 * validation, gives the listener an ErrorResult tagged with requestCode.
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

public class PrescriptionSaver extends BaseListPresenter {

    /**
     * Class-name hash identifying results from this saver.
     */
    public static Integer requestCode = PrescriptionSaver.class.getName().hashCode();

    public PrescriptionSaver(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * The payload is the Long id from the response data. A missing body, data or id becomes an
     * error dialog plus an ErrorResult.
     */
    private void onSaved(BaseAddResponse response) {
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

    public void savePrescription(PrescriptionDTO dto) {
        // Build Api Client
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        // A null dto is replaced by an empty PrescriptionDTO, so a request is still sent and the
        // server's response decides the outcome.
        if (dto == null) {
            dto = new PrescriptionDTO();
        }
        // Save Prescription
        Call<BaseAddResponse> apiCall = apiClient.create(PrescriptionApi.class).savePrescription(dto);
        // showProgress here is matched by exactly one dismissProgress in the callbacks below.
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(
                new ApiCallback<BaseAddResponse>(context) {
                    @Override
                    public void onError(Throwable e) {
                        // Transport errors report an ErrorResult without showing the dialog used
                        // for a bad body.
                        dismissProgress();
                        if (listener != null) {
                            listener.onResult(new Result(new ErrorResult(), requestCode));
                        }
                    }

                    @Override
                    public void onSuccess(Response<BaseAddResponse> response) {
                        dismissProgress();
                        onSaved(response.body());
                    }
                }
        );
    }
}
