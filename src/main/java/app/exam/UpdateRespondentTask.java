/*
 * Sends an edited exam respondent to the pharma API and reports the id in the response.
 * updateRespondent replaces a null DTO with an empty one, then shows progress, tracks the call and
 * enqueues it. The callback dismisses progress, then reports an ErrorResult on a transport failure
 * or passes the body to handleResponse. handleResponse requires data and a non-null id and
 * delivers the id as a Long. On failure it shows an error dialog and delivers an ErrorResult
 * tagged with requestCode.
 */
package app.exam;

import android.content.Context;

import app.api.ExamRespondentService;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import com.dalveno.generic.dto.SurveyRespondentDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseAddResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

import app.util2.DialogUtils;

import app.error.ValidationException;

import app.util.ApiClientFactory;

public class UpdateRespondentTask extends BaseListPresenter {

    public UpdateRespondentTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Hash of this class's fully qualified name; a listener shared with other tasks uses it to
     * tell this task's results apart.
     */
    public static Integer requestCode = UpdateRespondentTask.class.getName().hashCode();


    /**
     * A null data object or a null id becomes a ValidationException; "Details" marks the missing
     * id, and the catch turns it into a dialog and an ErrorResult.
     */
    private void handleResponse(BaseAddResponse response) {
        try {
            checkResponse(response);
            BaseAddResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            Long id = data.getId();
            if (id == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) {
                listener.onResult(new Result(id, requestCode));
            }
        } catch (Exception e) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }


    public void updateRespondent(SurveyRespondentDTO requestBody) {
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        // A null argument becomes an empty DTO, so edit always receives a body.
        if (requestBody == null) {
            requestBody = new SurveyRespondentDTO();
        }
        // Calls edit on the respondent service, where AddRespondentTask calls add; the response
        // type and its handling are the same.
        Call<BaseAddResponse> call = client.create(ExamRespondentService.class).edit(requestBody);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<BaseAddResponse>(context) {
            @Override
            public void onError(Throwable ex) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<BaseAddResponse> rs) {
                dismissProgress();
                handleResponse(rs.body());
            }
        });
    }
}
