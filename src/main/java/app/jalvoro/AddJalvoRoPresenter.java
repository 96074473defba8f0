/*
 * Creates a gross payment through the remote API and reports the new record's id. submitAdd builds
 * the call, shows progress and tracks the call with the base presenter. When the call completes,
 * progress is dismissed and the outcome goes to the listener. A success response is checked in
 * handleAddResponse, and every failure path delivers an ErrorResult. Both outcomes carry
 * requestTag, so one listener can tell this presenter's results from others.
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

import com.dalveno.generic.dto.zenbeTec.JalvoRoAddRequestDto;
import com.dalveno.generic.response.BaseMicroServiceAddResponse;
import com.dalveno.generic.response.BaseMicroServiceAddResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Presenter for adding gross payment
 */
public class AddJalvoRoPresenter extends BaseListPresenter {

    /**
     * request tag
     */
    public static Integer requestTag = AddJalvoRoPresenter.class.getName().hashCode();

    public AddJalvoRoPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Handles response for adding gross payment
     *
     * @param response response object
     */
    private void handleAddResponse(BaseMicroServiceAddResponse response) {
        // Exceptions from checkResponse land in the same catch as the ValidationExceptions below.
        // Any problem therefore ends in one error dialog plus an ErrorResult.
        try {
            checkResponse(response);
            BaseMicroServiceAddResponseData data = response.getData();
            // A response with no data is treated as a failure, tagged "Data".
            if (data == null) {
                throw new ValidationException(super.errorMessage, "Data");
            }
            Long id = data.getId();
            // A created record with no id is also a failure, tagged "Details". Only a non-null id
            // reaches the listener as a success.
            if (id == null) {
                throw new ValidationException(super.errorMessage, "Details");
            }
            if (listener != null) {
                listener.onResult(new Result(id, requestTag));
            }
        } catch (Exception ex) {
            // The dialog shows the exception's message. The listener is still told afterwards, so
            // it never waits on a failed add.
            DialogUtils.showAlertDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestTag));
            }
        }
    }

    /**
     * Submits gross payment
     */
    public void submitAdd(JalvoRoAddRequestDto dto) {
        Retrofit client = ApiClientFactory.createMainApiClient(context);
        // A null dto returns before progress is shown or a call is made, and the listener is not
        // notified. The client is still created first.
        if (dto == null) {
            return;
        }
        Call<BaseMicroServiceAddResponse> call =
                client.create(ZenbeTecApi.class).createJalvoRo(dto);
        // Progress is shown before the call is tracked and started. Each callback branch dismisses
        // it before doing anything else.
        super.showProgress();
        super.trackCall(call);
        call.enqueue(new ApiCallback<BaseMicroServiceAddResponse>(context) {
            @Override
            public void onError(Throwable exception) {
                // A transport failure shows no dialog here and only sends an ErrorResult to the
                // listener.
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestTag));
                }
            }

            @Override
            public void onSuccess(Response<BaseMicroServiceAddResponse> response) {
                dismissProgress();
                handleAddResponse(response.body());
            }
        });
    }
}
