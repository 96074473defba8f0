/*
 * Loads one market by id and delivers its MarketDTO to the listener. loadMarketDetails shows
 * progress, registers the call with trackCall and enqueues it; on success the body goes to
 * handleDetailsResponse, which unwraps the data and the market. Either the market or an
 * ErrorResult reaches the listener, tagged with requestId.
 */
package market;

import android.content.Context;

import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.response.MarketDetailsResponse;
import com.dalveno.generic.response.MarketDetailsResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import app.error.ValidationException;

import app.api.MarketApi;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

public class MarketDetailsPresenter extends BaseListPresenter {
    /**
     * Class-name hash that tags this presenter's Results, so a shared listener can route them.
     */
    public static Integer requestId = MarketDetailsPresenter.class.getName().hashCode();

    public MarketDetailsPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Any gap in the chain, whether body, data or market, throws. The catch then shows the message
     * in a dialog and sends an ErrorResult, so the listener gets exactly one Result per response.
     */
    private void handleDetailsResponse(MarketDetailsResponse response) {
        try {
            checkResponse(response);
            MarketDetailsResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            MarketDTO details = data.getMarket();
            if (details == null) throw new ValidationException(errorMessage, "Details");
            if (listener != null) {
                listener.onResult(new Result(details, requestId));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }

    public void loadMarketDetails(Long id) {
        Retrofit apiClient = ApiClientFactory.createMainApiClient(context);
        // The id goes to MarketApi.details as given; this method does not check it.
        Call<MarketDetailsResponse> call = apiClient.create(MarketApi.class).details(id);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<MarketDetailsResponse>(context) {
            @Override
            public void onError(Throwable t) {
                // A failed call skips handleDetailsResponse entirely and shows no dialog here.
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }

            @Override
            public void onSuccess(Response<MarketDetailsResponse> response) {
                dismissProgress();
                handleDetailsResponse(response.body());
            }
        });
    }
}
