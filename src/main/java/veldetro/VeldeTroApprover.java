/*
 * Submits an approve or disapprove decision for a VeldeTro allocation and reports whether the
 * server accepted it. submitApproval creates the API, shows progress, then tracks and enqueues the
 * call. If the reply's data reports success, handleResponse sends Boolean.TRUE to the listener.
 * Any other outcome becomes an ErrorResult, and both are tagged with requestId.
 */
package veldetro;

import android.content.Context;

import app.api.VeldeTroApi;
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

import app.util2.DialogUtils;

import app.error.ValidationException;

public class VeldeTroApprover extends BaseListPresenter {
    public static Integer requestId = VeldeTroApprover.class.getName().hashCode();

    private void handleResponse(BaseApproveResponse body) {
        try {
            checkResponse(body);
            BaseApproveResponseData data = body.getData();
            if(data == null) throw new ValidationException(errorMessage, "Data");
            // A reply that arrives but reports no success is handled like a malformed one, with an
            // alert and then an ErrorResult, so listeners never receive Boolean.FALSE.
            if(!data.getSuccess()) throw new ValidationException(errorMessage, "Details");
            if(listener != null) {
                listener.onResult(new Result(Boolean.TRUE, requestId));
            }
        } catch (Exception e) {
            DialogUtils.showAlert(context, R.string.dialog_title_error, e.getMessage());
            if(listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }

    public VeldeTroApprover(Context context, ResultListener listener) {
        super(context, listener);
    }

    public void submitApproval(ApproveDisapproveDTO approveDisapproveDTO) {
        // A null DTO returns before any request, progress or listener call.
        if(approveDisapproveDTO == null) return;
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        VeldeTroApi veldeTroApi = apiClient.create(VeldeTroApi.class);
        final Call<BaseApproveResponse> call = veldeTroApi.approveVeldeTroAllocation(approveDisapproveDTO);
        showProgress();
        trackCall(call);
        // Enqueue
        call.enqueue(new ApiCallback<BaseApproveResponse>(context) {

            @Override
            public void onSuccess(Response<BaseApproveResponse> body) {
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
