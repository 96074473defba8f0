/*
 * Retrofit endpoints for competitor products: a list filtered by search criteria and a detail
 * fetch by numeric id.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.CompetitorProductDetailsResponse;
import com.dalveno.generic.response.CompetitorProductListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CompetitorProductApi {

	@POST("competitorProduct/list")
	Call<CompetitorProductListResponse> list(@Body SearchCriteriaDTO searchCriteria);

	/**
	 * encoded = true stops Retrofit from percent-encoding the value, but the text of a Long never
	 * needs encoding, so the resulting path is the same either way.
	 */
	@GET("competitorProduct/{id}")
	Call<CompetitorProductDetailsResponse> fetchDetails(@Path(value = "id", encoded = true) Long id);

}
