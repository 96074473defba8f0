/*
 * Fetches one primary order's details by sending the order DTO to PrimaryOrderService.preview and
 * passes the returned order to the listener. fetchDetails uses a plain Retrofit Callback. It
 * handles a 401 by refreshing the token and sends a successful reply, or one with a body, to
 * handleResponse. Any other reply has its error body parsed with Jackson into the same response
 * type before it is checked. Every failure, from a network error to missing data, is shown only in
 * a dialog, and the listener gets a Result only on success.
 */
package app.primaryorder;

import android.content.Context;

import com.dalveno.generic.dto.PrimaryOrderDTO;
import com.dalveno.generic.response.PrimaryOrderDetailsResponse;
import com.dalveno.generic.response.PrimaryOrderDetailsResponseData;
import com.dalveno.seliconPlus.bizPharma.R;
import com.fasterxml.jackson.databind.ObjectMapper;

import app.api.PrimaryOrderService;
import app.util.ApiClientFactory;
import app.error.ValidationException;
import app.network.AuthHelper;
import app.network.BaseListPresenter;
import app.network.Result;
import app.network.ResultListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import java.net.HttpURLConnection;

public class PrimaryOrderDetailsTask extends BaseListPresenter {

    /**
     * Class-name hashCode that tags this task's Result so the listener can recognise it.
     */
    public static Integer requestId = PrimaryOrderDetailsTask.class.getName().hashCode();

    public PrimaryOrderDetailsTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * A failed check, such as a null data block or a null order, is caught and shown here, so it
     * never reaches the outer catch in onResponse.
     */
    private void handleResponse(PrimaryOrderDetailsResponse response) {
        try {
            checkResponse(response);
            PrimaryOrderDetailsResponseData data = response.getData();
            if (data == null) throw new ValidationException("Data");

            PrimaryOrderDTO primaryOrder = data.getPrimaryOrder();
            if (primaryOrder == null) throw new ValidationException("Primary Order");

            // The Result holds the order read from the reply, not the DTO passed to fetchDetails.
            if (listener != null) listener.onResult(new Result(primaryOrder, requestId));
        } catch (Exception e) {
            showErrorDialog(R.string.dialog_title_error, e.getMessage());
        }
    }

    public void fetchDetails(PrimaryOrderDTO primaryOrder) {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);

        PrimaryOrderService primaryOrderService = apiClient.create(PrimaryOrderService.class);

        // The whole DTO is the request payload; no separate key is sent.
        Call<PrimaryOrderDetailsResponse> apiCall = primaryOrderService.preview(primaryOrder);

        showProgress();
        apiCall.enqueue(new Callback<PrimaryOrderDetailsResponse>() {
            @Override
            public void onResponse(Call<PrimaryOrderDetailsResponse> call, Response<PrimaryOrderDetailsResponse> response) {
                dismissProgress();
                try {

                    if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        // No retry follows the refresh here, and the listener gets no Result for
                        // this call.
                        AuthHelper.refreshToken(context);
                        showErrorDialog(R.string.dialog_title_error, R.string.common_refresh_token_updated);
                    } else if (response.isSuccessful() || response.body() != null) {
                        PrimaryOrderDetailsResponse primaryOrderDetailsResponse = response.body();
                        handleResponse(primaryOrderDetailsResponse);
                    } else {
                        // The error body is read once as a string. A body that is not this JSON
                        // shape makes readValue throw into the outer catch.
                        String errorBody = response.errorBody().string();
                        ObjectMapper objectMapper = new ObjectMapper();
                        PrimaryOrderDetailsResponse errorResponse = objectMapper.readValue(errorBody, PrimaryOrderDetailsResponse.class);
                        handleResponse(errorResponse);
                    }

                } catch (Exception e) {
                    // Only read or parse failures land here. They are printed and shown in a
                    // dialog.
                    e.printStackTrace();
                    showErrorDialog(R.string.dialog_title_error, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<PrimaryOrderDetailsResponse> call, Throwable throwable) {
                // Connection and conversion failures only show the throwable's message.
                dismissProgress();
                showErrorDialog(R.string.dialog_title_error, throwable.getMessage());
            }
        });
    }
}
