/*
 * Creates one SynoRio record on the pharma API. submit() sends the DTO, shows progress and queues
 * the call. The callback closes progress and passes the body to onAddResponse, which requires a
 * data envelope and a non-null id before handing that id to the listener under requestCode.
 */
package app.synorio;

import android.content.Context;

import app.api.SynoRioApi;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import com.dalveno.generic.dto.SynoRioDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseAddResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;

import app.error.ValidationException;

import app.util2.DialogUtils;

/**
 * Posts one SynoRio record and reports the id the server assigned to it. If the call or the
 * response fails, the listener gets an ErrorResult instead.
 */
public class SynoRioSubmitTask extends BaseListPresenter {
    public static Integer requestCode = SynoRioSubmitTask.class.getName().hashCode();

    // region Constructor
    public SynoRioSubmitTask(Context context, ResultListener listener) {
        super(context, listener);
    }
    // endregion

    private void onAddResponse(BaseAddResponse response) {
        try {
            checkResponse(response);
            BaseAddResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            Long id = data.getId();
            if (id == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) {
                listener.onResult(new Result(id, requestCode));
            }
        } catch (Exception e) {
            // The dialog appears even when no listener is attached, so the user still sees why the
            // submit failed.
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }

    // region Public methods
    public void submit(SynoRioDTO synoRio) {
        // The DTO is passed straight to addSynoRio; this method does not modify or replace it.
        Call<BaseAddResponse> call =
                ApiClientFactory.createPharmaApiClient(context).create(SynoRioApi.class).addSynoRio(synoRio);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<BaseAddResponse>(context) {
            @Override
            public void onError(Throwable error) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<BaseAddResponse> response) {
                dismissProgress();
                onAddResponse(response.body());
            }
        });
    }
    // endregion
}
