/*
 * Fetches a single survey by id from the pharma web service and hands its SurveyDTO to a
 * ResultListener under TAG. loadSurvey builds the call, shows progress and tracks the call through
 * the inherited trackCall. The callback dismisses progress and sends the body to
 * handleSurveyDetails. Despite the paging base class, each call makes one request and uses no page
 * state.
 */
package survey3;

import android.content.Context;

import app.api.SurveyApi;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.DialogUtils;

import com.dalveno.generic.dto.SurveyDTO;
import com.dalveno.generic.response.SurveyDetailsResponse;
import com.dalveno.generic.response.SurveyDetailsResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

/**
 * Loads survey details from webservice
 */
public class SurveyDetailsLoader extends BaseListPresenter {

    /**
     * Hash of the class name, used to mark every Result this loader sends.
     */
    public static Integer TAG = SurveyDetailsLoader.class.getName().hashCode();

    public SurveyDetailsLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Handles survey response
     */
    private void handleSurveyDetails(SurveyDetailsResponse response) {
        // A null data block or a null survey becomes a ValidationException, so every bad body ends
        // the same way: an error dialog with the message, then an ErrorResult to the listener.
        try {
            checkResponse(response);
            SurveyDetailsResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            SurveyDTO dtoList = data.getSurvey();
            if (dtoList == null) throw new ValidationException(errorMessage, "Details");
            if (listener != null) listener.onResult(new Result(dtoList, TAG));
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) listener.onResult(new Result(new ErrorResult(), TAG));
        }
    }

    /**
     * Loads details of the survey with the given id
     */
    public void loadSurvey(Long surveyId) {
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        // surveyId is passed straight to the API, and nothing here checks it for null.
        Call<SurveyDetailsResponse> call = client.create(SurveyApi.class).fetchDetails(surveyId);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<SurveyDetailsResponse>(context) {
            @Override
            public void onError(Throwable error) {
                // Transport failures only report an ErrorResult; no dialog is shown from this
                // method, unlike the failure path in handleSurveyDetails.
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), TAG));
                }
            }

            @Override
            public void onSuccess(Response<SurveyDetailsResponse> response) {
                dismissProgress();
                handleSurveyDetails(response.body());
            }
        });
    }
}
