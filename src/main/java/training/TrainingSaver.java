/*
 * Submits a training activity through TrainingService.comment and reports the id the server
 * assigns. saveTraining builds the call on the pharma API client, shows progress and registers an
 * ApiCallback. onSaveResponse then requires both a data object and an id before passing the Long
 * id to the listener. Any failure in that check produces an error dialog plus an ErrorResult.
 */
package training;

import android.content.Context;

import com.dalveno.generic.dto.TrainingActivityDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseAddResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.TrainingService;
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

public class TrainingSaver extends BaseListPresenter {

    public static Integer requestTag = TrainingSaver.class.getName().hashCode();

    public TrainingSaver(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void onSaveResponse(BaseAddResponse response) {
        try {
            checkResponse(response);
            BaseAddResponseData responseData = response.getData();
            if (responseData == null) throw new ValidationException(errorMessage, "Data");
            Long id = responseData.getId();
            // A response that carries data but no id counts as a failure, so on success callers
            // always receive a non-null id.
            if (id == null) throw new ValidationException(errorMessage, "Details");
            if (listener != null) {
                listener.onResult(new Result(id, requestTag));
            }
        } catch (Exception ex) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null)
                listener.onResult(new Result(new ErrorResult(), requestTag));
        }
    }

    public void saveTraining(TrainingActivityDTO activity) {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        TrainingService service = apiClient.create(TrainingService.class);
        Call<BaseAddResponse> call = service.comment(activity);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<BaseAddResponse>(context) {
            @Override
            public void onError(Throwable t) {
                // This handler itself shows no dialog and only sends an ErrorResult; the dialog in
                // onSaveResponse appears only when a response arrives but fails validation.
                dismissProgress();
                if (listener != null)
                    listener.onResult(new Result(new ErrorResult(), requestTag));
            }

            @Override
            public void onSuccess(Response<BaseAddResponse> response) {
                dismissProgress();
                BaseAddResponse responseBody = response.body();
                onSaveResponse(responseBody);
            }
        });
    }
}
