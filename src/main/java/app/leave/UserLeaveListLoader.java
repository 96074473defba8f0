/*
 * Loads pages of active user leaves from UserLeaveApi with sort order desc and hands each page to
 * a ResultListener, tagged with classId. Callers may set a Journey filter and a view mode before
 * loadNextPage. Both are read only when the criteria are built, so a change affects the next
 * request. loadNextPage shows progress, then tracks and sends the request. handleUserLeaveList
 * validates the response, calls loadNextIfNotLast and then delivers the list; any failure is sent
 * as an ErrorResult.
 */
package app.leave;

import android.content.Context;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.UserLeaveDTO;
import com.dalveno.generic.response.UserLeaveListResponse;
import com.dalveno.generic.response.UserLeaveListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.UserLeaveApi;
import app.error.ValidationException;
import app.model2.Journey;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util.UserPrefs;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.List;

public class UserLeaveListLoader extends BaseListPresenter {

    public static Integer classId = UserLeaveListLoader.class.getName().hashCode();
    /**
     * Defaults to 0, which requests the current user's own leaves; the values 4 and 5 switch to
     * subordinates only.
     */
    private int viewMode;
    /**
     * Null by default; in that case no approval, date or role criteria are set.
     */
    private Journey filter;

    public UserLeaveListLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleUserLeaveList(UserLeaveListResponse response) {
        Result result;
        List<UserLeaveDTO> dtoList = null;
        try {
            checkResponse(response);
            UserLeaveListResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            dtoList = data.getContent();
            if (dtoList == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            // Runs before the listener receives this page's list.
            loadNextIfNotLast(data);
            if (listener != null) {
                result = new Result(dtoList, classId);
                listener.onResult(result);
            }
        } catch (Exception e) {
            String msg = e.getMessage();
            DialogUtils.showError(context, R.string.dialog_title_error, msg);
            if (listener != null) {
                result = new Result(new ErrorResult(), classId);
                listener.onResult(result);
            }
        }
    }

    public void setFilter(Journey filter) {
        this.filter = filter;
    }

    public void setViewMode(int mode) {
        this.viewMode = mode;
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createDefaultApiClient(context);
        final Context thisContext = this.context;

        SearchCriteriaDTO userLeaveSearchCriteriaDTO = new SearchCriteriaDTO();
        userLeaveSearchCriteriaDTO.setActive(true);
        userLeaveSearchCriteriaDTO.setPageNumber(this.page);
        userLeaveSearchCriteriaDTO.setRecordsPerPage(pageSize);
        // The filter's name becomes the approve filter. Its start date is formatted into fromDate
        // and its end date into toDate. The role id comes from getFare() only when that is
        // non-null.
        if (this.filter != null) {
            userLeaveSearchCriteriaDTO.setApproveFilter(this.filter.getName());
            userLeaveSearchCriteriaDTO.setFromDate(DateUtils.formatDate(this.filter.getStartDate()));
            userLeaveSearchCriteriaDTO.setToDate(DateUtils.formatDate(this.filter.getEndDate()));
            if (this.filter.getFare() != null) {
                userLeaveSearchCriteriaDTO.setUserRoleId(this.filter.getFare().getRowId());
            }
        }
        // Example: viewMode 4 sends subOrdinatesOnly true with no userId, while viewMode 0 or 3
        // sends the stored user id instead. This branch never sets both criteria.
        if (viewMode == 4 || viewMode == 5) {
            userLeaveSearchCriteriaDTO.setSubOrdinatesOnly(true);
        } else {
            userLeaveSearchCriteriaDTO.setUserId(UserPrefs.getUserId(context));
        }
        userLeaveSearchCriteriaDTO.setSortOrder("desc");
        // Limits the response to the listed fields, including the nested user, role, market level
        // and leave type fields; fields left out here are not requested.
        userLeaveSearchCriteriaDTO.setResponseFields("Id,CreatedAt,IsApproved,ApprovalList(Id),User(Id,Name,Code,UserType,UserRole(Id,MarketLevel(Id,Rank))),LeaveType(Id,Name),FromDate,ToDate,Note");

        final Call<UserLeaveListResponse> call = apiClient.create(UserLeaveApi.class).listUserLeaves(userLeaveSearchCriteriaDTO);

        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<UserLeaveListResponse>(thisContext) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), classId));
                }
            }

            @Override
            public void onSuccess(Response<UserLeaveListResponse> r) {
                dismissProgress();
                handleUserLeaveList(r.body());
            }
        });
    }
}
