/*
 * Abstract base that sends a claim DTO to DailyPelreRaService.manage. submitClaim is protected, so
 * a subclass calls it and overrides handleResponse to react to success. This class's
 * handleResponse only validates the reply and turns any failure into a ResponseException. The
 * callback sorts the HTTP reply into a 401 token refresh, a normal body, or an error body parsed
 * as the same type, and shows failures in dialogs. The code here sends no Result to the listener.
 */
package app.dorvira;

import android.content.Context;

import com.dalveno.generic.dto.DailyPelreRaDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseAddResponseData;
import com.dalveno.seliconPlus.bizPharma.R;
import com.fasterxml.jackson.databind.ObjectMapper;

import app.api.DailyPelreRaService;
import app.util.ApiClientFactory;
import app.error.ResponseException;
import app.error.ValidationException;
import app.network.AuthHelper;
import app.network.BaseListPresenter;
import app.network.ResultListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import java.net.HttpURLConnection;

@Deprecated
public abstract class DailyPelreRaSubmitTask extends BaseListPresenter {

    public DailyPelreRaSubmitTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Wraps every failure, including a null data block or a null id, in a ResponseException that
     * carries the original message. An override can therefore call this first and treat a normal
     * return as a valid reply.
     */
    protected void handleResponse(BaseAddResponse response) throws ResponseException {
        try {
            checkResponse(response);
            BaseAddResponseData data = response.getData();
            if (data == null) throw new ValidationException("Data");

            Long id = data.getId();
            if (id == null) throw new ValidationException("Id");
        } catch (Exception e) {
            throw new ResponseException(e.getMessage());
        }
    }

    /**
     * The DTO goes to manage unchanged, so a caller must set any flags on it before this call.
     */
    protected void submitClaim(DailyPelreRaDTO dailyPelreRaDTO) {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(this.context);

        DailyPelreRaService dailyPelreRaService = apiClient.create(DailyPelreRaService.class);

        Call<BaseAddResponse> apiCall = dailyPelreRaService.manage(dailyPelreRaDTO);

        // Both callbacks dismiss this progress before any dialog appears.
        showProgress();
        apiCall.enqueue(new Callback<BaseAddResponse>() {
            @Override
            public void onResponse(Call<BaseAddResponse> call, Response<BaseAddResponse> response) {
                dismissProgress();
                try {

                    // The token is refreshed and a dialog is shown, but the claim is not sent
                    // again from here.
                    if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        AuthHelper.refreshToken(context);
                        showErrorDialog(R.string.dialog_title_error, R.string.common_refresh_token_updated);
                    } else if (response.isSuccessful() || response.body() != null) {
                        BaseAddResponse baseAddResponse = response.body();
                        // This catch keeps a failed check on a successful reply out of the outer
                        // catch and its stack-trace print.
                        try {
                            handleResponse(baseAddResponse);
                        } catch (Exception e) {
                            showErrorDialog(R.string.dialog_title_error, e.getMessage());
                        }
                    } else {
                        String errorBody = response.errorBody().string();
                        ObjectMapper objectMapper = new ObjectMapper();
                        BaseAddResponse errorResponse = objectMapper.readValue(errorBody, BaseAddResponse.class);
                        // There is no inner catch on this path. A thrown ResponseException goes to
                        // the outer catch, which prints it and shows it in an error dialog.
                        handleResponse(errorResponse);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    showErrorDialog(R.string.dialog_title_error, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseAddResponse> call, Throwable throwable) {
                // Connection and conversion failures only produce a dialog with the throwable's
                // message.
                dismissProgress();
                showErrorDialog(R.string.dialog_title_error, throwable.getMessage());
            }
        });
    }

}
