/*
 * Fetches one institute by id from the pharma API and hands its InstituteDTO to a ResultListener.
 * loadDetails creates the API client, shows progress, registers the call with trackCall and
 * enqueues it. The callback dismisses progress and passes the body to handleResponse, which
 * unwraps and null-checks it. The listener then gets either the DTO or an ErrorResult, tagged with
 * requestId.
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
import com.dalveno.generic.response.InstituteDetailsResponse;
import com.dalveno.generic.response.InstituteDetailsResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import app.error.ValidationException;

public class InstituteDetailsLoader extends BaseListPresenter {
    /**
     * Tag attached to each Result from this loader, taken from the hash of the class name, so a
     * listener shared by several loaders can tell which one answered.
     */
    public static Integer requestId = InstituteDetailsLoader.class.getName().hashCode();

    private void handleResponse(InstituteDetailsResponse body) {
        try {
            // Any exception from checkResponse or from a missing data or DTO lands in the catch,
            // where the user sees an alert with the exception message and the listener receives an
            // ErrorResult instead of the DTO.
            checkResponse(body);
            InstituteDetailsResponseData data = body.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            InstituteDTO details = data.getInstituteDTO();
            if (details == null) throw new ValidationException(errorMessage, "Details");
            if (listener != null) {
                listener.onResult(new Result(details, requestId));
            }
        } catch (Exception e) {
            DialogUtils.showAlert(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }

    public InstituteDetailsLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    public void loadDetails(Long id) {
        // A null id returns before any request, progress or listener call, so the caller gets no
        // result at all.
        if (id == null) return;
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        InstituteApi instituteApi = apiClient.create(InstituteApi.class);
        final Call<InstituteDetailsResponse> call = instituteApi.fetchInstitute(id);
        showProgress();
        trackCall(call);
        // Enqueue
        call.enqueue(new ApiCallback<InstituteDetailsResponse>(context) {

            @Override
            public void onSuccess(Response<InstituteDetailsResponse> body) {
                dismissProgress();
                handleResponse(body.body());
            }

            @Override
            public void onError(Throwable t) {
                dismissProgress();
                // Transport failures bypass handleResponse, so this path shows no alert of its own
                // and only sends an ErrorResult.
                if (listener != null) listener.onResult(new Result(new ErrorResult(), requestId));
            }
        });
    }
}
