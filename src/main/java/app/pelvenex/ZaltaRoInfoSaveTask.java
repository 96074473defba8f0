/*
 * Saves a ZaltaRoInfoDTO through the service's manage call and reports the result to a
 * ResultListener under this class's requestCode. saveZaltaRoInfo builds a pharma API client, then
 * shows a progress indicator. It registers the call with the base presenter and enqueues it. The
 * callback sends transport errors to the listener as an ErrorResult. It passes any received body
 * to handleResponse, which checks the data block and its success flag.
 */
package app.pelvenex;

import android.content.Context;

import com.dalveno.generic.dto.ZaltaRoInfoDTO;
import com.dalveno.generic.response.BaseSuccessResponse;
import com.dalveno.generic.response.BaseSuccessResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.ZaltaRoService;
import app.util2.DialogUtils;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ZaltaRoInfoSaveTask extends BaseListPresenter {
    public static Integer requestCode = ZaltaRoInfoSaveTask.class.getName().hashCode();

    public ZaltaRoInfoSaveTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleResponse(BaseSuccessResponse data) {
        try {
            checkResponse(data);
            BaseSuccessResponseData responseData = data.getData();
            if (responseData == null) throw new ValidationException(errorMessage, "Data");
            // Reaching the listener call requires this to be true, so a successful Result always
            // carries true; false becomes a "Details" ValidationException instead.
            boolean details = responseData.getSuccess();
            if (!details) throw new ValidationException(errorMessage, "Details");
            if (listener != null) listener.onResult(new Result(details, requestCode));
        } catch (Exception ex) {
            // Every exception from the checks ends here: its message is shown in a dialog and the
            // listener still gets an ErrorResult, one result per response.
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) listener.onResult(new Result(new ErrorResult(), requestCode));
        }
    }

    public void saveZaltaRoInfo(ZaltaRoInfoDTO zaltaRoInfo) {
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        ZaltaRoService service = client.create(ZaltaRoService.class);
        // A null argument is replaced by an empty DTO so manage always receives a request object.
        if (zaltaRoInfo == null) zaltaRoInfo = new ZaltaRoInfoDTO();
        Call<BaseSuccessResponse> apiCall = service.manage(zaltaRoInfo);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(
                new ApiCallback<BaseSuccessResponse>(context) {

                    @Override
                    public void onError(Throwable t) {
                        dismissProgress();
                        if (listener != null)
                            listener.onResult(new Result(new ErrorResult(), requestCode));
                    }

                    @Override
                    public void onSuccess(Response<BaseSuccessResponse> response) {
                        dismissProgress();
                        handleResponse(response.body());
                    }
                });
    }
}
