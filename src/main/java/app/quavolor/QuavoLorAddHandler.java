/*
 * Submits a new Rx survey to the pharma API and reports the id of the created record.
 * submitQuavoLor enqueues service.add with progress shown. On success, handleAddResponse requires
 * both a data block and a non-null id. Otherwise it raises a ValidationException, shows that
 * exception's message in an error dialog and delivers an ErrorResult. All results carry requestId.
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

public class QuavoLorAddHandler extends BaseListPresenter {
    /**
     * Class-name hash that tags every Result from this handler, so a shared listener can tell add
     * results apart.
     */
    public static Integer requestId = QuavoLorAddHandler.class.getName().hashCode();

    public QuavoLorAddHandler(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleAddResponse(BaseAddResponse response) {
        try {
            checkResponse(response);
            BaseAddResponseData data = response.getData();
            // Missing data and a missing id both fail through ValidationException with the
            // inherited errorMessage, differing only in the second argument. The catch block below
            // then handles them like any other failure.
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }

            Long id = data.getId();
            if (id == null) {
                throw new ValidationException(errorMessage, "Details");
            }

            if (listener != null) {
                // On success the Result holds the Long id from the response, not the submitted
                // DTO.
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

    public void submitQuavoLor(QuavoLorDTO quavoLor) {
        // Null input returns silently, with no request, no progress and no callback.
        if (quavoLor == null) {
            return;
        }
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        QuavoLorService service = client.create(QuavoLorService.class);
        Call<BaseAddResponse> call = service.add(quavoLor);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<BaseAddResponse>(context) {
            @Override
            public void onError(Throwable t) {
                // Network errors skip the dialog and only send an ErrorResult after progress is
                // dismissed.
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }

            @Override
            public void onSuccess(Response<BaseAddResponse> response) {
                dismissProgress();
                handleAddResponse(response.body());
            }
        });
    }
}
