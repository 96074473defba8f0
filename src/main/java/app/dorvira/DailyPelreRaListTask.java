/*
 * Fetches a list of claim DTOs for the given search criteria and hands the whole list to the
 * listener. fetchList enqueues a plain Retrofit Callback and sorts the HTTP reply itself. A 401
 * triggers a token refresh. A successful reply, or one with a body, goes to handleResponse. Any
 * other reply has its error body parsed as the same response type and checked the same way.
 * Failures appear only as dialogs; the listener gets a Result only when the list passes every
 * check.
 */
package app.dorvira;

import android.content.Context;

import com.dalveno.generic.dto.DailyPelreRaDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.DailyPelreRaListResponse;
import com.dalveno.generic.response.DailyPelreRaListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;
import com.fasterxml.jackson.databind.ObjectMapper;

import app.api.DailyPelreRaService;
import app.util.ApiClientFactory;
import app.error.ValidationException;
import app.network.AuthHelper;
import app.network.BaseListPresenter;
import app.network.Result;
import app.network.ResultListener;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

@Deprecated
public class DailyPelreRaListTask extends BaseListPresenter {

    /**
     * Class-name hashCode that tags this task's Result so the listener can recognise it.
     */
    public static Integer requestId = DailyPelreRaListTask.class.getName().hashCode();

    public DailyPelreRaListTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Each failed check throws into the catch, so the error is shown and the listener gets no
     * Result for that reply.
     */
    private void handleResponse(DailyPelreRaListResponse response) {
        try {
            checkResponse(response);
            DailyPelreRaListResponseData data = response.getData();
            if (data == null) throw new ValidationException("Data");

            List<DailyPelreRaDTO> dailyPelreRaDTOList = data.getContent();
            if (dailyPelreRaDTOList == null) throw new ValidationException("TA DA Claim List");

            // An empty list still reaches the listener, after the no-data dialog.
            if (dailyPelreRaDTOList.size() == 0) {
                showErrorDialog(R.string.dialog_title_success, R.string.common_no_data);
            }

            if (listener != null) listener.onResult(new Result(dailyPelreRaDTOList, requestId));
        } catch (Exception e) {
            showErrorDialog(R.string.dialog_title_error, e.getMessage());
        }
    }

    /**
     * No page number is set here; the criteria are sent exactly as the caller built them.
     */
    public void fetchList(SearchCriteriaDTO searchCriteria) {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);

        DailyPelreRaService dailyPelreRaService = apiClient.create(DailyPelreRaService.class);

        Call<DailyPelreRaListResponse> apiCall = dailyPelreRaService.list(searchCriteria);

        showProgress();
        apiCall.enqueue(new Callback<DailyPelreRaListResponse>() {
            @Override
            public void onResponse(Call<DailyPelreRaListResponse> call, Response<DailyPelreRaListResponse> response) {
                dismissProgress();
                try {

                    // After the token refresh the request is not sent again from here; the user
                    // sees a dialog and the listener gets nothing.
                    if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        AuthHelper.refreshToken(context);
                        showErrorDialog(R.string.dialog_title_error, R.string.common_refresh_token_updated);
                    } else if (response.isSuccessful() || response.body() != null) {
                        DailyPelreRaListResponse dailyPelreRaListResponse = response.body();
                        handleResponse(dailyPelreRaListResponse);
                    } else {
                        // An error reply can carry the same JSON shape, so Jackson parses it and
                        // handleResponse puts its content through the same checks as a normal
                        // body.
                        String errorBody = response.errorBody().string();
                        ObjectMapper objectMapper = new ObjectMapper();
                        DailyPelreRaListResponse errorResponse = objectMapper.readValue(errorBody, DailyPelreRaListResponse.class);
                        handleResponse(errorResponse);
                    }

                } catch (Exception e) {
                    // Only read or parse failures get here. They are printed and shown in a dialog.
                    e.printStackTrace();
                    showErrorDialog(R.string.dialog_title_error, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<DailyPelreRaListResponse> call, Throwable throwable) {
                dismissProgress();
                // Connection and conversion failures end here, and only the throwable's message is
                // shown.
                showErrorDialog(R.string.dialog_title_error, throwable.getMessage());
            }
        });
    }
}
