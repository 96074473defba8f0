/*
 * Fetches the optional special campaigns available for a chemist and invoice and reports them to a
 * listener. fetchCampaigns sends the request with progress shown and the call tracked. The
 * callback hands the response body to handleResponse, which checks it and delivers either the
 * campaign list or an ErrorResult, both tagged with taskId.
 */
package app.campaign;

import android.content.Context;

import com.dalveno.generic.dto.AvailableOptionalSpecialCampaignDto;
import com.dalveno.generic.response.AvailableOptionalSpecialCampaignResponse;
import com.dalveno.generic.response.AvailableOptionalSpecialCampaignResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import java.util.List;

import app.error.ValidationException;

import app.api.AvailableOptionalSpecialCampaignApi;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

public class OptionalCampaignTask extends BaseListPresenter {
    /**
     * Hash of the class name, used as the Result type so a listener can tell this task's results
     * apart from others.
     */
    public static Integer taskId = OptionalCampaignTask.class.getName().hashCode();

    public OptionalCampaignTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * A missing data block or content list throws a ValidationException marked Data or Details.
     * Any exception shows an error dialog with its message and sends an ErrorResult instead of the
     * list.
     */
    private void handleResponse(AvailableOptionalSpecialCampaignResponse response) {
        try {
            checkResponse(response);
            AvailableOptionalSpecialCampaignResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            List<AvailableOptionalSpecialCampaignDto> list = data.getContent();
            if (list == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) {
                listener.onResult(new Result(list, taskId));
            }
        } catch (Exception e) {
            DialogUtils.showDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), taskId));
            }
        }
    }

    public void fetchCampaigns(Long chemistId, Long invoiceId) {
        Retrofit client = ApiClientFactory.createMainApiClient(context);
        AvailableOptionalSpecialCampaignApi service = client.create(AvailableOptionalSpecialCampaignApi.class);
        Call<AvailableOptionalSpecialCampaignResponse> call = service.getAvailableOptionalSpecialCampaigns(chemistId, invoiceId);
        // Progress is shown before enqueueing and dismissed first in both callbacks.
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<AvailableOptionalSpecialCampaignResponse>(context) {
            @Override
            public void onSuccess(Response<AvailableOptionalSpecialCampaignResponse> response) {
                dismissProgress();
                handleResponse(response.body());
            }

            @Override
            public void onError(Throwable t) {
                // A network failure sends an ErrorResult here without a dialog, after the progress
                // is dismissed.
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), taskId));
                }
            }
        });
    }
}
