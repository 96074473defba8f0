/*
 * Queries distributor return stock with caller-supplied criteria and gives the list to the
 * listener. loadReturnStock enqueues a plain Retrofit Callback and sorts outcomes by HTTP status.
 * A 401 refreshes the token, a usable body goes to handleReturnStockResponse, and other error
 * bodies are parsed with Jackson into the same response type. Success yields a Result tagged with
 * requestId; failures only show an error dialog.
 */
package stock;

import android.content.Context;

import com.dalveno.generic.dto.ReturnStockDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.DistributorReturnStockListResponse;
import com.dalveno.generic.response.DistributorReturnStockListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;
import com.fasterxml.jackson.databind.ObjectMapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.net.HttpURLConnection;
import java.util.List;

import app.api.StockApi;
import app.network.AuthHelper;
import app.network.BaseListPresenter;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import app.error.ValidationException;

public class ReturnStockPresenter extends BaseListPresenter {
    /**
     * Class-name hash that tags this presenter's Result for a shared listener.
     */
    public static Integer requestId = ReturnStockPresenter.class.getName().hashCode();

    public ReturnStockPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * A failed checkResponse, null data or a null list shows an error dialog with the exception
     * message. The listener hears nothing on failure.
     */
    private void handleReturnStockResponse(DistributorReturnStockListResponse response) {
        try {
            checkResponse(response);
            // data
            DistributorReturnStockListResponseData data = response.getData();
            if (data == null) throw new ValidationException("Data");
            List<ReturnStockDTO> list = data.getContent();
            if (list == null) throw new ValidationException("Return Stock List");
            if (listener != null) {
                listener.onResult(new Result(list, requestId));
            }
        } catch (Exception e) {
            showErrorDialog(R.string.dialog_title_error, e.getMessage());
        }
    }

    public void loadReturnStock(SearchCriteriaDTO criteria) {
        // This uses the default API client rather than the main one used by the other presenters.
        // The criteria is passed on without a null check.
        Retrofit apiClient = ApiClientFactory.createDefaultApiClient(context);
        Call<DistributorReturnStockListResponse> call = apiClient.create(StockApi.class).returnStock(criteria);
        showProgress();
        // Progress is dismissed at the start of both callbacks; the call is not passed to
        // trackCall.
        call.enqueue(new Callback<DistributorReturnStockListResponse>() {
            @Override
            public void onFailure(Call<DistributorReturnStockListResponse> call, Throwable t) {
                dismissProgress();
                showErrorDialog(R.string.dialog_title_error, t.getMessage());
            }

            @Override
            public void onResponse(Call<DistributorReturnStockListResponse> call, Response<DistributorReturnStockListResponse> response) {
                dismissProgress();
                try {
                    // After a 401 the token refresh runs and a dialog informs the user. The
                    // request is not resent automatically.
                    if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        AuthHelper.refreshToken(context);
                        showErrorDialog(R.string.dialog_title_error, R.string.common_refresh_token_updated);
                    } else if (response.isSuccessful() || response.body() != null) {
                        handleReturnStockResponse(response.body());
                    } else {
                        // The errorText is read as the same response type so server errors reach
                        // the same dialog. A parse failure is printed and shown in a dialog.
                        String errorText = response.errorBody().string();
                        ObjectMapper mapper = new ObjectMapper();
                        DistributorReturnStockListResponse productListResponse = mapper.readValue(errorText, DistributorReturnStockListResponse.class);
                        handleReturnStockResponse(productListResponse);
                    }
                } catch (Exception e) {
                    // This catches read or parse errors from the error-body branch, printing the
                    // trace and showing the message.
                    e.printStackTrace();
                    showErrorDialog(R.string.dialog_title_error, e.getMessage());
                }
            }
        });
    }
}
