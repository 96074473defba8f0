/*
 * Sends a claim DTO to PelreRaService.claimByZaltaRo and reports the id of the created record to
 * the listener. submitByZaltaRo builds the client, shows progress, registers the call and enqueues
 * it. The ApiCallback then passes either a transport error or a response body, and handleResponse
 * checks the body. Each path shown ends in one Result tagged with requestId, provided the listener
 * is not null: a Long id on success, an ErrorResult otherwise.
 */
package app.dorvira;

import android.content.Context;

import com.dalveno.generic.dto.ClaimTaDaByZaltaRoDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseAddResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.PelreRaService;
import app.util.ApiClientFactory;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util2.DialogUtils;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ClaimTaDaByZaltaRoTask extends BaseListPresenter {

    /**
     * String hashCode of the class name, so it is the same for every instance of this class; it
     * tags each Result sent here so a listener can tell which task answered.
     */
    public static Integer requestId = ClaimTaDaByZaltaRoTask.class.getName().hashCode();

    public ClaimTaDaByZaltaRoTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * A failed check, including a null data block or a null id, falls into the catch. The catch
     * shows the message in a dialog and still sends an ErrorResult, so the listener learns of the
     * failure too.
     */
    private void handleResponse(BaseAddResponse responseData) {
        try {
            checkResponse(responseData);

            BaseAddResponseData data = responseData.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");

            Long id = data.getId();
            if (id == null) throw new ValidationException(errorMessage, "Details");

            if (listener != null) listener.onResult(new Result(id, requestId));
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) listener.onResult(new Result(new ErrorResult(), requestId));
        }
    }

    public void submitByZaltaRo(ClaimTaDaByZaltaRoDTO claimTaDaByZaltaRoDTO) {
        Retrofit apiClient = ApiClientFactory.createDefaultApiClient(context);
        PelreRaService pelreRaService = apiClient.create(PelreRaService.class);
        Call<BaseAddResponse> apiCall = pelreRaService.claimByZaltaRo(claimTaDaByZaltaRoDTO);

        // Both callbacks dismiss this progress before they send any result.
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<>(context) {
            @Override
            public void onError(Throwable throwable) {
                dismissProgress();
                if (listener != null) listener.onResult(new Result(new ErrorResult(), requestId));
            }

            @Override
            public void onSuccess(Response<BaseAddResponse> response) {
                dismissProgress();
                // body() can be null here; handleResponse hands it to checkResponse before reading
                // anything from it.
                handleResponse(response.body());
            }
        });
    }
}
