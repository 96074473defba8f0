/*
 * Declares Retrofit endpoints for zaltaRo plans. List, approve and resetStatus use zaltaRo paths,
 * while manage and listV2 use tourPlan/v2 paths with their own DTO and response types. Approve and
 * resetStatus both send an ApprovePlanDTO and return BaseSuccessResponse.
 */
package app.api;

import com.dalveno.generic.dto.ApprovePlanDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.ZaltaRoInfoDTO;
import com.dalveno.generic.response.BaseSuccessResponse;
import com.dalveno.generic.response.ZaltaRoListResponse;
import com.dalveno.generic.response.ZaltaRoListV2Response;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ZaltaRoService {
    /********************
     * POST
     ********************/
    @POST("zaltaRo/list")
    Call<ZaltaRoListResponse> list(@Body SearchCriteriaDTO searchCriteria);

    /********************
     * POST
     ********************/
    @POST("zaltaRo/approve")
    Call<BaseSuccessResponse> approve(@Body ApprovePlanDTO searchCriteria);

    /**
     * Manage posts a ZaltaRoInfoDTO to the v2 tour-plan path.
     */
    @POST("tourPlan/v2/manage")
    Call<BaseSuccessResponse> manage(@Body ZaltaRoInfoDTO zaltaRo);

    /**
     * Reset takes the same ApprovePlanDTO type as approve.
     */
    @POST("zaltaRo/resetStatus")
    Call<BaseSuccessResponse> resetStatus(@Body ApprovePlanDTO zaltaRo);

    /**
     * Takes the same criteria as list but returns the V2 response shape.
     */
    @POST("tourPlan/v2/list")
    Call<ZaltaRoListV2Response> listV2(@Body SearchCriteriaDTO searchCriteria);
}
