/*
 * Declares Retrofit endpoints for trainings: list by criteria, fetch by id, list the trainings of
 * subordinates, and post a comment. Both list calls take the same criteria and return the same
 * list response, so only the path limits the listing to subordinates.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.TrainingActivityDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.TrainingDetailsResponse;
import com.dalveno.generic.response.TrainingListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;

public interface TrainingService {
    /********************
     * POST
     ********************/
    @POST("training/list")
    Call<TrainingListResponse> list(@Body SearchCriteriaDTO searchCriteria);

    /********************
     * GET
     ********************/
    @GET("training/{id}")
    Call<TrainingDetailsResponse> getById(@Path(value = "id", encoded = true) Long id);

    /********************
     * POST
     ********************/
    @POST("training/listOfSubordinates")
    Call<TrainingListResponse> listSubordinates(@Body SearchCriteriaDTO searchCriteria);

    /**
     * A comment is sent as a TrainingActivityDTO and returns the generic add response.
     */
    @POST("training/comment")
    Call<BaseAddResponse> comment(@Body TrainingActivityDTO trainingActivityDTO);
}
