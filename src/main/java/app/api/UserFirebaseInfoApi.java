/*
 * Two Retrofit POSTs send the same UserFirebaseInfoDTO: one adds a user's Firebase information and
 * one deletes the token. Add is answered by BaseAddResponse and delete by BaseApproveResponse.
 */
package app.api;

import com.dalveno.generic.dto.UserFirebaseInfoDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseApproveResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserFirebaseInfoApi {

	String PATH_USER_FIREBASE_INFO_ADD = "userFirebaseInfo/add";
	String PATH_USER_FIREBASE_INFO_DELETE_TOKEN = "userFirebaseInfo/deleteToken";

	@POST(PATH_USER_FIREBASE_INFO_ADD)
	Call<BaseAddResponse> addUserFirebaseInfo(@Body UserFirebaseInfoDTO dto);

	@POST(PATH_USER_FIREBASE_INFO_DELETE_TOKEN)
	Call<BaseApproveResponse> deleteFirebaseToken(@Body UserFirebaseInfoDTO dto);
}
