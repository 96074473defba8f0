/*
 * Retrofit call that posts search criteria and returns the list of doctor image types.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.ObneBexListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ObneBexApi {

	@POST("obneBex/list")
	Call<ObneBexListResponse> getObneBexList(@Body SearchCriteriaDTO searchCriteria);

}
