/*
 * Sends an InstituteDTO to the pharma API's image-and-location update endpoint and reports the id
 * from the reply to a ResultListener. saveInstitute starts the call with progress and tracking.
 * The callback dismisses progress, and handleResponse validates the body. The listener receives
 * either a Long id or an ErrorResult, both tagged with requestId.
 */
package institute;

import android.content.Context;

import app.api.InstituteApi;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import com.dalveno.generic.dto.InstituteDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseAddResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import app.error.ValidationException;

public class InstituteSaver extends BaseListPresenter {
    public static Integer requestId = InstituteSaver.class.getName().hashCode();

    private void handleResponse(BaseAddResponse body) {
        try {
            // A failed check, missing data or a missing id all end in the catch: an alert with the
            // exception message, then an ErrorResult to the listener.
            checkResponse(body);
            BaseAddResponseData data = body.getData();
            if(data == null) throw new ValidationException(errorMessage, "Data");
            Long id = data.getId();
            if(id == null) throw new ValidationException(errorMessage, "Details");
            if(listener != null) {
                // The result carries only the id returned by the server, not the DTO that was
                // sent.
                listener.onResult(new Result(id, requestId));
            }
        } catch (Exception e) {
            DialogUtils.showAlert(context, R.string.dialog_title_error, e.getMessage());
            if(listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }

    public InstituteSaver(Context context, ResultListener listener) {
        super(context, listener);
    }

    public void saveInstitute(InstituteDTO instituteDTO) {
        // A null DTO returns silently, with no request, no progress and no listener call.
        if(instituteDTO == null) return;
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        InstituteApi instituteApi = apiClient.create(InstituteApi.class);
        final Call<BaseAddResponse> call = instituteApi.updateInstituteImageAndLocation(instituteDTO);
        showProgress();
        trackCall(call);
        // Enqueue
        call.enqueue(new ApiCallback<BaseAddResponse>(context) {

            @Override
            public void onSuccess(Response<BaseAddResponse> body) {
                dismissProgress();
                handleResponse(body.body());
            }

            @Override
            public void onError(Throwable t) {
                dismissProgress();
                // Transport failures bypass handleResponse, so the listener gets an ErrorResult
                // without an alert from this code.
                if(listener != null) listener.onResult(new Result(new ErrorResult(), requestId));
            }
        });
    }
}
