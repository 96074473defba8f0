/*
 * Posts a new doctor visit to the server and reports the created record's id to a ResultListener.
 * saveDoctorVisit builds the API call, shows progress and enqueues it. The response is then
 * checked in handleResponse, and either the id or an ErrorResult is delivered, tagged with this
 * presenter's requestId. Failures surface both as an error dialog and as an error result, so the
 * listener always hears back once per call.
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

import com.dalveno.generic.dto.DoctorVisitDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseAddResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DoctorVisitAddPresenter extends BaseListPresenter {
    /**
     * The class name's hash tags each Result so a listener shared by several presenters can tell
     * which one answered.
     */
    public static Integer requestId = DoctorVisitAddPresenter.class.getName().hashCode();

    /**
     * Doctor Visit Add Presenter
     *
     * @param context  context
     * @param listener result listener
     */
    public DoctorVisitAddPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * handles add response
     *
     * @param response add response
     */
    private void handleResponse(BaseAddResponse response) {
        try {
            // The base-class check runs first. Any exception it or the null checks below throw
            // lands in the catch, which turns it into a dialog plus an ErrorResult.
            checkResponse(response);
            BaseAddResponseData data = response.getData();
            // A body without data is treated as a failure, with "Data" naming the missing part.
            if (data == null) throw new ValidationException(errorMessage, "Data");
            Long list = data.getId();
            // A null id means the server did not confirm the insert, so it is reported as missing
            // "Details".
            if (list == null) throw new ValidationException(errorMessage, "Details");
            // On success, the new record's Long id is the result payload.
            if (listener != null) listener.onResult(new Result(list, requestId));
        } catch (Exception ex) {
            // The exception's message is shown to the user before the listener gets the error
            // result.
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) listener.onResult(new Result(new ErrorResult(), requestId));
        }
    }

    public void saveDoctorVisit(DoctorVisitDTO doc) {
        // A fresh main API client is built for each save from the presenter's context.
        Retrofit client = ApiClientFactory.createMainApiClient(context);
        Call<BaseAddResponse> call = client.create(DoctorVisitApi.class).add(doc);
        // Progress is shown before enqueueing, and both callbacks dismiss it before doing anything
        // else, so the indicator never outlives the request.
        showProgress();
        // Registers the call with the base class before it starts.
        trackCall(call);
        call.enqueue(new ApiCallback<BaseAddResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null)
                    listener.onResult(new Result(new ErrorResult(), requestId));
            }

            @Override
            public void onSuccess(Response<BaseAddResponse> response) {
                dismissProgress();
                // The body may be null. handleResponse's catch then reports it as an error instead
                // of crashing.
                handleResponse(response.body());
            }
        });
    }
}
