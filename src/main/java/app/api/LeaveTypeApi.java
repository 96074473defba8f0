/*
 * Declares one Retrofit POST that sends a SearchCriteriaDTO to the leave-type list path and
 * returns a Call for the list response.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.LeaveTypeListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LeaveTypeApi {

    String PATH_LEAVE_TYPE_LIST = "leaveType/list";

    @POST(PATH_LEAVE_TYPE_LIST)
    Call<LeaveTypeListResponse> getLeaveTypeList(@Body SearchCriteriaDTO dto);

}
