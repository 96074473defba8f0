/*
 * Sends a new market to the server and reports the id the server assigns. addMarket builds a
 * client, shows progress, registers the call with trackCall and enqueues it; the callback
 * dismisses progress and passes the body to handleAddResponse. When a listener is set, each path
 * ends in one Result tagged with requestId, carrying either the new id or an ErrorResult.
 */
package market;

import android.content.Context;

import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseAddResponseData;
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

public class MarketAddPresenter extends BaseListPresenter {
    /**
     * Hash of the class name, put into every Result so a listener shared by several presenters can
     * tell which request answered.
     */
    public static Integer requestId = MarketAddPresenter.class.getName().hashCode();

    public MarketAddPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * A null body, a failed checkResponse, missing data or a missing id all throw inside the try,
     * so each case ends in an error dialog showing the exception message plus an ErrorResult; the
     * id is forwarded only when every check passes.
     */
    private void handleAddResponse(BaseAddResponse response) {
        try {
            checkResponse(response);
            BaseAddResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            Long id = data.getId();
            if (id == null) throw new ValidationException(errorMessage, "Details");
            if (listener != null) {
                listener.onResult(new Result(id, requestId));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }

    public void addMarket(MarketDTO market) {
        Retrofit apiClient = ApiClientFactory.createMainApiClient(context);
        Call<BaseAddResponse> call = apiClient.create(MarketApi.class).add(market);
        // Both callbacks dismiss this progress indicator before doing anything else.
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<BaseAddResponse>(context) {
            @Override
            public void onError(Throwable t) {
                // This path shows no dialog of its own; the listener only gets an ErrorResult.
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }

            @Override
            public void onSuccess(Response<BaseAddResponse> response) {
                dismissProgress();
                handleAddResponse(response.body());
            }
        });
    }
}
