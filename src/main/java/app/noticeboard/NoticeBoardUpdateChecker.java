/*
 * Asks the pharma API whether the notice board has an update and reports the answer to a
 * ResultListener as a Boolean. The request starts through the loadNextPage override, although it
 * sends no page number or criteria. The callback hides progress and passes the body to
 * handleUpdateResponse. Failures of the call, or of the response checks, reach the listener as an
 * ErrorResult under the same tag; response failures also show an alert dialog.
 */
package app.noticeboard;

import android.content.Context;

import com.dalveno.generic.response.NoticeBoardHasUpdateResponse;
import com.dalveno.generic.response.NoticeBoardHasUpdateResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import app.error.ValidationException;

import app.util.ApiClientFactory;

import app.api.NoticeBoardApi;

import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

public class NoticeBoardUpdateChecker extends BaseListPresenter {

    public static Integer tag = NoticeBoardUpdateChecker.class.getName().hashCode();

    public NoticeBoardUpdateChecker(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Every call issues the same parameterless request, so repeated calls just query the update
     * flag again.
     */
    @Override
    public void loadNextPage() {
        // creating api client
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        // creating api
        NoticeBoardApi itemApi = apiClient.create(NoticeBoardApi.class);
        // creating api call
        Call<NoticeBoardHasUpdateResponse> call = itemApi.hasNoticeBoardUpdate();
        // enabling progress
        showProgress();
        // executing api call
        trackCall(call);
        call.enqueue(new ApiCallback<NoticeBoardHasUpdateResponse>(context) {
            @Override
            public void onError(Throwable cause) {
                // hiding progress
                dismissProgress();
                // calling listener
                if (listener != null)
                    listener.onResult(new Result(new ErrorResult(), tag));
            }

            @Override
            public void onSuccess(Response<NoticeBoardHasUpdateResponse> result) {
                // hiding progress
                dismissProgress();
                // handling response
                handleUpdateResponse(result.body());
            }
        });
    }

    private void handleUpdateResponse(NoticeBoardHasUpdateResponse response) {
        // Any exception while checking or unwrapping the body is shown in a dialog and reported as
        // an ErrorResult.
        try {
            // general check
            checkResponse(response);
            // extracting data from response
            NoticeBoardHasUpdateResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            // Only the data object is null-checked. A null hasUpdate is passed through, so the
            // listener may receive a Result whose payload is null rather than an ErrorResult.
            Boolean hasUpdate = data.getHasUpdate();
            // calling listener
            if (listener != null) listener.onResult(new Result(hasUpdate, tag));
        } catch (Exception ex) {
            // showing details
            DialogUtils.showAlertDialog(context, R.string.dialog_title_error, ex.getMessage());
            // calling listener
            if (listener != null)
                listener.onResult(new Result(new ErrorResult(), tag));
        }
    }
}
