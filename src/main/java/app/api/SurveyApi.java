/*
 * Retrofit endpoints for surveys: a list filtered by search criteria, and a detail fetch whose
 * numeric id is inserted into the path without encoding.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.SurveyDetailsResponse;
import com.dalveno.generic.response.SurveyListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SurveyApi {

	@POST("survey/list")
	Call<SurveyListResponse> list(@Body SearchCriteriaDTO searchCriteria);

	@GET("survey/{id}")
	Call<SurveyDetailsResponse> fetchDetails(@Path(value = "id", encoded = true) Long id);

}
