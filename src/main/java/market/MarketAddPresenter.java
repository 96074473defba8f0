package market;

import android.content.Context;

import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseAddResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import ee.b_2;
import ee.t_2;
import ee.u_2;

import common.DialogUtils;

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
     * Tag attached to every Result from this presenter, taken from the fully qualified class name.
     */
    public static Integer requestId = MarketAddPresenter.class.getName().hashCode();

    public MarketAddPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * On any failure the dialog is shown first, then an ErrorResult is sent, so a waiting caller
     * always hears back.
     */
    private void handleAddResponse(BaseAddResponse response) {
        try {
            checkResponse(response);
            BaseAddResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            Long id = data.getId();
            // A null id counts as failure, so a success result always carries a Long id.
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
        u_2 apiClient = ApiClientFactory.createMainApiClient(context);
        b_2<BaseAddResponse> call = apiClient.b(MarketApi.class).add(market);
        showProgress();
        trackCall(call);
        call.D(new ApiCallback<BaseAddResponse>(context) {
            @Override
            public void onError(Throwable t) {
                // This method shows no dialog; the listener gets only an ErrorResult.
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }

            @Override
            public void onSuccess(t_2<BaseAddResponse> response) {
                dismissProgress();
                handleAddResponse(response.a());
            }
        });
    }
}
