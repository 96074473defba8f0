/*
 * Submits a new claim DTO to the pharma API and reports the server-assigned id to the listener
 * under this class's requestCode. A reply with no data or no id counts as a failure: it shows an
 * error dialog and delivers an ErrorResult. A transport failure delivers an ErrorResult without a
 * dialog.
 */
package syveza;

import android.content.Context;

import app.api.SyveZaApi;
import app.error.ValidationException;
import app.util2.DialogUtils;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import com.dalveno.generic.dto.SyveZaDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseAddResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SyveZaSubmitter extends BaseListPresenter {
    /**
     * The static requestCode is shared by all instances and distinguishes this presenter's Results
     * from others.
     */
    public static Integer requestCode = SyveZaSubmitter.class.getName().hashCode();

    public SyveZaSubmitter(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleAddResponse(BaseAddResponse response) {
        try {
            checkResponse(response);
            BaseAddResponseData responseData = response.getData();
            if (responseData == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            // A reply without an id is rejected, because the id is the only payload returned to
            // the caller.
            Long id = responseData.getId();
            if (id == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) {
                // On success the Result carries the new record's id, for example 42 when the
                // server stored the claim as record 42.
                listener.onResult(new Result(id, requestCode));
            }
        } catch (Exception ex) {
            // Exceptions from the checks or the listener both show a dialog and report an
            // ErrorResult.
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) listener.onResult(new Result(new ErrorResult(), requestCode));
        }
    }

    /**
     * The DTO is sent exactly as given; this code does no field checks before enqueueing.
     */
    public void submitClaim(SyveZaDTO dto) {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        final Call<BaseAddResponse> call = apiClient.create(SyveZaApi.class).addSyveZa(dto);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<BaseAddResponse>(context) {
            @Override
            public void onError(Throwable t) {
                // Dismissing progress comes first, so the indicator is cleared even though no
                // dialog is shown.
                dismissProgress();
                if (listener != null)
                    listener.onResult(new Result(new ErrorResult(), requestCode));
            }

            @Override
            public void onSuccess(Response<BaseAddResponse> response) {
                dismissProgress();
                handleAddResponse(response.body());
            }
        });
    }
}
