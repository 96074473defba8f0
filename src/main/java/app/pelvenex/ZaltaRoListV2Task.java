/*
 * Loads one user's tour plan bundle, with plans, accompanying persons and start/end points, from
 * the pharma API's listV2 call in a single unpaged request. Callers may set date, periodType,
 * userId and mode before loadNextPage, which builds the SearchCriteriaDTO. It then shows progress,
 * tracks the call and enqueues it. handleResponse checks the data block and its ZaltaRoInfo, then
 * gives the listener that ZaltaRoInfoDTO, or the whole response data when mode is 2. Transport
 * errors and failed checks reach the listener as an ErrorResult under this class's requestCode.
 */
package app.pelvenex;

import android.content.Context;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.ZaltaRoInfoDTO;
import com.dalveno.generic.response.ZaltaRoListV2Response;
import com.dalveno.generic.response.ZaltaRoListV2ResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.ZaltaRoService;
import app.util2.DateUtils;
import app.util2.DialogUtils;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util.UserPrefs;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.Calendar;

public class ZaltaRoListV2Task extends BaseListPresenter {
    public static Integer requestCode = ZaltaRoListV2Task.class.getName().hashCode();

    private Calendar date;
    private Long userId;
    private int periodType;
    /**
     * Only the value 2 changes behaviour: it makes the listener receive the full response data
     * instead of just the ZaltaRoInfo.
     */
    private int mode = 0;

    public ZaltaRoListV2Task(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleResponse(ZaltaRoListV2Response data) {
        try {
            checkResponse(data);
            ZaltaRoListV2ResponseData responseData = data.getData();
            if (responseData == null) throw new ValidationException(errorMessage, "Data");
            ZaltaRoInfoDTO details = responseData.getZaltaRoInfo();
            // The ZaltaRoInfo is required even when mode 2 delivers the whole data, so a response
            // without it fails in either mode.
            if (details == null) throw new ValidationException(errorMessage, "Details");
            Object result;
            if (mode == 2) {
                result = responseData;
            } else {
                result = details;
            }
            if (listener != null) listener.onResult(new Result(result, requestCode));
        } catch (Exception ex) {
            // Shows the exception's message in an error dialog and still reports an ErrorResult,
            // so the listener gets one result for each response whatever went wrong.
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) listener.onResult(new Result(new ErrorResult(), requestCode));
        }
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPeriodType(int periodType) {
        this.periodType = periodType;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
    public void loadNextPage() {
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO criteria = new SearchCriteriaDTO();
        // Unlike ZaltaRoListTask, no page number or page size is set on this request.
        criteria.setActive(true);
        // An explicit setUserId wins; with none set, or after setUserId(null), the id saved in
        // UserPrefs is used.
        Long userId = this.userId == null ? UserPrefs.getUserId(context) : this.userId;
        criteria.setUserId(userId);

        // A null date, or a periodType outside 0 to 4, leaves month, year and the date range
        // unset.
        if (date != null) {
            // 0, 1, 3: whole month; 2: single day; 4: no date range
            switch (periodType) {
                case 0:
                case 1:
                case 3:
                    // Calendar.MONTH is zero-based: a December date yields 11, sent as month 12,
                    // with the year taken from the same Calendar.
                    criteria.setMonth(date.get(Calendar.MONTH) + 1);
                    criteria.setYear(date.get(Calendar.YEAR));
                    break;
                case 2:
                    // From and to are the same formatted day, so the range covers that one date.
                    criteria.setFromDate(DateUtils.format(date));
                    criteria.setToDate(DateUtils.format(date));
                    break;
                case 4:
                    criteria.setFromDate(null);
                    criteria.setToDate(null);
                    break;
            }
        }

        // Per-plan nested lists (chemists, doctors with their degrees), then the accompanying
        // persons and start/end points beside the plans. A field left out here is not requested
        // from the server.
        String fields =
                "TourPlanList(Id,TourDate,Market(Id,Name),TourType(Id,Name),Shift(Id,Name),"
                        + "SolteTor(Id,Purpose),Note,IsApproved,"
                        + "ChemistList(Id,Name,Code,Address,Image),"
                        + "DoctorList(Id,Name,Code,DoctorDegreeList(Id,Degree(Id,Name)))),"
                        + "AccompanyWithList(Id,TourDate,Shift(Id,Name),AccompanyWith(Id,Name,Code,Designation)),"
                        + "StartEndPointList(Id,TourDate,StartDoctor(Id,Name,Code),StartChemist(Id,Name,Code,Image),"
                        + "EndDoctor(Id,Name,Code),EndChemist(Id,Name,Code))";
        criteria.setResponseFields(fields);

        ZaltaRoService service = client.create(ZaltaRoService.class);
        Call<ZaltaRoListV2Response> apiCall = service.listV2(criteria);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(
                new ApiCallback<ZaltaRoListV2Response>(context) {
                    @Override
                    public void onError(Throwable t) {
                        dismissProgress();
                        if (listener != null)
                            listener.onResult(new Result(new ErrorResult(), requestCode));
                    }

                    @Override
                    public void onSuccess(Response<ZaltaRoListV2Response> response) {
                        // Progress is dismissed before validation, so the indicator closes even
                        // when handleResponse goes on to show an error dialog.
                        dismissProgress();
                        handleResponse(response.body());
                    }
                });
    }
}
