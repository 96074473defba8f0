/*
 * Saves edits to an existing Rx survey through the pharma API's edit endpoint and reports the id
 * the server returns. The flow mirrors adding a survey: saveQuavoLor enqueues the call with
 * progress shown. handleSaveResponse then validates the data and id before notifying the listener.
 * Every failure is shown in a dialog and reported as an ErrorResult tagged with requestId.
 */
package app.quavolor;

import android.content.Context;

import com.dalveno.generic.dto.QuavoLorDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseAddResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.QuavoLorService;
import app.error.ValidationException;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.DialogUtils;

public class QuavoLorSaver extends BaseListPresenter {
    /**
     * Class-name hash tagging results from this saver, distinct from the add handler's even though
     * both return ids.
     */
    public static Integer requestId = QuavoLorSaver.class.getName().hashCode();

    public QuavoLorSaver(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleSaveResponse(BaseAddResponse response) {
        try {
            checkResponse(response);
            BaseAddResponseData data = response.getData();
            // Missing data and a missing id both go through ValidationException, so they reach the
            // same catch path as a failed checkResponse.
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }

            Long id = data.getId();
            if (id == null) {
                throw new ValidationException(errorMessage, "Details");
            }

            if (listener != null) {
                // Success delivers the id from the response as a Long.
                listener.onResult(new Result(data.getId(), requestId));
            }
        } catch (Exception ex) {
            DialogUtils.showDialog(
                    this.context,
                    R.string.dialog_title_error,
                    ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }

    public void saveQuavoLor(QuavoLorDTO quavoLor) {
        // Null input is ignored without a request or callback.
        if (quavoLor == null) {
            return;
        }
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        QuavoLorService service = client.create(QuavoLorService.class);
        Call<BaseAddResponse> call = service.edit(quavoLor);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<BaseAddResponse>(context) {
            @Override
            public void onError(Throwable t) {
                // Transport errors send an ErrorResult without showing a dialog.
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }

            @Override
            public void onSuccess(Response<BaseAddResponse> response) {
                dismissProgress();
                handleSaveResponse(response.body());
            }
        });
    }
}
