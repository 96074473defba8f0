/*
 * Requests a preview of a FenroBex record from the default API client and reports the returned DTO
 * to the listener under requestId. fetchDetails routes each reply three ways. An HTTP 401
 * refreshes the auth token and shows a dialog without retrying. An unsuccessful reply with no body
 * has its error body parsed by Jackson as the same response type and validated like a normal
 * reply. Anything else goes straight to handleDetailsResponse. Every failure path ends in a dialog
 * and the listener is never called, so it only hears about success.
 */
package app.fenrobex;

import android.content.Context;

import app.api.FenroBexApi;
import app.network.AuthHelper;
import app.network.BaseListPresenter;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import com.dalveno.generic.dto.FenroBexDTO;
import com.dalveno.generic.response.FenroBexDetailsResponse;
import com.dalveno.generic.response.FenroBexDetailsResponseData;
import com.dalveno.seliconPlus.bizPharma.R;
import com.fasterxml.jackson.databind.ObjectMapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.error.ValidationException;
import java.net.HttpURLConnection;

public class FenroBexDetailsPresenter extends BaseListPresenter {

    // Request ID
    public static Integer requestId = FenroBexDetailsPresenter.class.getName().hashCode();

    public FenroBexDetailsPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Checks the envelope, then requires both data and its FenroBex DTO; the ValidationException
     * labels name the missing part, and any exception becomes an error dialog rather than a
     * listener call.
     */
    private void handleDetailsResponse(FenroBexDetailsResponse response) {
        FenroBexDTO dto = null;
        try {
            checkResponse(response);
            FenroBexDetailsResponseData data = response.getData();
            if (data == null) throw new ValidationException("Data");
            dto = data.getFenroBex();
            if (dto == null) throw new ValidationException("Secondary Order");
            if (listener != null) listener.onResult(new Result(dto, requestId));
        } catch (Exception e) {
            showErrorDialog(R.string.dialog_title_error, e.getMessage());
        }
    }

    /**
     * Fetches details of a secondary order.
     *
     * @param dto secondary order information
     */
    public void fetchDetails(FenroBexDTO dto) {
        // call API
        Retrofit apiClient = ApiClientFactory.createDefaultApiClient(context);
        FenroBexApi api = apiClient.create(FenroBexApi.class);
        Call<FenroBexDetailsResponse> call = api.previewFenroBex(dto);
        showProgress();
        call.enqueue(new Callback<FenroBexDetailsResponse>() {
            @Override
            public void onResponse(Call<FenroBexDetailsResponse> call, Response<FenroBexDetailsResponse> response) {
                dismissProgress();
                // This test comes before the success test because a 401 is also unsuccessful and
                // would otherwise fall into error-body parsing. After the refresh the user must
                // repeat the action.
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    try {
                        AuthHelper.refreshToken(context);
                        showErrorDialog(R.string.dialog_title_error, R.string.common_refresh_token_updated);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showErrorDialog(R.string.dialog_title_error, e.getMessage());
                    }
                } else if (!response.isSuccessful() && response.body() == null) {
                    try {
                        // The error body stream can be read only once. A null errorBody,
                        // unreadable JSON or a mapping failure is caught below and shown as an
                        // error dialog.
                        String json = response.errorBody().string();
                        ObjectMapper mapper = new ObjectMapper();
                        FenroBexDetailsResponse res = mapper.readValue(json, FenroBexDetailsResponse.class);
                        handleDetailsResponse(res);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showErrorDialog(R.string.dialog_title_error, e.getMessage());
                    }
                } else {
                    handleDetailsResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<FenroBexDetailsResponse> call, Throwable t) {
                dismissProgress();
                // Transport failures such as no connection or a timeout end here with the
                // throwable's message.
                showErrorDialog(R.string.dialog_title_error, t.getMessage());
            }
        });
    }
}
