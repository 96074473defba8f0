/*
 * Declares one Retrofit POST that sends search criteria to leaveAccount/list; the path drops the
 * user prefix found in the interface name.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.UserLeaveAccountListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserLeaveAccountApi {

    String PATH_USER_LEAVE_ACCOUNT_LIST = "leaveAccount/list";

    @POST(PATH_USER_LEAVE_ACCOUNT_LIST)
    Call<UserLeaveAccountListResponse> listUserLeaveAccounts(@Body SearchCriteriaDTO dto);

}
