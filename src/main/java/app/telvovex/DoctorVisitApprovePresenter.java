/*
 * Sends a caller-built ApproveDisapproveDTO to the bulk approve endpoint and reports the requested
 * approval flag or an error to a ResultListener. approve keeps the flag in a field, shows progress
 * and enqueues the call. handleResponse verifies the server data and success flag before handing
 * the stored flag back.
 */
package app.telvovex;

import android.content.Context;

import app.api.DoctorVisitApi;
import app.util2.DialogUtils;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import com.dalveno.generic.dto.ApproveDisapproveDTO;
import com.dalveno.generic.response.BaseApproveResponse;
import com.dalveno.generic.response.BaseApproveResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DoctorVisitApprovePresenter extends BaseListPresenter {
    /**
     * Tags this presenter's Results so a listener can route them by source.
     */
    public static Integer requestId = DoctorVisitApprovePresenter.class.getName().hashCode();
    /**
     * This is written by approve and read only in handleResponse. A second approve before the
     * first response returns overwrites it, and both results then carry the newer flag.
     */
    private Boolean approved;

    /**
     * Doctor Visit Approve Presenter
     *
     * @param context
     * @param listener
     */
    public DoctorVisitApprovePresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * handles response from server
     *
     * @param response response from server
     */
    private void handleResponse(BaseApproveResponse response) {
        try {
            // A failure at any step throws into the catch, giving one error dialog and one
            // ErrorResult.
            checkResponse(response);
            BaseApproveResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            // A false or null success counts as failure. The null case comes from unboxing the
            // Boolean.
            if (!data.getSuccess()) throw new ValidationException(errorMessage, "Details");
            // Echoes the caller's flag, letting the listener know which action succeeded.
            if (listener != null) listener.onResult(new Result(approved, requestId));
        } catch (Exception ex) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) listener.onResult(new Result(new ErrorResult(), requestId));
        }
    }

    /**
     * @param doc approve/disapprove dto
     * @param isApproved approve/disapprove doctor visit
     */
    public void approve(ApproveDisapproveDTO doc, Boolean isApproved) {
        // A null DTO returns at once, with no request, no progress and no callback to the
        // listener.
        if (doc == null) return;
        // The flag is kept only for the result. It is not written into doc here, so the caller's
        // DTO is sent as it was given.
        approved = isApproved;
        Retrofit client = ApiClientFactory.createMainApiClient(context);
        // Uses the bulkApprove endpoint with the caller's DTO.
        Call<BaseApproveResponse> call = client.create(DoctorVisitApi.class).bulkApprove(doc);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<BaseApproveResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null)
                    listener.onResult(new Result(new ErrorResult(), requestId));
            }

            @Override
            public void onSuccess(Response<BaseApproveResponse> response) {
                dismissProgress();
                // A null body falls through to handleResponse's error handling.
                handleResponse(response.body());
            }
        });
    }
}
