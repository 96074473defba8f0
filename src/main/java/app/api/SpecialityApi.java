/*
 * Declares one Retrofit POST that sends search criteria in the body and returns a Call for the
 * speciality list.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.SpecialityListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SpecialityApi {

    @POST("speciality/list")
    Call<SpecialityListResponse> listSpecialities(@Body SearchCriteriaDTO searchCriteria);

}
