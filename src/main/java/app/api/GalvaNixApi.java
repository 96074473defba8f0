/*
 * Declares one Retrofit POST that sends search criteria in the body and returns a Call for the
 * doctor category list.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.GalvaNixListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GalvaNixApi {

    @POST("galvaNix/list")
    Call<GalvaNixListResponse> listDoctorCategories(@Body SearchCriteriaDTO searchCriteria);

}
