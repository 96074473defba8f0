/*
 * Fetches one SynoRio record by id from the pharma API. fetchDetails() shows progress, registers
 * the call with trackCall and queues it; each callback closes progress first, then either sends an
 * ErrorResult or passes the body to onDetailsResponse. That method unwraps the data envelope and
 * the record inside it and delivers the record tagged with requestCode. A missing layer turns into
 * an error dialog plus an ErrorResult.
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
import com.dalveno.generic.response.SynoRioDetailsResponse;
import com.dalveno.generic.response.SynoRioDetailsResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;

import app.error.ValidationException;

import app.util2.DialogUtils;

/**
 * Loads one SynoRio record by id and hands its SynoRioDTO to the listener.
 */
public class SynoRioDetailsTask extends BaseListPresenter {
    /**
     * Tags every Result from this task; it is computed once from the class name's hash, so it
     * stays the same between runs.
     */
    public static Integer requestCode = SynoRioDetailsTask.class.getName().hashCode();

    // region Constructor
    public SynoRioDetailsTask(Context context, ResultListener listener) {
        super(context, listener);
    }
    // endregion

    private void onDetailsResponse(SynoRioDetailsResponse response) {
        // Checks go from outer to inner: a missing data envelope fails with the "Data" marker and
        // a missing record with "Details". Only a record that passes both reaches the listener.
        try {
            checkResponse(response);
            SynoRioDetailsResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            SynoRioDTO synoRio = data.getSynoRio();
            if (synoRio == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) {
                listener.onResult(new Result(synoRio, requestCode));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }

    // region Public methods
    public void fetchDetails(Long id) {
        Call<SynoRioDetailsResponse> call =
                ApiClientFactory.createPharmaApiClient(context).create(SynoRioApi.class).fetchSynoRio(id);
        // Progress opens before the call is queued, and each callback closes it before doing
        // anything else, so the indicator comes down on both success and error.
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<SynoRioDetailsResponse>(context) {
            @Override
            public void onError(Throwable error) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<SynoRioDetailsResponse> response) {
                dismissProgress();
                onDetailsResponse(response.body());
            }
        });
    }
    // endregion
}
