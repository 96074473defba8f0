/*
 * Retrofit declarations for user leave requests: list with search criteria, fetch one by id in the
 * path, approve, and add or edit with a UserLeaveDTO body. Add and edit share both body and
 * response types, so only the path tells them apart.
 */
package app.api;

import com.dalveno.generic.dto.ApproveDisapproveDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.UserLeaveDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseApproveResponse;
import com.dalveno.generic.response.UserLeaveDetailsResponse;
import com.dalveno.generic.response.UserLeaveListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface UserLeaveApi {

    String PATH_USER_LEAVE_LIST = "userLeave/list";
    /**
     * The {id} placeholder is the only path parameter in this interface, and fetchUserLeave fills
     * it.
     */
    String PATH_USER_LEAVE_FETCH = "userLeave/{id}";
    String PATH_USER_LEAVE_APPROVE = "userLeave/approve";
    String PATH_USER_LEAVE_ADD = "userLeave/add";
    String PATH_USER_LEAVE_EDIT = "userLeave/edit";

    @POST(PATH_USER_LEAVE_LIST)
    Call<UserLeaveListResponse> listUserLeaves(@Body SearchCriteriaDTO searchCriteriaDTO);

    @GET(PATH_USER_LEAVE_FETCH)
    Call<UserLeaveDetailsResponse> fetchUserLeave(@Path(value = "id", encoded = true) Long id);

    /**
     * Takes ApproveDisapproveDTO and answers with BaseApproveResponse, the same pair used by
     * SynoRio and distributor return approval.
     */
    @POST(PATH_USER_LEAVE_APPROVE)
    Call<BaseApproveResponse> approveUserLeave(@Body ApproveDisapproveDTO approveDisapproveDTO);

    @POST(PATH_USER_LEAVE_ADD)
    Call<BaseAddResponse> addUserLeave(@Body UserLeaveDTO dto);

    @POST(PATH_USER_LEAVE_EDIT)
    Call<BaseAddResponse> editUserLeave(@Body UserLeaveDTO dto);
}
