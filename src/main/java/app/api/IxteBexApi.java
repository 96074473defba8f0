/*
 * Retrofit endpoints for doctor orders: a filtered list, a single order by id, and two summary
 * reports. Both reports send the same search criteria body, but one groups the results by doctor
 * and the other by product.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.IxteBexDetailsResponse;
import com.dalveno.generic.response.IxteBexListResponse;
import com.dalveno.generic.response.IxteBexSummaryByDoctorResponse;
import com.dalveno.generic.response.IxteBexSummaryByProductResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IxteBexApi {

	@POST("ixteBex/list")
	Call<IxteBexListResponse> list(@Body SearchCriteriaDTO searchCriteria);

	@GET("ixteBex/{id}")
	Call<IxteBexDetailsResponse> fetchDetails(@Path(value = "id", encoded = true) Long id);

	/**
	 * The by-doctor summary is served from the summaryReport path, so renaming the method must not
	 * change this URL.
	 */
	@POST("ixteBex/summaryReport")
	Call<IxteBexSummaryByDoctorResponse> fetchSummaryByDoctor(@Body SearchCriteriaDTO searchCriteria);

	@POST("ixteBex/productSummary")
	Call<IxteBexSummaryByProductResponse> fetchSummaryByProduct(@Body SearchCriteriaDTO searchCriteria);

}
