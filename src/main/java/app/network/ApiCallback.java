/*
 * Adapts Retrofit callbacks to a two-outcome contract: subclasses implement onSuccess and onError.
 * onFailure always shows an error dialog on the stored context before it passes the error on.
 * onResponse starts a token refresh on 401 and passes successful or body-bearing responses to
 * handleSuccess. It turns any other error body into a message and routes it through onFailure.
 */
package app.network;

import android.content.Context;

import com.dalveno.generic.response.BaseResponse;
import com.dalveno.seliconPlus.bizPharma.R;
import com.fasterxml.jackson.databind.ObjectMapper;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

import okhttp3.ResponseBody;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

public abstract class ApiCallback<T> implements Callback<T> {

    private Context context;

    public ApiCallback(Context context) {
        this.context = context;
    }

    /**
     * Appends a newline after every entry, so a trailing newline remains. For example, ["a", "b"]
     * gives "a\nb\n", and null gives an empty string.
     */
    public static String joinMessages(List<String> messages) {
        if (messages == null)
            return "";
        StringBuilder sb = new StringBuilder();
        for (String message : messages) {
            sb.append(message).append("\n");
        }
        return sb.toString();
    }

    @Override
    public void onFailure(Call<T> call, Throwable error) {
        // The dialog comes before handleFailure, so the user sees the message even when a
        // subclass's onError shows nothing.
        DialogUtils.showMessageDialog(context, R.string.dialog_title_error, error.getMessage());
        handleFailure(error, call);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            try {
                // refreshToken only enqueues the refresh request. The failure below is therefore
                // reported right away with the token-updated message, while the new tokens arrive
                // later.
                AuthHelper.refreshToken(context);
                String msg = context.getResources().getString(R.string.common_refresh_token_updated);
                onFailure(call, new Throwable(msg));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (response.isSuccessful() || response.body() != null) {
            handleSuccess(response, call);
        } else {
            try {
                ResponseBody errorBody = response.errorBody();
                String errorMessage = null;
                List<String> messages = null;
                if (errorBody != null) {
                    String msg = errorBody.string();
                    BaseResponse error = null;
                    ObjectMapper mapper = new ObjectMapper();
                    try {
                        error = mapper.readValue(msg, BaseResponse.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (error != null) {
                        errorMessage = error.getStatusMessage();
                        messages = error.getErrorMessages();
                    }
                }
                // The status message wins. If it is empty, the error messages are joined instead.
                // If those are null too, the generic internal-server-error string is used.
                if (CollectionUtils.isEmpty(errorMessage) && messages != null) {
                    errorMessage = joinMessages(messages);
                } else if (CollectionUtils.isEmpty(errorMessage)) {
                    errorMessage = context.getResources().getString(R.string.common_internal_server_error);
                }
                onFailure(call, new Throwable(errorMessage));
            } catch (IOException e) {
                // If reading the body throws, the error is printed and reported through
                // the dialog and onError.
                e.printStackTrace();
                onFailure(call, e);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public abstract void onError(Throwable error);

    public void handleFailure(Throwable error, Call<T> call) {
        onError(error);
    }

    public abstract void onSuccess(Response<T> response);

    public void handleSuccess(Response<T> response, Call<T> call) {
        onSuccess(response);
    }
}
