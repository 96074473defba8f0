/*
 * Sends a MultipleRxSubmitDTO to the prescription API in one asynchronous call and reports the id
 * the server returns. submitMultipleRx shows progress, registers the call with the base class and
 * enqueues it. On success, onSubmitted validates the body and reports the id. Any failure reports
 * an ErrorResult tagged with requestCode.
 */
package app.prescription;

import android.content.Context;

import com.dalveno.generic.dto.MultipleRxSubmitDTO;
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

public class MultipleRxSubmitter extends BaseListPresenter {

    /**
     * Hash of this class's name; listeners match it to know the Result came from this submitter.
     */
    public static Integer requestCode = MultipleRxSubmitter.class.getName().hashCode();

    public MultipleRxSubmitter(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Success needs a non-null data object carrying a non-null id. That Long id is the Result
     * payload; anything else ends in an error dialog plus an ErrorResult.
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

    public void submitMultipleRx(MultipleRxSubmitDTO dto) {
        // Build Api Client
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        // Submit Multiple Rx
        Call<BaseAddResponse> apiCall = apiClient.create(PrescriptionApi.class).submitMultipleRx(dto);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(
                new ApiCallback<BaseAddResponse>(context) {
                    @Override
                    public void onError(Throwable e) {
                        // A failed request reports an ErrorResult with no dialog from this class.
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
