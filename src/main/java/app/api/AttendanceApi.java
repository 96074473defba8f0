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
    @ge.o_2("attendance/list")
    ee.b_2<AttendanceListResponse> getAttendanceList(@ge.a_2 SearchCriteriaDTO criteria);

    /**
     * Service to add attendance
     *
     * @param attendance the {@link UserAttendanceDTO}
     * @return {@link BaseAddResponse}
     */
    @ge.o_2("attendance/add")
    ee.b_2<BaseAddResponse> addAttendance(@ge.a_2 UserAttendanceDTO attendance);

    /**
     * Service to edit attendance
     *
     * @param attendance the {@link UserAttendanceDTO}
     * @return {@link BaseAddResponse}
     */
    @ge.o_2("attendance/edit")
    ee.b_2<BaseAddResponse> editAttendance(@ge.a_2 UserAttendanceDTO attendance);

    /**
     * Service to approve attendance
     *
     * @param approveDTO the {@link ApproveDisapproveDTO}
     * @return {@link BaseApproveResponse}
     */
    @ge.o_2("attendance/approve")
    ee.b_2<BaseApproveResponse> approveAttendance(@ge.a_2 ApproveDisapproveDTO approveDTO);

    /**
     * Service to obtain attendance summary by market
     * @param criteria the {@link SearchCriteriaDTO}
     * @return {@link AttendanceSummaryByMarketListResponse}
     */
    @ge.o_2("attendance/summaryByMarket")
    ee.b_2<AttendanceSummaryByMarketListResponse> getSummaryByMarket(@ge.a_2 SearchCriteriaDTO criteria);

    /**
     * Service to obtain user attendance report
     * @param criteria the {@link SearchCriteriaDTO}
     * @return {@link UserAttendanceReportDetailsResponse}
     */
    @ge.o_2("attendance/userAttendanceReport")
    ee.b_2<UserAttendanceReportDetailsResponse> getUserAttendanceReport(@ge.a_2 SearchCriteriaDTO criteria);

    /**
     * Service to get list of attendance users
     *
     * @param criteria the {@link SearchCriteriaDTO}
     * @return {@link AttendanceUserListResponse}
     */
    @ge.o_2("attendance/userList")
    ee.b_2<AttendanceUserListResponse> getAttendanceUserList(@ge.a_2 SearchCriteriaDTO criteria);
}
