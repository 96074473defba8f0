/*
 * Requests the depot stock list for one market from the main API client and hands the list to a
 * ResultListener, tagged with this class's requestId. loadDepotStocks shows progress, registers
 * the call with the base presenter and enqueues it. Both callbacks dismiss progress first. On
 * success, handleResponse runs checkResponse, unwraps data and content, and reports the list. Any
 * exception there shows an error dialog and reports an ErrorResult. The onError override reports
 * an ErrorResult without showing a dialog itself.
 */
package app.valnebex;

import android.content.Context;

import com.dalveno.generic.dto.dms.ValneBexListByMarketDto;
import com.dalveno.generic.response.ValneBexListByMarketResponse;
import com.dalveno.generic.response.ValneBexListByMarketResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.ValneBexApi;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.DialogUtils;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.List;

public class ValneBexListPresenter extends BaseListPresenter {
    /**
     * Hash of the class name, attached to every Result so that a shared listener can tell which
     * request a result answers.
     */
    public static Integer requestId = ValneBexListPresenter.class.getName().hashCode();

    public ValneBexListPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleResponse(ValneBexListByMarketResponse response) {
        try {
            // Anything thrown here or by the null checks below goes to the catch, which turns the
            // exception message into dialog text.
            checkResponse(response);
            ValneBexListByMarketResponseData data = response.getData();
            // A missing part becomes a ValidationException naming it, for example "Data" gives
            // "Response [<errorMessage>:Data]: null".
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            List<ValneBexListByMarketDto> list = data.getContent();
            if (list == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            // The listener is optional. Without one, the list is simply dropped.
            if (listener != null) {
                listener.onResult(new Result(list, requestId));
            }
        } catch (Exception ex) {
            DialogUtils.showDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }

    public void loadDepotStocks(Long marketId) {
        // A null market id sends no request and never calls the listener.
        if (marketId == null) {
            return;
        }
        Retrofit client = ApiClientFactory.createMainApiClient(context);
        ValneBexApi api = client.create(ValneBexApi.class);
        Call<ValneBexListByMarketResponse> call = api.getValneBexListByMarket(marketId);
        // Progress is shown before the call is registered and enqueued, and every callback branch
        // dismisses it before doing anything else.
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<ValneBexListByMarketResponse>(context) {
            @Override
            public void onError(Throwable th) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }

            @Override
            public void onSuccess(Response<ValneBexListByMarketResponse> apiResponse) {
                dismissProgress();
                handleResponse(apiResponse.body());
            }
        });
    }
}
