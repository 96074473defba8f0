/*
 * Declares one Retrofit POST that sends search criteria to dailyShift/list and returns the daily
 * shift list.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.DailyShiftListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DailyShiftService {
    /********************
     * POST
     ********************/
    @POST("dailyShift/list")
    Call<DailyShiftListResponse> list(@Body SearchCriteriaDTO searchCriteria);
}
