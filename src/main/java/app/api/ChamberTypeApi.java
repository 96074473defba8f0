/*
 * Declares one Retrofit POST that sends search criteria in the body and returns a Call for the
 * chamber type list.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.ChamberTypeListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ChamberTypeApi {

    @POST("chamberType/list")
    Call<ChamberTypeListResponse> listChamberTypes(@Body SearchCriteriaDTO searchCriteria);

}
