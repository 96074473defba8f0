/*
 * Declares Retrofit endpoints for exam respondents: list by criteria, fetch one by id, and edit or
 * add. Edit and add both send a SurveyRespondentDTO rather than an exam-specific type, and both
 * return the generic add response.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.SurveyRespondentDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.ExamRespondentDetailsResponse;
import com.dalveno.generic.response.ExamRespondentListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;

public interface ExamRespondentService {
    /********************
     * POST
     ********************/
    @POST("examRespondent/list")
    Call<ExamRespondentListResponse> list(@Body SearchCriteriaDTO searchCriteria);

    /********************
     * GET
     ********************/
    @GET("examRespondent/{id}")
    Call<ExamRespondentDetailsResponse> getById(@Path(value = "id", encoded = true) Long id);

    /********************
     * POST
     ********************/
    @POST("examRespondent/edit")
    Call<BaseAddResponse> edit(@Body SurveyRespondentDTO surveyRespondent);

    /**
     * Add differs from edit only in its path, because both take the same DTO and return the same
     * response type.
     */
    @POST("examRespondent/add")
    Call<BaseAddResponse> add(@Body SurveyRespondentDTO surveyRespondent);
}
