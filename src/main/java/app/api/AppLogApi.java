/*
 * Posts an AppLogDTO to the app-log add path under api/ and returns a Call typed to the
 * add-success response.
 */
package app.api;

import com.dalveno.generic.dto.AppLogDTO;
import com.dalveno.generic.response.AppLogAddSuccessResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AppLogApi {
    String PATH_ADD_APP_LOG = "api/appLog/add";

    @POST(PATH_ADD_APP_LOG)
    Call<AppLogAddSuccessResponse> addAppLog(@Body AppLogDTO dto);
}
