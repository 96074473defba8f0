/*
 * Fetches a page or filtered set of gross payments described by the request dto. fetchList shows
 * progress, tracks the call, and on completion dismisses progress and forwards the body to
 * handleListResponse. That method checks the response, unwraps the data, and delivers its content
 * list to the listener under requestTag. Missing data, a missing content list or a transport
 * failure all produce an ErrorResult instead.
 */
package app.jalvoro;

import android.content.Context;

import app.api.ZenbeTecApi;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.DialogUtils;

import com.dalveno.generic.dto.zenbeTec.ZenbeTecListDTO;
import com.dalveno.generic.dto.zenbeTec.ZenbeTecListRequestDTO;
import com.dalveno.generic.response.ZenbeTecListResponse;
import com.dalveno.generic.response.ZenbeTecListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.List;

/**
 * Presenter for fetching gross payment list
 */
public class JalvoRoListPresenter extends BaseListPresenter {

    /**
     * request tag
     */
    public static Integer requestTag = JalvoRoListPresenter.class.getName().hashCode();

    public JalvoRoListPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Handles response for gross payment list
     *
     * @param response response object
     */
    private void handleListResponse(ZenbeTecListResponse response) {
        // Exceptions from checkResponse and both null checks below reach the same catch.
        try {
            checkResponse(response);
            ZenbeTecListResponseData data = response.getData();
            // No data at all is reported with the "Data" label.
            if (data == null) {
                throw new ValidationException(super.errorMessage, "Data");
            }
            List<ZenbeTecListDTO> list = data.getContent();
            // A null content list fails with "Details", but an empty list passes and reaches the
            // listener as a valid result with no rows.
            if (list == null) {
                throw new ValidationException(super.errorMessage, "Details");
            }
            if (listener != null) {
                // Only the content list is delivered. Other fields of the response data are
                // dropped here.
                listener.onResult(new Result(list, requestTag));
            }
        } catch (Exception ex) {
            // After the dialog, the listener still gets an ErrorResult so that a list screen can
            // stop loading.
            DialogUtils.showAlertDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestTag));
            }
        }
    }

    /**
     * Fetches gross payment list
     */
    public void fetchList(ZenbeTecListRequestDTO dto) {
        Retrofit client = ApiClientFactory.createMainApiClient(context);
        // The dto is sent as given. Its filters and paging are not checked here.
        Call<ZenbeTecListResponse> call =
                client.create(ZenbeTecApi.class).listGrossPayments(dto);
        super.showProgress();
        super.trackCall(call);
        call.enqueue(new ApiCallback<ZenbeTecListResponse>(context) {
            @Override
            public void onError(Throwable exception) {
                // A transport error gives the listener an ErrorResult without showing a dialog.
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestTag));
                }
            }

            @Override
            public void onSuccess(Response<ZenbeTecListResponse> response) {
                dismissProgress();
                handleListResponse(response.body());
            }
        });
    }
}
