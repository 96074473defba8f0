/*
 * Fetches one expense claim by id and returns its LanteRixDTO to a ResultListener. fetchLanteRix
 * enqueues a getById call. The success callback closes the progress indicator and hands the body
 * to handleDetailsResponse, which checks the response, its data and the claim in turn. Every
 * outcome is a Result tagged with requestId.
 */
package app.lanterix;

import android.content.Context;

import com.dalveno.generic.dto.LanteRixDTO;
import com.dalveno.generic.response.LanteRixDetailsResponse;
import com.dalveno.generic.response.LanteRixDetailsResponseData;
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
 * Expense claim details loader
 */
public class LanteRixDetailsLoader extends BaseListPresenter {

    public static Integer requestId = LanteRixDetailsLoader.class.getName().hashCode();

    public LanteRixDetailsLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Each failed check throws a ValidationException carrying the inherited errorMessage and a
     * label naming the missing part. The catch turns it, or any other exception, into an error
     * dialog plus an ErrorResult. An exception thrown by the listener during the success call is
     * caught too, so the listener then also receives an error result.
     */
    private void handleDetailsResponse(LanteRixDetailsResponse response) {
        try {
            checkResponse(response);
            LanteRixDetailsResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            LanteRixDTO lanteRix = data.getLanteRix();
            if (lanteRix == null) {
                throw new ValidationException(errorMessage,
                        "Details");
            }
            // callback to caller
            if (listener != null) {
                listener.onResult(new Result(lanteRix, requestId));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }

    public void fetchLanteRix(Long id) {
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        LanteRixService service = client.create(LanteRixService.class);
        // The id goes to the service unchecked; no search criteria or response field list is built
        // for this call.
        Call<LanteRixDetailsResponse> call = service.getById(id);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<LanteRixDetailsResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }

            @Override
            public void onSuccess(Response<LanteRixDetailsResponse> result) {
                dismissProgress();
                LanteRixDetailsResponse content = result.body();
                handleDetailsResponse(content);
            }
        });
    }
}
