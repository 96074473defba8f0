/*
 * Sends an approve or disapprove decision, with a note, for one survey respondent record. approve
 * stores the decision, builds the request, shows progress, registers and enqueues the call.
 * handleResponse checks the reply. On success it returns the stored decision itself rather than
 * any server data, so the listener learns which way the record went.
 */
package survey;

import android.content.Context;

import com.dalveno.generic.dto.ApproveDisapproveDTO;
import com.dalveno.generic.response.BaseApproveResponse;
import com.dalveno.generic.response.BaseApproveResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import app.api.SurveyRespondentApi;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import app.error.ValidationException;

public class SurveyRespondentApprovePresenter extends BaseListPresenter {
    /**
     * Hash of the fully qualified class name, letting a shared listener identify results from this
     * presenter.
     */
    public static Integer tag = SurveyRespondentApprovePresenter.class.getName().hashCode();

    /**
     * Decision from the latest approve call. It is echoed to the listener on success in place of
     * response data.
     */
    private Boolean approved;

    public SurveyRespondentApprovePresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    /* ***************** */
    /* Utility methods */
    /* ***************** */
    private void handleResponse(BaseApproveResponse response) {
        // Any failed check throws into the catch, which shows the message and reports an
        // ErrorResult.
        try {
            // check: errors
            checkResponse(response);
            // check: data
            BaseApproveResponseData data = response.getData();
            // A reply whose data reports no success is handled like missing data: it throws with
            // the "Details" label and ends as an ErrorResult.
            if (data == null) throw new ValidationException(errorMessage, "Data");
            // check: success
            if (!data.getSuccess()) throw new ValidationException(errorMessage, "Details");
            // notify result
            if (listener != null) listener.onResult(new Result<>(approved, tag));
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) listener.onResult(new Result<>(new ErrorResult(), tag));
        }
    }

    /* ******************** */
    /* Web service methods */
    /* ******************** */
    public void approve(Long id, Boolean approved, String note) {
        // Stored before the request so the callback can return it. A second call made before the
        // first one answers replaces it.
        this.approved = approved;
        // client
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        // dto
        ApproveDisapproveDTO dto = new ApproveDisapproveDTO();
        dto.setId(id);
        dto.setIsApproved(approved);
        dto.setApprovalNote(CollectionUtils.nullToEmpty(note));
        // call
        Call<BaseApproveResponse> call = apiClient.create(SurveyRespondentApi.class).approve(dto);
        // Progress opens before enqueueing and is dismissed in both callbacks.
        showProgress();
        trackCall(call);
        call.enqueue(
                new ApiCallback<BaseApproveResponse>(context) {
                    @Override
                    public void onError(Throwable error) {
                        dismissProgress();
                        if (listener != null)
                            listener.onResult(new Result<>(new ErrorResult(), tag));
                    }

                    @Override
                    public void onSuccess(Response<BaseApproveResponse> response) {
                        dismissProgress();
                        // handleResponse validates the body and returns the stored decision or an
                        // ErrorResult.
                        handleResponse(response.body());
                    }
                });
    }
}
