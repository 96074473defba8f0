/*
 * Fetches one training by id and delivers its TrainingDTO. loadTraining issues the getById call on
 * the pharma API client with progress shown. The success callback passes the body to
 * onDetailsResponse, which requires both data and a training object. Otherwise it shows an error
 * dialog and sends an ErrorResult tagged with requestTag.
 */
package training;

import android.content.Context;

import com.dalveno.generic.dto.TrainingDTO;
import com.dalveno.generic.response.TrainingDetailsResponse;
import com.dalveno.generic.response.TrainingDetailsResponseData;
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

public class TrainingDetailsLoader extends BaseListPresenter {

    public static Integer requestTag = TrainingDetailsLoader.class.getName().hashCode();

    public TrainingDetailsLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void onDetailsResponse(TrainingDetailsResponse response) {
        try {
            checkResponse(response);
            TrainingDetailsResponseData responseData = response.getData();
            if (responseData == null) throw new ValidationException(errorMessage, "Data");
            TrainingDTO training = responseData.getTraining();
            if (training == null) throw new ValidationException(errorMessage, "Details");
            if (listener != null) {
                // The payload is the TrainingDTO itself rather than the response wrapper; errors
                // use the same tag with an ErrorResult payload, so the payload type is what
                // separates success from failure.
                listener.onResult(new Result(training, requestTag));
            }
        } catch (Exception ex) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null)
                listener.onResult(new Result(new ErrorResult(), requestTag));
        }
    }

    /**
     * Reads and updates no paging state, unlike the list loaders; each call fetches exactly one
     * record.
     */
    public void loadTraining(Long id) {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        TrainingService service = apiClient.create(TrainingService.class);
        Call<TrainingDetailsResponse> call = service.getById(id);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<TrainingDetailsResponse>(context) {
            @Override
            public void onError(Throwable t) {
                // A transport failure still dismisses progress first and sends an ErrorResult, but
                // this handler shows no dialog of its own.
                dismissProgress();
                if (listener != null)
                    listener.onResult(new Result(new ErrorResult(), requestTag));
            }

            @Override
            public void onSuccess(Response<TrainingDetailsResponse> response) {
                dismissProgress();
                TrainingDetailsResponse responseBody = response.body();
                onDetailsResponse(responseBody);
            }
        });
    }
}
