/*
 * Reads and updates the caller's own location for distance-wise TA/DA rules. Neither method takes
 * a user id, so no user is named in the method arguments.
 */
package app.api;

import com.dalveno.generic.dto.UserDistanceWiseTaDaRuleDto;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.TaDaRuleGetMyLocationResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface TaDaRuleApi {
    String PATH_TA_DA_RULE_FETCH_MY_LOCATION = "userDistanceWiseTaDaRule/myLocation";
    String PATH_TA_DA_RULE_UPDATE_MY_LOCATION = "userDistanceWiseTaDaRule/updateMyLocation";
    
    @POST(PATH_TA_DA_RULE_UPDATE_MY_LOCATION)
    Call<BaseAddResponse> updateMyLocation(@Body UserDistanceWiseTaDaRuleDto dto);

    /**
     * This is a GET with no parameters, so the request carries no path, query or body data.
     */
    @GET(PATH_TA_DA_RULE_FETCH_MY_LOCATION)
    Call<TaDaRuleGetMyLocationResponse> fetchMyLocation();
}
