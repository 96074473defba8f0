package app.api;

import com.dalveno.generic.dto.ApproveDisapproveDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.UserAttendanceDTO;
import com.dalveno.generic.response.AttendanceListResponse;
import com.dalveno.generic.response.AttendanceSummaryByMarketListResponse;
import com.dalveno.generic.response.AttendanceUserListResponse;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseApproveResponse;
import com.dalveno.generic.response.UserAttendanceReportDetailsResponse;

/**
 * Attendance endpoints. Each call takes exactly one annotated argument and returns a typed call
 * object. SearchCriteriaDTO is shared by the list, summary, report and user-list calls, so a field
 * added to it reaches all four. Add and edit both answer with BaseAddResponse, so the response
 * type alone does not show which operation ran. Paths carry no "api/v1" prefix, unlike the depot
 * stock path.
 */
public interface AttendanceApi {
    /**
     * Service to get list of attendance
     *
     * @param criteria the {@link SearchCriteriaDTO}
     * @return {@link AttendanceListResponse}
     */
    @retrofit2.http.POST("attendance/list")
    retrofit2.Call<AttendanceListResponse> getAttendanceList(@retrofit2.http.Body SearchCriteriaDTO criteria);

    /**
     * Service to add attendance
     *
     * @param attendance the {@link UserAttendanceDTO}
     * @return {@link BaseAddResponse}
     */
    @retrofit2.http.POST("attendance/add")
    retrofit2.Call<BaseAddResponse> addAttendance(@retrofit2.http.Body UserAttendanceDTO attendance);

    /**
     * Service to edit attendance
     *
     * @param attendance the {@link UserAttendanceDTO}
     * @return {@link BaseAddResponse}
     */
    @retrofit2.http.POST("attendance/edit")
    retrofit2.Call<BaseAddResponse> editAttendance(@retrofit2.http.Body UserAttendanceDTO attendance);

    /**
     * Service to approve attendance
     *
     * @param approveDTO the {@link ApproveDisapproveDTO}
     * @return {@link BaseApproveResponse}
     */
    @retrofit2.http.POST("attendance/approve")
    retrofit2.Call<BaseApproveResponse> approveAttendance(@retrofit2.http.Body ApproveDisapproveDTO approveDTO);

    /**
     * Service to obtain attendance summary by market
     * @param criteria the {@link SearchCriteriaDTO}
     * @return {@link AttendanceSummaryByMarketListResponse}
     */
    @retrofit2.http.POST("attendance/summaryByMarket")
    retrofit2.Call<AttendanceSummaryByMarketListResponse> getSummaryByMarket(@retrofit2.http.Body SearchCriteriaDTO criteria);

    /**
     * Service to obtain user attendance report
     * @param criteria the {@link SearchCriteriaDTO}
     * @return {@link UserAttendanceReportDetailsResponse}
     */
    @retrofit2.http.POST("attendance/userAttendanceReport")
    retrofit2.Call<UserAttendanceReportDetailsResponse> getUserAttendanceReport(@retrofit2.http.Body SearchCriteriaDTO criteria);

    /**
     * Service to get list of attendance users
     *
     * @param criteria the {@link SearchCriteriaDTO}
     * @return {@link AttendanceUserListResponse}
     */
    @retrofit2.http.POST("attendance/userList")
    retrofit2.Call<AttendanceUserListResponse> getAttendanceUserList(@retrofit2.http.Body SearchCriteriaDTO criteria);
}
