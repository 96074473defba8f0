/*
 * Retrofit endpoints for survey respondents across a record's whole cycle: listing by criteria,
 * fetching by id, adding, editing and approving. Add and edit post the same SurveyRespondentDTO
 * and differ only in path. Approve takes the shared ApproveDisapproveDTO.
 */
package app.api;

import com.dalveno.generic.dto.ApproveDisapproveDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.SurveyRespondentDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseApproveResponse;
import com.dalveno.generic.response.SurveyRespondentDetailsResponse;
import com.dalveno.generic.response.SurveyRespondentListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SurveyRespondentApi {

	@POST("surveyRespondent/list")
	Call<SurveyRespondentListResponse> list(@Body SearchCriteriaDTO searchCriteria);

	/**
	 * The id is placed into the path without encoding, and Retrofit rejects a null id when it
	 * builds the request.
	 */
	@GET("surveyRespondent/{id}")
	Call<SurveyRespondentDetailsResponse> fetchDetails(@Path(value = "id", encoded = true) Long id);

	@POST("surveyRespondent/approve")
	Call<BaseApproveResponse> approve(@Body ApproveDisapproveDTO request);

	@POST("surveyRespondent/edit")
	Call<BaseAddResponse> edit(@Body SurveyRespondentDTO request);

	@POST("surveyRespondent/add")
	Call<BaseAddResponse> add(@Body SurveyRespondentDTO request);

}
