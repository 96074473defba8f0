/*
 * Submits a FenroBex record through the reOrder endpoint and tells the user the outcome by dialogs
 * only; the listener passed in is never called here. submitOrder enqueues the call and routes
 * replies as the details presenter does. A 401 refreshes the token and shows a dialog without
 * retrying. An unsuccessful reply with no body is parsed from its error body with Jackson. Any
 * other reply is validated directly. handleAddResponse counts the submit as done only when the
 * reply carries data with a non-null id.
 */
package app.fenrobex;

import android.content.Context;

import app.api.FenroBexApi;
import app.network.AuthHelper;
import app.network.BaseListPresenter;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import com.dalveno.generic.dto.FenroBexDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseAddResponseData;
import com.dalveno.seliconPlus.bizPharma.R;
import com.fasterxml.jackson.databind.ObjectMapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.error.ValidationException;
import java.net.HttpURLConnection;

public class FenroBexSubmitPresenter extends BaseListPresenter {

    public FenroBexSubmitPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * The returned id is only checked for presence and is not kept or passed on. Any failed check
     * or exception becomes an error dialog showing the exception's message.
     */
    private void handleAddResponse(BaseAddResponse response) {
        try {
            checkResponse(response);
            BaseAddResponseData data = response.getData();
            if (data == null) throw new ValidationException("Data");
            if (data.getId() == null) throw new ValidationException("Id");
            // Successful
            showErrorThenRefresh(R.string.dialog_title_success, R.string.return_replace_add_submit_successful);
        } catch (Exception e) {
            showErrorDialog(R.string.dialog_title_error, e.getMessage());
        }
    }

    /**
     * Submits a secondary order.
     *
     * @param dto secondary order information
     */
    public void submitOrder(FenroBexDTO dto) {
        // call API
        Retrofit apiClient = ApiClientFactory.createDefaultApiClient(context);
        FenroBexApi api = apiClient.create(FenroBexApi.class);
        Call<BaseAddResponse> call = api.reOrderFenroBex(dto);
        showProgress();
        call.enqueue(new Callback<BaseAddResponse>() {
            @Override
            public void onResponse(Call<BaseAddResponse> call, Response<BaseAddResponse> response) {
                dismissProgress();
                // Checked before isSuccessful, since a 401 would otherwise be treated as a
                // parseable error body; the submit is not resent.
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
                        // A null errorBody, a second read of the stream or JSON that does not map
                        // to BaseAddResponse all land in the catch below.
                        String json = response.errorBody().string();
                        ObjectMapper mapper = new ObjectMapper();
                        BaseAddResponse res = mapper.readValue(json, BaseAddResponse.class);
                        handleAddResponse(res);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showErrorDialog(R.string.dialog_title_error, e.getMessage());
                    }
                } else {
                    handleAddResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseAddResponse> call, Throwable t) {
                dismissProgress();
                // Transport failures show the throwable's message; nothing reaches the listener.
                showErrorDialog(R.string.dialog_title_error, t.getMessage());
            }
        });
    }
}
