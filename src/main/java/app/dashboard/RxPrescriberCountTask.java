/*
 * Fetches prescription and prescriber counts from getRxAndPrescriberCountOfSelf and reports them
 * to a ResultListener. loadNextPage shows progress, tracks the Retrofit call and enqueues it, and
 * each callback dismisses progress before reporting. processResponse passes the
 * MobileDashboardRxAndPrescriberCountDTO from getCount to the listener; network errors, null data
 * or any exception while reading the body produce an ErrorResult instead, all tagged with taskId.
 */
package app.dashboard;

import android.content.Context;

import com.dalveno.generic.dto.MobileDashboardRxAndPrescriberCountDTO;
import com.dalveno.generic.response.MobileDashboardRxAndPrescriberCountResponse;
import com.dalveno.generic.response.MobileDashboardRxAndPrescriberCountResponseData;

import retrofit2.Call;
import retrofit2.Response;

import app.api.MobileDashboardService;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import app.error.ValidationException;

public class RxPrescriberCountTask extends BaseListPresenter {
    /**
     * The class name's String hashCode is fixed across runs, so this tag stays stable for
     * listeners that switch on it.
     */
    public static Integer taskId = RxPrescriberCountTask.class.getName().hashCode();

    public RxPrescriberCountTask(Context context, ResultListener resultListener) {
        super(context, resultListener);
    }

    private void processResponse(MobileDashboardRxAndPrescriberCountResponse response) {
        try {
            // A null body is not checked separately; getData then throws unless checkResponse has
            // already thrown, and both paths end in the catch as an ErrorResult.
            checkResponse(response);
            MobileDashboardRxAndPrescriberCountResponseData details = response.getData();
            if (details == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            // Whatever getCount returns, null included, is passed on as data.
            MobileDashboardRxAndPrescriberCountDTO dto = details.getCount();
            if (listener != null) listener.onResult(new Result(dto, taskId));
        } catch (Exception ex) {
            ex.printStackTrace();
            if (listener != null) listener.onResult(new Result(new ErrorResult(), taskId));
        }
    }

    @Override
    public void loadNextPage() {
        Context context = this.context;
        MobileDashboardService service = ApiClientFactory.createPharmaApiClient(context).create(MobileDashboardService.class);
        Call<MobileDashboardRxAndPrescriberCountResponse> call = service.getRxAndPrescriberCountOfSelf();
        // The progress shown here is dismissed by whichever callback runs, before the listener
        // hears anything.
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<MobileDashboardRxAndPrescriberCountResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null) listener.onResult(new Result(new ErrorResult(), taskId));
            }

            @Override
            public void onSuccess(Response<MobileDashboardRxAndPrescriberCountResponse> response) {
                dismissProgress();
                processResponse(response.body());
            }
        });
    }
}
