/*
 * Declares one Retrofit POST that sends search criteria in the body and returns a Call for the
 * doctor designation list.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.DoctorDesignationListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DoctorDesignationApi {

    @POST("doctorDesignation/list")
    Call<DoctorDesignationListResponse> search(@Body SearchCriteriaDTO searchCriteria);

}
