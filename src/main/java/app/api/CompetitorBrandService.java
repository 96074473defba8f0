/*
 * Single Retrofit call that posts search criteria and returns the competitor brand list. The
 * request is sent only when the Call is executed or enqueued.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.CompetitorBrandListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CompetitorBrandService {

	@POST("competitorBrand/list")
	Call<CompetitorBrandListResponse> list(@Body SearchCriteriaDTO searchCriteria);

}
