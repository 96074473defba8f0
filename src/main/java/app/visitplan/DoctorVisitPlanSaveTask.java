package app.visitplan;

import android.content.Context;

import com.dalveno.generic.dto.DoctorVisitPlanDTO;
import com.dalveno.generic.response.BaseSuccessResponse;
import com.dalveno.generic.response.BaseSuccessResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import ee.b_2;
import ee.t_2;
import ee.u_2;

import app.common.DialogUtils;

import app.util.ApiClientFactory;

import app.api.DoctorVisitPlanApi;

import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.error.ValidationException;

public class DoctorVisitPlanSaveTask extends BaseListPresenter {
    public static Integer requestCode = DoctorVisitPlanSaveTask.class.getName().hashCode();

    public DoctorVisitPlanSaveTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * The dto goes to the service unchecked; the listener gets true on success or ErrorResult on
     * any failure.
     */
    public void submitVisitPlan(DoctorVisitPlanDTO dto) {
        u_2 apiClient = ApiClientFactory.createPharmaApiClient(context);
        b_2<BaseSuccessResponse> apiCall = apiClient.b(DoctorVisitPlanApi.class).manage(dto);
        showProgress();
        trackCall(apiCall);
        apiCall.D(new ApiCallback<BaseSuccessResponse>(context) {
            @Override
            public void onError(Throwable error) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(t_2<BaseSuccessResponse> response) {
                dismissProgress();
                BaseSuccessResponse body = response.a();
                handleResponse(body);
            }
        });
    }

    private void handleResponse(BaseSuccessResponse body) {
        try {
            checkResponse(body);
            BaseSuccessResponseData data = body.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            // If getSuccess yields a null Boolean, unboxing throws and ends in the catch below.
            boolean isSuccess = data.getSuccess();
            if (!isSuccess) throw new ValidationException(errorMessage, "Details");
            if (listener != null) {
                // Always true here, since a false answer has already thrown above.
                listener.onResult(new Result(isSuccess, requestCode));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }
}
