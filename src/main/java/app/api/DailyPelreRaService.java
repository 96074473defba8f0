/*
 * Declares two deprecated Retrofit endpoints under dailyPelreRa. List posts search criteria and
 * returns the list response, and manage posts a DailyPelreRaDTO and returns the generic add
 * response.
 */
package app.api;

import com.dalveno.generic.dto.DailyPelreRaDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.DailyPelreRaListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

@Deprecated
public interface DailyPelreRaService {
    /********************
     * POST
     ********************/
    @POST("dailyPelreRa/list")
    Call<DailyPelreRaListResponse> list(@Body SearchCriteriaDTO searchCriteriaDTO);

    /********************
     * POST
     ********************/
    @POST("dailyPelreRa/manage")
    Call<BaseAddResponse> manage(@Body DailyPelreRaDTO dailyPelreRaDTO);
}
