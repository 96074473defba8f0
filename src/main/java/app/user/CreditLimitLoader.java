/*
 * Loads the current user's credit limit from the pharma API and delivers it to a ResultListener.
 * loadNextPage picks one of two service calls by permission, shows progress, passes the call to
 * trackCall and enqueues it. The callback dismisses progress and hands the body to handleResponse,
 * which validates it and sends either the credit limit or an ErrorResult tagged with taskId.
 */
package app.user;

import android.content.Context;

import com.dalveno.generic.response.UserCreditLimitAndBookedAmountInfoResponse;
import com.dalveno.generic.response.UserCreditLimitAndBookedAmountInfoResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import retrofit2.Retrofit;
import retrofit2.Response;
import retrofit2.Call;

import app.util.FeatureAccess;
import app.util.ApiClientFactory;

import app.api.UserService;

import app.error.ValidationException;

import app.util2.DialogUtils;

import enums.Permission;

public class CreditLimitLoader extends BaseListPresenter {

    public static Integer taskId = CreditLimitLoader.class.getName().hashCode();

    public CreditLimitLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        Call<UserCreditLimitAndBookedAmountInfoResponse> apiCall;
        final UserService svc = apiClient.create(UserService.class);
        // The endpoint depends on whether the user may check their own credit limit
        if (FeatureAccess.isEnabled(context, Permission.CHECK_MY_CREDIT_LIMIT_AND_BOOKED_DMS_INVOICE)) {
            // Both service calls return the same response type, so the rest of this method and
            // handleResponse do not depend on which one was chosen.
            apiCall = svc.getMyCreditLimit();
        } else {
            apiCall = svc.getCreditLimit();
        }
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(
                new ApiCallback<UserCreditLimitAndBookedAmountInfoResponse>(context) {
                    @Override
                    public void onSuccess(Response<UserCreditLimitAndBookedAmountInfoResponse> result) {
                        dismissProgress();
                        handleResponse(result.body());
                    }

                    @Override
                    public void onError(Throwable error) {
                        dismissProgress();
                        if (listener != null) {
                            listener.onResult(new Result(new ErrorResult(), taskId));
                        }
                    }
                });
    }

    private void handleResponse(UserCreditLimitAndBookedAmountInfoResponse response) {
        try {
            checkResponse(response);
            UserCreditLimitAndBookedAmountInfoResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            if (listener != null) {
                // Only getCreditLimit's value is passed on. Unlike data it is not null-checked, so
                // whatever it returns reaches the listener.
                listener.onResult(new Result(data.getCreditLimit(), taskId));
            }
        } catch (Exception e) {
            // Any exception in the try block ends here, including the one getData throws on a null
            // body that checkResponse lets through. Its message is shown in an error dialog, and
            // the listener still gets an ErrorResult.
            DialogUtils.showErrorDialog(
                    context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), taskId));
            }
        }
    }
}
