/*
 * Adds the server call that the order, return, stock and customer screens share: a progress dialog
 * while it runs, the failure's message in an error alert, a token refresh and notice on 401, and
 * an error reply without a body read as the same response type, so that the server's own message
 * goes through the screen's handler like any reply.
 */
package app.binding.adapters;

import com.dalveno.seliconPlus.bizPharma.R;
import com.fasterxml.jackson.databind.ObjectMapper;

import app.network.AuthHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.net.HttpURLConnection;

public abstract class RequestActivity extends ToolbarActivity {

    /**
     * Receives the reply (or the error reply read as the same type), which may be null.
     */
    protected interface ReplyHandler<T> {
        void onReply(T reply);
    }

    /**
     * The call is not sent again after a 401: the user repeats the action once the token is
     * refreshed. An error body that cannot be read is logged and shown in an alert.
     */
    protected <T> void send(Call<T> call, final Class<T> type, final ReplyHandler<T> handler) {
        showProgress();
        call.enqueue(new Callback<T>() {
            @Override
            public void onFailure(Call<T> call, Throwable throwable) {
                hideProgress();
                showAlertText(R.string.dialog_title_error, throwable.getMessage());
            }

            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                hideProgress();
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    try {
                        AuthHelper.refreshToken(context);
                        showAlert(R.string.dialog_title_error, R.string.common_refresh_token_updated);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showAlertText(R.string.dialog_title_error, e.getMessage());
                    }
                    return;
                }
                if (response.isSuccessful() || response.body() != null) {
                    handler.onReply(response.body());
                    return;
                }
                try {
                    String json = response.errorBody().string();
                    handler.onReply(new ObjectMapper().readValue(json, type));
                } catch (Exception e) {
                    e.printStackTrace();
                    showAlertText(R.string.dialog_title_error, e.getMessage());
                }
            }
        });
    }
}
