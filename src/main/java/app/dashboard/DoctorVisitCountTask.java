/*
 * Fetches dashboard doctor visit counts from getDoctorVisitCountOfSelf and reports them to a
 * ResultListener. loadNextPage shows progress, registers the call with trackCall and enqueues it,
 * and both callbacks dismiss progress before reporting. processResponse verifies the body and its
 * data before delivering the DcrCountDTO; a network error, null body or null data yields an
 * ErrorResult, and every result is tagged with taskId.
 */
package app.dashboard;

import android.content.Context;

import com.dalveno.generic.dto.DcrCountDTO;
import com.dalveno.generic.response.MobileDashboardDoctorVisitCountResponse;
import com.dalveno.generic.response.MobileDashboardDoctorVisitCountResponseData;

import retrofit2.Call;
import retrofit2.Response;

import app.api.MobileDashboardService;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import app.error.ValidationException;

public class DoctorVisitCountTask extends BaseListPresenter {
    /**
     * Stable across runs because String hashCode is, which lets one listener shared by several
     * tasks route this task's results.
     */
    public static Integer taskId = DoctorVisitCountTask.class.getName().hashCode();

    public DoctorVisitCountTask(Context context, ResultListener resultListener) {
        super(context, resultListener);
    }

    /**
     * Every outcome, good or bad, ends in exactly one listener call unless the listener is null or
     * itself throws inside the try.
     */
    private void processResponse(MobileDashboardDoctorVisitCountResponse response) {
        try {
            checkResponse(response);
            if (response == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            MobileDashboardDoctorVisitCountResponseData details = response.getData();
            if (details == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            // A null DTO is not treated as an error and reaches the listener as data.
            DcrCountDTO dto = details.getDcrCountDTO();
            if (listener != null) listener.onResult(new Result(dto, taskId));
        } catch (Exception ex) {
            ex.printStackTrace();
            if (listener != null) listener.onResult(new Result(new ErrorResult(), taskId));
        }
    }

    @Override
    public void loadNextPage() {
        Context context = this.context;
        MobileDashboardService service = ApiClientFactory.createPharmaApiClient(context).create(MobileDashboardService.class);
        Call<MobileDashboardDoctorVisitCountResponse> call = service.getDoctorVisitCountOfSelf();
        // Progress is shown before enqueueing so the dismissProgress in either callback always has
        // something to close.
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<MobileDashboardDoctorVisitCountResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null) listener.onResult(new Result(new ErrorResult(), taskId));
            }

            @Override
            public void onSuccess(Response<MobileDashboardDoctorVisitCountResponse> response) {
                dismissProgress();
                processResponse(response.body());
            }
        });
    }
}
