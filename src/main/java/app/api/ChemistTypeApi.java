/*
 * Declares one Retrofit POST that sends search criteria in the body and returns a Call for the
 * chemist type list.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.ChemistTypeListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ChemistTypeApi {

    @POST("chemistType/list")
    Call<ChemistTypeListResponse> listChemistTypes(@Body SearchCriteriaDTO searchCriteria);

}
