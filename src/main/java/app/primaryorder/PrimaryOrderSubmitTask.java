/*
 * Submits a primary order DTO to PrimaryOrderService.reOrder and tells the user the outcome.
 * submit enqueues a plain Retrofit Callback. It refreshes the token on a 401 and checks a
 * successful reply, or one with a body, in handleResponse. Any other reply has its error body
 * parsed as the same response type for the same checks. The code here sends no Result to the
 * listener. Success is shown through showErrorThenRefresh with a success title, and each failure
 * through an error dialog.
 */
package app.primaryorder;

import android.content.Context;

import com.dalveno.generic.dto.PrimaryOrderDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseAddResponseData;
import com.dalveno.seliconPlus.bizPharma.R;
import com.fasterxml.jackson.databind.ObjectMapper;

import app.api.PrimaryOrderService;
import app.util.ApiClientFactory;
import app.error.ValidationException;
import app.network.AuthHelper;
import app.network.BaseListPresenter;
import app.network.ResultListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import java.net.HttpURLConnection;

public class PrimaryOrderSubmitTask extends BaseListPresenter {

    public PrimaryOrderSubmitTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * A reply passes only when both its data block and its id are non-null. The id is checked but
     * not used further.
     */
    private void handleResponse(BaseAddResponse response) {
        try {
            checkResponse(response);
            BaseAddResponseData data = response.getData();
            if (data == null) throw new ValidationException("Data");

            Long id = data.getId();
            if (id == null) throw new ValidationException("Id");

            // Called with the success title, so here this base-class method reports success as
            // well as errors.
            showErrorThenRefresh(R.string.dialog_title_success, R.string.return_replace_add_submit_successful);
        } catch (Exception e) {
            showErrorDialog(R.string.dialog_title_error, e.getMessage());
        }
    }

    public void submit(PrimaryOrderDTO primaryOrderDTO) {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);

        PrimaryOrderService primaryOrderService = apiClient.create(PrimaryOrderService.class);

        Call<BaseAddResponse> apiCall = primaryOrderService.reOrder(primaryOrderDTO);

        showProgress();
        apiCall.enqueue(new Callback<BaseAddResponse>() {
            @Override
            public void onResponse(Call<BaseAddResponse> call, Response<BaseAddResponse> response) {
                dismissProgress();
                try {

                    if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        // The token is refreshed without resending, so the order is not submitted
                        // again from here.
                        AuthHelper.refreshToken(context);
                        showErrorDialog(R.string.dialog_title_error, R.string.common_refresh_token_updated);
                    } else if (response.isSuccessful() || response.body() != null) {
                        BaseAddResponse baseAddResponse = response.body();
                        handleResponse(baseAddResponse);
                    } else {
                        // Parsing into BaseAddResponse lets a structured error reply run through
                        // the same checks. A body that is not JSON of this shape throws into the
                        // outer catch.
                        String errorBody = response.errorBody().string();
                        ObjectMapper objectMapper = new ObjectMapper();
                        BaseAddResponse errorResponse = objectMapper.readValue(errorBody, BaseAddResponse.class);
                        handleResponse(errorResponse);
                    }

                } catch (Exception e) {
                    // Only read or parse errors reach here. They are printed and shown in a dialog.
                    e.printStackTrace();
                    showErrorDialog(R.string.dialog_title_error, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseAddResponse> call, Throwable throwable) {
                dismissProgress();
                // Connection and conversion failures only show the throwable's message, after
                // progress is dismissed.
                showErrorDialog(R.string.dialog_title_error, throwable.getMessage());
            }
        });
    }
}
