/*
 * Retrofit calls for competitors: a competitor list filtered by criteria and a mobile submission
 * of a competitor product.
 */
package app.api;

import com.dalveno.generic.dto.CompetitorProductRequestFromMobileDto;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.CompetitorListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CompetitorService {

	@POST("competitor/list")
	Call<CompetitorListResponse> list(@Body SearchCriteriaDTO searchCriteria);

	/**
	 * Posts to the competitorProduct path rather than a competitor path, and returns a
	 * BaseAddResponse for the submission.
	 */
	@POST("competitorProduct/addForMobile")
	Call<BaseAddResponse> addForMobile(@Body CompetitorProductRequestFromMobileDto req);

}
