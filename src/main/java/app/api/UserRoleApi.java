/*
 * Two Retrofit POSTs both take a SearchCriteriaDTO, one for the user role list and one for the
 * visit-with list. Each maps its result to its own response type.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.UserRoleListResponse;
import com.dalveno.generic.response.UserRoleVisitWithListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserRoleApi {

	String PATH_USER_ROLE_LIST = "userRole/list";
	String PATH_USER_ROLE_VISIT_WITH_LIST = "userRole/visitWithList";

	@POST(PATH_USER_ROLE_LIST)
	Call<UserRoleListResponse> listUserRoles(@Body SearchCriteriaDTO searchCriteriaDTO);

	@POST(PATH_USER_ROLE_VISIT_WITH_LIST)
	Call<UserRoleVisitWithListResponse> listUserRoleVisitWith(@Body SearchCriteriaDTO dto);
}
