/*
 * Queries current product stock with caller-supplied criteria and gives the stock list to the
 * listener. loadStock enqueues a plain Retrofit Callback, so this code handles HTTP status itself.
 * A 401 triggers a token refresh, a usable body goes to handleStockResponse, and other error
 * bodies are parsed with Jackson into the same response type and handled the same way. On success
 * the listener gets the list tagged with requestId; on failure only an error dialog is shown.
 */
package stock;

import android.content.Context;

import com.dalveno.generic.dto.ProductStockDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.CurrentStockOfProductsListResponse;
import com.dalveno.generic.response.CurrentStockOfProductsListResponseData;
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

public class CurrentStockPresenter extends BaseListPresenter {
    /**
     * Class-name hash that tags this presenter's Result for a shared listener.
     */
    public static Integer requestId = CurrentStockPresenter.class.getName().hashCode();

    public CurrentStockPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Any exception from checkResponse, missing data or a missing list ends in an error dialog.
     * Unlike the market presenters, the listener is not called at all on failure.
     */
    private void handleStockResponse(CurrentStockOfProductsListResponse response) {
        try {
            checkResponse(response);
            // data
            CurrentStockOfProductsListResponseData data = response.getData();
            if (data == null) throw new ValidationException("Data");
            List<ProductStockDTO> stockList = data.getContent();
            if (stockList == null) throw new ValidationException("Stock List");
            if (listener != null) {
                listener.onResult(new Result(stockList, requestId));
            }
        } catch (Exception e) {
            showErrorDialog(R.string.dialog_title_error, e.getMessage());
        }
    }

    public void loadStock(SearchCriteriaDTO criteria) {
        // A null criteria returns silently, without showing progress or sending a request.
        if (criteria == null) return;
        Retrofit apiClient = ApiClientFactory.createMainApiClient(context);
        Call<CurrentStockOfProductsListResponse> call = apiClient.create(StockApi.class).currentStock(criteria);
        showProgress();
        // The call is not registered with trackCall.
        call.enqueue(new Callback<CurrentStockOfProductsListResponse>() {
            @Override
            public void onFailure(Call<CurrentStockOfProductsListResponse> call, Throwable t) {
                dismissProgress();
                // A network failure shows the throwable's message in a dialog and does not notify
                // the listener.
                showErrorDialog(R.string.dialog_title_error, t.getMessage());
            }

            @Override
            public void onResponse(Call<CurrentStockOfProductsListResponse> call, Response<CurrentStockOfProductsListResponse> response) {
                dismissProgress();
                try {
                    // On 401 the token is refreshed and a dialog is shown, but this request is not
                    // retried; the caller must call loadStock again.
                    if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        AuthHelper.refreshToken(context);
                        showErrorDialog(R.string.dialog_title_error, R.string.common_refresh_token_updated);
                    } else if (response.isSuccessful() || response.body() != null) {
                        handleStockResponse(response.body());
                    } else {
                        // The errorText is read as the same response type, so server errors pass
                        // the same checks and dialog. If parsing fails, the exception is
                        // printed and shown in a dialog.
                        String errorText = response.errorBody().string();
                        ObjectMapper mapper = new ObjectMapper();
                        CurrentStockOfProductsListResponse productListResponse = mapper.readValue(errorText, CurrentStockOfProductsListResponse.class);
                        handleStockResponse(productListResponse);
                    }
                } catch (Exception e) {
                    // This catches failures from reading or parsing the error body; the stack
                    // trace is also printed.
                    e.printStackTrace();
                    showErrorDialog(R.string.dialog_title_error, e.getMessage());
                }
            }
        });
    }
}
