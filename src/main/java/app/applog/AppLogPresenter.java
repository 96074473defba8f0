/*
 * Sends a batch of event records to the server as one app-log payload, stamped with the user and
 * organization ids from UserPrefs, the device's IMEI and name, and the OS release, then tells the
 * listener how it went. submitLogs builds the payload, registers the Retrofit call with trackCall
 * and enqueues it. Its callback hands a response body to onAddSuccess, which validates the body
 * and forwards the server's success flag. Transport errors, validation failures and any other
 * exception all end as an ErrorResult. Unlike the other presenters here, it shows no progress
 * indicator.
 */
package app.applog;

import android.content.Context;
import android.os.Build;

import app.api.AppLogApi;
import app.common.DeviceInfo;
import app.util2.DialogUtils;
import app.distribution.EventRecord;
import app.error.ValidationException;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;
import app.mapper.AppLogMapper;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util.UserPrefs;

import com.dalveno.generic.dto.AppLogDTO;
import com.dalveno.generic.response.AppLogAddSuccessResponse;
import com.dalveno.generic.response.AppLogAddSuccessResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

// this is async call
public class AppLogPresenter extends BaseListPresenter {
    /**
     * The listener's Result is tagged with this hash of the class name, so one listener serving
     * several presenters can tell which request answered.
     */
    public static Integer requestId = AppLogPresenter.class.getName().hashCode();

    public AppLogPresenter(Context context, ResultListener resultListener) {
        super(context, resultListener);
    }

    public void submitLogs(List<EventRecord> eventRecords) {
        Context c = context;
        Retrofit client = ApiClientFactory.createPharmaApiClient(c);
        // A null list returns with no callback at all, so the listener never hears about this
        // call; the client built above is simply unused.
        if (eventRecords == null) {
            return;
        }
        String imei = DeviceInfo.getImei(c);
        String deviceName = DeviceInfo.getDeviceName();
        AppLogDTO logDTO = new AppLogDTO();
        logDTO.setUserId(UserPrefs.getUserId(c));
        logDTO.setOsVersion(Build.VERSION.RELEASE);
        logDTO.setOrgId(UserPrefs.getOrganizationId(c));
        logDTO.setImei(imei);
        logDTO.setDeviceName(deviceName);
        // AppLogMapper turns the event records into the log entries the DTO carries.
        logDTO.setLogs(AppLogMapper.toLogs(eventRecords));
        Call<AppLogAddSuccessResponse> call = client.create(AppLogApi.class).addAppLog(logDTO);
        // The call is registered with the base presenter before it is enqueued, so the base class
        // holds every request this presenter starts.
        trackCall(call);
        call.enqueue(new ApiCallback<AppLogAddSuccessResponse>(c) {
            @Override
            public void onError(Throwable th) {
                if (null != listener) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }

            @Override
            public void onSuccess(Response<AppLogAddSuccessResponse> response) {
                // A null body still ends in the catch block of onAddSuccess, either through
                // checkResponse or through the getData call that follows it.
                onAddSuccess(response.body());
            }
        });
    }

    private void onAddSuccess(AppLogAddSuccessResponse response) {
        try {
            checkResponse(response); // Check exception
            AppLogAddSuccessResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            // The flag is passed on as it is, whether true, false or null; a false flag is
            // delivered as a normal result, not as an ErrorResult.
            Boolean success = data.getSuccess();
            if (listener != null) {
                listener.onResult(new Result(success, requestId));
            }
        } catch (Exception ex) {
            // Every failure in this block, including the ValidationExceptions thrown above, shows
            // an error dialog with the exception's message before the listener gets the
            // ErrorResult.
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }
}
