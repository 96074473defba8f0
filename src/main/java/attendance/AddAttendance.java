/*
 * Sends one attendance record to the server and reports the outcome to the listener given at
 * construction. addAttendance builds a Retrofit client, shows progress, registers the call with
 * trackCall and enqueues it. The callback dismisses progress and passes the reply body to
 * handleAddResponse. Each outcome reaches the listener as a Result tagged with requestCode,
 * holding either the new record's id or an ErrorResult.
 */
package attendance;

import android.content.Context;

import app.api.AttendanceApi;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import com.dalveno.generic.dto.UserAttendanceDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseAddResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

import app.util2.DialogUtils;

import app.error.ValidationException;

public class AddAttendance extends BaseListPresenter {

    //region VARIABLES/CONSTANTS

    public static Integer requestCode = AddAttendance.class.getName().hashCode();

    //endregion

    //region CONSTRUCTORS

    public AddAttendance(Context context, ResultListener resultListener) {
        super(context, resultListener);
    }

    //endregion

    //region PUBLIC METHODS

    public void addAttendance(UserAttendanceDTO dto) {
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        Call<BaseAddResponse> call = client.create(AttendanceApi.class).addAttendance(dto);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<BaseAddResponse>(context) {
            // The network-failure path reports an ErrorResult without the error dialog that
            // handleAddResponse shows.
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null)
                    listener.onResult(new Result(new ErrorResult(), requestCode));
            }

            @Override
            public void onSuccess(Response<BaseAddResponse> response) {
                dismissProgress();
                BaseAddResponse addResponse = response.body();
                handleAddResponse(addResponse);
            }
        });
    }

    //endregion

    //region PRIVATE METHODS

    private void handleAddResponse(BaseAddResponse response) {
        try {
            // Any exception from checkResponse or the checks below falls to the catch, which shows
            // its message in a dialog and then reports an ErrorResult.
            checkResponse(response);
            BaseAddResponseData data = response.getData();
            // The second argument names the missing part: "Data" for the data block, "Details" for
            // the id.
            if (data == null) throw new ValidationException(errorMessage, "Data");
            Long id = data.getId();
            if (id == null) throw new ValidationException(errorMessage, "Details");
            // On success the Result holds only the returned Long id, not the DTO that was sent.
            if (listener != null) listener.onResult(new Result(id, requestCode));
        } catch (Exception ex) {
            DialogUtils.showDialog(
                    context,
                    R.string.dialog_title_error,
                    ex.getMessage()
            );
            if (listener != null)
                listener.onResult(new Result(new ErrorResult(), requestCode));
        }
    }

    //endregion

}
