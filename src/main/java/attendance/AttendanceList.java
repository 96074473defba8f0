/*
 * Fetches one page of attendance records that match filters set through the setters, and delivers
 * the page to the listener. loadNextPage reads the stored type, dates, approve filter, role and
 * market at call time, so the setters must run before it. It builds a SearchCriteriaDTO with the
 * inherited page and pageSize, then enqueues the request while progress is shown.
 * handleListResponse validates the reply, calls loadNextIfNotLast with the page data, and delivers
 * the records either as a plain list or, when grouped, wrapped together with the attendance type.
 * Failures reach the listener as an ErrorResult tagged with requestCode.
 */
package attendance;

import android.content.Context;

import app.api.AttendanceApi;
import app.distribution.ShipmentRecord;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util.UserPrefs;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.UserAttendanceDTO;
import com.dalveno.generic.response.AttendanceListResponse;
import com.dalveno.generic.response.AttendanceListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

import app.util2.DateUtils;
import app.util2.DialogUtils;

import logging.Logger;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.error.ValidationException;

import app.model.PagedList;

public class AttendanceList extends BaseListPresenter {

    //region VARIABLES/CONSTANTS

    public static Integer requestCode = AttendanceList.class.getName().hashCode();
    /**
     * Decides whose records loadNextPage asks for; the switch there maps each value.
     */
    private int attendanceType;
    private String approveFilter;
    private Long userRoleId;
    private Calendar fromDate;
    private Calendar toDate;
    /**
     * When set, only its parent id is sent as the market filter.
     */
    private ShipmentRecord market;
    /**
     * When true, the records are wrapped in a PagedList that carries attendanceType instead of
     * being sent as a bare list.
     */
    private boolean grouped;
    //endregion

    //region CONSTRUCTORS

    public AttendanceList(Context context, ResultListener resultListener) {
        super(context, resultListener);
    }

    //endregion

    //region PUBLIC METHODS

    @Override
    public void loadNextPage() {
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        Logger.debug("type: %d", attendanceType);
        Long userId = null;
        Long notUserId = null;
        // types 1 and 2 are limited to the current user, types 3 and 4 exclude the current user
        switch (attendanceType) {
            case 1:
            case 2:
                userId = UserPrefs.getUserId(context);
                break;
            case 3:
            case 4:
                notUserId = UserPrefs.getUserId(context);
                break;
            default:
                break;
        }

        SearchCriteriaDTO dto = new SearchCriteriaDTO();
        dto.setActive(true);
        // page and pageSize come from BaseListPresenter, so the request asks for whichever page
        // the base class currently holds.
        dto.setPageNumber(this.page);
        dto.setRecordsPerPage(this.pageSize);
        dto.setUserId(userId);
        dto.setNotUserId(notUserId);
        // Both dates are formatted when the request is built, from the Calendar objects the caller
        // supplied through the setters.
        dto.setFromDate(DateUtils.format(fromDate));
        dto.setToDate(DateUtils.format(toDate));
        dto.setApproveFilter(this.approveFilter);
        dto.setUserRoleId(this.userRoleId);
        // A single-element list holding the market's parent id, not its own id.
        if (market != null) dto.setMarketIdList(Collections.singletonList(market.getParentId()));
        dto.setSortOrder("desc");
        // Lists the fields the server should return; nested parentheses select sub-fields, so
        // CreatedBy(Id,Name,...) limits the creator to the fields named inside.
        dto.setResponseFields("Id,CreatedBy(Id,Name,Code,UserType,UserRole(Id,MarketLevel(Id,Rank))),AttendanceTime,IsApproved,ApprovedBy(Id,Name),ApprovedAt,Shift(Id,Name),AttendanceType,Latitude,Longitude,Note,SelfieImage");
        Call<AttendanceListResponse> call = client.create(AttendanceApi.class).getAttendanceList(dto);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<AttendanceListResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null)
                    listener.onResult(new Result(new ErrorResult(), requestCode));
            }

            @Override
            public void onSuccess(Response<AttendanceListResponse> response) {
                dismissProgress();
                AttendanceListResponse listResponse = response.body();
                handleListResponse(listResponse);
            }
        });
    }

    //endregion

    //region HELPERS AND SETTERS

    private void handleListResponse(AttendanceListResponse response) {
        try {
            checkResponse(response);
            AttendanceListResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            List<UserAttendanceDTO> list = data.getContent();
            // An empty list is valid; only a missing list is an error.
            if (list == null) {
                throw new ValidationException(errorMessage, "List");
            }
            // Runs only after the data and list checks have passed, and before the listener
            // receives this page.
            loadNextIfNotLast(data);
            if (listener != null) {
                if (grouped) {
                    // The PagedList carries attendanceType alongside the records, so the listener
                    // knows which type the page belongs to.
                    PagedList pagedList = new PagedList();
                    pagedList.setType(attendanceType);
                    pagedList.setContent(list);
                    listener.onResult(new Result(pagedList, requestCode));
                } else {
                    listener.onResult(new Result(list, requestCode));
                }
            }
        } catch (Exception ex) {
            // Any exception in the try, including one from loadNextIfNotLast, shows a dialog and
            // then reports an ErrorResult.
            DialogUtils.showDialog(
                    context,
                    R.string.dialog_title_error,
                    ex.getMessage()
            );
            if (listener != null)
                listener.onResult(new Result(new ErrorResult(), requestCode));
        }
    }

    public void setApproveFilter(String approveFilter) {
        this.approveFilter = approveFilter;
    }

    public void setToDate(Calendar toDate) {
        this.toDate = toDate;
    }

    public void setMarket(ShipmentRecord market) {
        this.market = market;
    }

    public void setGrouped(boolean grouped) {
        this.grouped = grouped;
    }

    public void setFromDate(Calendar fromDate) {
        this.fromDate = fromDate;
    }

    public void setAttendanceType(int attendanceType) {
        this.attendanceType = attendanceType;
    }

    public void setUserRoleId(Long userRoleId) {
        this.userRoleId = userRoleId;
    }

    //endregion

}
