/*
 * Approves or disapproves a single doctor visit by id and tells a ResultListener the outcome.
 * approveById records the requested flag, builds an ApproveDisapproveDTO from the id and flag, and
 * enqueues the approve call. handleResponse later checks the server's success flag and echoes the
 * stored flag back as the result. The approved field is the only state shared between the request
 * and its asynchronous response.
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

public class DoctorVisitApproveByIdPresenter extends BaseListPresenter {
    /**
     * The hash of the class name identifies this presenter's results to a shared listener.
     */
    public static Integer requestId = DoctorVisitApproveByIdPresenter.class.getName().hashCode();
    /**
     * Holds the flag from the most recent approveById call. handleResponse reads it after the
     * network round trip, so two overlapping calls report the later flag for both.
     */
    private Boolean approved;

    /**
     * Doctor Visit Approve By Id Presenter
     *
     * @param context
     * @param listener
     */
    public DoctorVisitApproveByIdPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * handles response from server
     *
     * @param response response from server
     */
    private void handleResponse(BaseApproveResponse response) {
        try {
            // Every failure below, whether from checkResponse, missing data or success false, ends
            // in the catch, which shows a dialog and sends an ErrorResult.
            checkResponse(response);
            BaseApproveResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            // getSuccess is unboxed here, so a null success value throws and is reported like any
            // other failure.
            if (!data.getSuccess()) throw new ValidationException(errorMessage, "Details");
            // The result payload is the flag the caller asked for, not anything read back from the
            // server.
            if (listener != null) listener.onResult(new Result(approved, requestId));
        } catch (Exception ex) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) listener.onResult(new Result(new ErrorResult(), requestId));
        }
    }

    /**
     * approves/disapproves a doctor-visit
     *
     * @param id id of the doctor-visit
     * @param isApproved approve/disapprove doctor visit
     */
    public void approveById(Long id, Boolean isApproved) {
        // This is stored before the request goes out so the callback can report it.
        approved = isApproved;
        Retrofit client = ApiClientFactory.createMainApiClient(context);
        // The DTO carries only the id and the approve flag for this one visit.
        ApproveDisapproveDTO doc = new ApproveDisapproveDTO();
        doc.setId(id);
        doc.setIsApproved(isApproved);
        Call<BaseApproveResponse> call =
                client.create(DoctorVisitApi.class).approve(doc);
        // Progress is shown before enqueueing and dismissed first thing in both callbacks.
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
                // A null body is handled by handleResponse's catch path.
                handleResponse(response.body());
            }
        });
    }
}
