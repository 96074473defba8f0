/*
 * Retrofit call that posts search criteria and returns the organization settings entries in one
 * list response.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.RalbeNorListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RalbeNorApi {

	@POST("ralbeNor/list")
	Call<RalbeNorListResponse> list(@Body SearchCriteriaDTO searchCriteria);

}
