/*
 * Fetches the current user's attendance report for a date range that ends now, and delivers the
 * single report object to the listener. loadNextPage takes the user id from UserPrefs and builds
 * both dates from the clock at call time, so it needs no setters. handleReportResponse checks the
 * reply and passes its report on. It sends no paging fields and does not call loadNextIfNotLast.
 * Successes and failures alike carry requestCode.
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
import app.util.UserPrefs;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.UserAttendanceReportDTO;
import com.dalveno.generic.response.UserAttendanceReportDetailsResponse;
import com.dalveno.generic.response.UserAttendanceReportDetailsResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

import app.util2.DateUtils;
import app.util2.DialogUtils;

import java.util.Calendar;

import app.error.ValidationException;

public class UserAttendanceReport extends BaseListPresenter {

    //region VARIABLES/CONSTANTS

    public static Integer requestCode = UserAttendanceReport.class.getName().hashCode();

    //endregion

    //region CONSTRUCTORS

    public UserAttendanceReport(Context context, ResultListener resultListener) {
        super(context, resultListener);
    }

    //endregion

    //region PUBLIC METHODS

    @Override
    public void loadNextPage() {
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO dto = new SearchCriteriaDTO();
        dto.setActive(true);
        // The user is always the one stored in UserPrefs; this class has no setter to choose
        // another.
        dto.setUserId(UserPrefs.getUserId(context));
        // The start is whatever DateUtils.getStartDate derives from the current moment. The end
        // comes from a separate Calendar.getInstance() read just after, so both dates reflect the
        // time of this call.
        dto.setFromDate(DateUtils.format(DateUtils.getStartDate(Calendar.getInstance())));
        dto.setToDate(DateUtils.format(Calendar.getInstance()));
        Call<UserAttendanceReportDetailsResponse> call = client.create(AttendanceApi.class)
                .getUserAttendanceReport(dto);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<UserAttendanceReportDetailsResponse>(context) {
            @Override
            public void onError(Throwable t) {
                // Network failures report an ErrorResult without showing a dialog.
                dismissProgress();
                if (listener != null)
                    listener.onResult(new Result(new ErrorResult(), requestCode));
            }

            @Override
            public void onSuccess(Response<UserAttendanceReportDetailsResponse> response) {
                dismissProgress();
                UserAttendanceReportDetailsResponse listResponse = response.body();
                handleReportResponse(listResponse);
            }
        });
    }

    //endregion

    //region PRIVATE METHODS

    private void handleReportResponse(UserAttendanceReportDetailsResponse response) {
        try {
            checkResponse(response);
            UserAttendanceReportDetailsResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            // Unlike the list presenters, the payload is one UserAttendanceReportDTO, not a list.
            UserAttendanceReportDTO dto = data.getReport();
            if (dto == null) throw new ValidationException(errorMessage, "Details");
            // The listener receives the report object itself as the Result value.
            if (listener != null) listener.onResult(new Result(dto, requestCode));
        } catch (Exception ex) {
            // Any exception in the try shows its message in a dialog, and then the listener gets
            // an ErrorResult.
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
