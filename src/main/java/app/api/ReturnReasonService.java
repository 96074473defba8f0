/*
 * Declares one Retrofit POST to api/v1/returnReason/list, which takes its own request DTO rather
 * than the generic search criteria.
 */
package app.api;

import com.dalveno.generic.dto.dms.ReturnReasonListRequestDto;
import com.dalveno.generic.response.ReturnReasonListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ReturnReasonService {
    /********************
     * POST
     ********************/
    @POST("api/v1/returnReason/list")
    Call<ReturnReasonListResponse> list(@Body ReturnReasonListRequestDto request);
}
