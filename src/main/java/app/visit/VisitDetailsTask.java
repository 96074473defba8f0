/*
 * Fetches one visit by ID and passes its VisitDTO to a ResultListener. fetchVisitDetails shows
 * progress, passes the getDetails call to trackCall and enqueues it. The callback dismisses
 * progress and routes the body through onDetailsResponse. That method checks the response,
 * requires a data block with a visit inside it, and reports the visit. Otherwise it shows an error
 * dialog and reports an ErrorResult, tagged with requestTag like every other Result here.
 */
package app.visit;

import android.content.Context;

import com.dalveno.generic.dto.VisitDTO;
import com.dalveno.generic.response.VisitDetailsResponse;
import com.dalveno.generic.response.VisitDetailsResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.error.ValidationException;

import app.util2.DialogUtils;

import app.api.VisitApi;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

public class VisitDetailsTask extends BaseListPresenter {
    public static Integer requestTag = VisitDetailsTask.class.getName().hashCode();

    public VisitDetailsTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * The two ValidationExceptions differ only in their second argument, which separates a missing
     * data block from a missing visit. Both are caught below and end as an ErrorResult.
     */
    private void onDetailsResponse(VisitDetailsResponse response) {
        try {
            checkResponse(response);
            VisitDetailsResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            VisitDTO dto = data.getVisit();
            if (dto == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (this.listener != null) {
                this.listener.onResult(new Result(dto, requestTag));
            }
        } catch (Exception ex) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (this.listener != null) {
                this.listener.onResult(new Result(new ErrorResult(), requestTag));
            }
        }
    }

    public void fetchVisitDetails(Long id) {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        VisitApi api = apiClient.create(VisitApi.class);
        Call<VisitDetailsResponse> apiCall = api.getDetails(id);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(
            new ApiCallback<VisitDetailsResponse>(context) {
                @Override
                public void onError(Throwable t) {
                    // No dialog is shown in this class for call-level errors; the listener just
                    // receives an ErrorResult.
                    dismissProgress();
                    if (VisitDetailsTask.this.listener != null) {
                        VisitDetailsTask.this.listener.onResult(new Result(new ErrorResult(), requestTag));
                    }
                }

                @Override
                public void onSuccess(Response<VisitDetailsResponse> response) {
                    dismissProgress();
                    onDetailsResponse(response.body());
                }
            }
        );
    }
}
