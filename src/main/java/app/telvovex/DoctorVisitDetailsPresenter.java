/*
 * Fetches one doctor visit by id and passes its DoctorVisitDTO to a ResultListener.
 * loadDoctorVisit builds the fetchDetails call, shows progress and enqueues it. On success,
 * handleResponse unwraps response data, then the visit, failing with a dialog and an ErrorResult
 * if either layer is missing. Network errors skip the dialog and send the ErrorResult directly.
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
import com.dalveno.generic.response.DoctorVisitDetailsResponse;
import com.dalveno.generic.response.DoctorVisitDetailsResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DoctorVisitDetailsPresenter extends BaseListPresenter {
    /**
     * Identifies results from this presenter to a listener shared with others.
     */
    public static Integer requestId = DoctorVisitDetailsPresenter.class.getName().hashCode();

    /**
     * Doctor Visit Details Presenter
     *
     * @param context
     * @param listener
     */
    public DoctorVisitDetailsPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * handles response from server
     *
     * @param response response from server
     */
    private void handleResponse(DoctorVisitDetailsResponse response) {
        try {
            // checkResponse runs before any unwrapping. Whatever it throws is shown as a dialog
            // and reported as an ErrorResult.
            checkResponse(response);
            DoctorVisitDetailsResponseData data = response.getData();
            // For example, a body whose data is null fails here with "Data". A body with data but
            // no visit fails on the next check with "Details".
            if (data == null) throw new ValidationException(errorMessage, "Data");
            DoctorVisitDTO doctorVisit = data.getDoctorVisit();
            if (doctorVisit == null) throw new ValidationException(errorMessage, "Details");
            // The listener receives the visit DTO itself, not the response wrapper.
            if (listener != null) listener.onResult(new Result(doctorVisit, requestId));
        } catch (Exception ex) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) listener.onResult(new Result(new ErrorResult(), requestId));
        }
    }

    /**
     * query details of a doctor-visit
     *
     * @param id id of the doctor-visit
     */
    public void loadDoctorVisit(Long id) {
        // A client is created for every load. The id is passed unchanged to fetchDetails, so no
        // null check happens here.
        Retrofit client = ApiClientFactory.createMainApiClient(context);
        Call<DoctorVisitDetailsResponse> call =
                client.create(DoctorVisitApi.class).fetchDetails(id);
        // The progress indicator is shown before the call starts and dismissed in either callback.
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<DoctorVisitDetailsResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null)
                    listener.onResult(new Result(new ErrorResult(), requestId));
            }

            @Override
            public void onSuccess(Response<DoctorVisitDetailsResponse> response) {
                dismissProgress();
                // A null body ends up in handleResponse's catch and becomes an ErrorResult.
                handleResponse(response.body());
            }
        });
    }
}
