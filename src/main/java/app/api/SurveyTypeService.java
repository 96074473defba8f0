/*
 * Declares one Retrofit POST that sends search criteria to surveyType/list and returns the survey
 * type list.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.SurveyTypeListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SurveyTypeService {
    /********************
     * POST
     ********************/
    @POST("surveyType/list")
    Call<SurveyTypeListResponse> list(@Body SearchCriteriaDTO searchCriteria);
}
