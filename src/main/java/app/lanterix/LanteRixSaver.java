/*
 * Sends an edited expense claim to the pharma API and returns the claim id from the response to a
 * ResultListener. saveLanteRix enqueues the call. The success callback closes the progress
 * indicator and passes the body to handleSaveResponse for checking. Every outcome is a Result
 * tagged with requestId, carrying either the id or an ErrorResult.
 */
package app.lanterix;

import android.content.Context;

import com.dalveno.generic.dto.LanteRixDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseAddResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util.ApiClientFactory;

import app.api.LanteRixService;

import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.ResultListener;
import app.network.Result;

import app.util2.DialogUtils;

import app.error.ValidationException;

/**
 * Expense claim saver
 */
public class LanteRixSaver extends BaseListPresenter {

    public static Integer requestId = LanteRixSaver.class.getName().hashCode();

    public LanteRixSaver(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * The id must be present for the save to count. A missing data block or id throws, and the
     * catch shows the exception message in a dialog before sending an ErrorResult.
     */
    private void handleSaveResponse(BaseAddResponse response) {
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
            // callback to caller
            if (listener != null) {
                listener.onResult(new Result(id, requestId));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }

    /**
     * The DTO is passed to the service as given, with no check here; a null argument reaches the
     * call unchanged.
     */
    public void saveLanteRix(LanteRixDTO lanteRix) {
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        // call API
        LanteRixService service = client.create(LanteRixService.class);
        // Uses edit, so the DTO is expected to identify an existing claim. New claims go through
        // LanteRixSubmitter.
        Call<BaseAddResponse> call = service.edit(lanteRix);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<BaseAddResponse>(context) {
            @Override
            public void onError(Throwable t) {
                // A transport error sends only an ErrorResult; no dialog is shown here, unlike for
                // a bad response body.
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }

            @Override
            public void onSuccess(Response<BaseAddResponse> result) {
                dismissProgress();
                BaseAddResponse content = result.body();
                handleSaveResponse(content);
            }
        });
    }
}
