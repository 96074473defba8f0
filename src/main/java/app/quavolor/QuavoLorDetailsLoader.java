/*
 * Loads one Rx survey by id from the pharma API and delivers its QuavoLorDTO. loadQuavoLorDetails
 * enqueues service.getById behind a progress indicator. The success callback passes the body to
 * handleDetailsResponse, which requires both a data block and a survey inside it. Either absence
 * becomes a ValidationException, which is shown in a dialog and reported as an ErrorResult. Every
 * Result carries requestId.
 */
package app.quavolor;

import android.content.Context;

import com.dalveno.generic.dto.QuavoLorDTO;
import com.dalveno.generic.response.QuavoLorDetailsResponse;
import com.dalveno.generic.response.QuavoLorDetailsResponseData;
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

public class QuavoLorDetailsLoader extends BaseListPresenter {
    /**
     * Class-name hash identifying results from this loader to a shared listener.
     */
    public static Integer requestId = QuavoLorDetailsLoader.class.getName().hashCode();

    public QuavoLorDetailsLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleDetailsResponse(QuavoLorDetailsResponse response) {
        try {
            checkResponse(response);
            QuavoLorDetailsResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }

            QuavoLorDTO quavoLor = data.getQuavoLor();
            // A data block without a survey is treated the same as no data at all, so the listener
            // never receives a null survey.
            if (quavoLor == null) {
                throw new ValidationException(errorMessage, "Details");
            }

            if (listener != null) {
                listener.onResult(new Result(quavoLor, requestId));
            }
        } catch (Exception ex) {
            // The shared error title is used with the exception's own message, and the listener is
            // told of the failure only after the dialog is requested.
            DialogUtils.showDialog(
                    this.context,
                    R.string.dialog_title_error,
                    ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }

    public void loadQuavoLorDetails(Long id) {
        // A null id makes no request and sends no callback.
        if (id == null) {
            return;
        }
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        QuavoLorService service = client.create(QuavoLorService.class);
        Call<QuavoLorDetailsResponse> call = service.getById(id);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<QuavoLorDetailsResponse>(context) {
            @Override
            public void onError(Throwable t) {
                // Network failures only dismiss progress and send an ErrorResult.
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }

            @Override
            public void onSuccess(Response<QuavoLorDetailsResponse> response) {
                dismissProgress();
                handleDetailsResponse(response.body());
            }
        });
    }
}
