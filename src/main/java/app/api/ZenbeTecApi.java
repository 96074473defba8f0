/*
 * Declares Retrofit calls under api/v1/payment-collection. They fetch totals and lists from
 * request DTOs, get details by id, read a chemist's due amount, create a collection, and approve
 * one. Unlike the SearchCriteriaDTO lists elsewhere, each request here has its own DTO type.
 * Create and approve return the microservice response types instead of BaseAddResponse or
 * BaseApproveResponse.
 */
package app.api;

import com.dalveno.generic.dto.zenbeTec.ZenbeTecApproveRequestDTO;
import com.dalveno.generic.dto.zenbeTec.ZenbeTecListRequestDTO;
import com.dalveno.generic.dto.zenbeTec.ZenbeTecTotalRequestDTO;
import com.dalveno.generic.dto.zenbeTec.JalvoRoAddRequestDto;
import com.dalveno.generic.response.BaseMicroServiceAddResponse;
import com.dalveno.generic.response.BaseMicroServiceApproveResponse;
import com.dalveno.generic.response.ZenbeTecChemistDueResponse;
import com.dalveno.generic.response.ZenbeTecDetailsResponse;
import com.dalveno.generic.response.ZenbeTecListResponse;
import com.dalveno.generic.response.ZenbeTecTotalResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ZenbeTecApi {
    /**
     * Posts to list/total, a sub-path of the list endpoint, and sends its own total request DTO
     * instead of the list request DTO.
     */
    @POST("api/v1/payment-collection/list/total")
    Call<ZenbeTecTotalResponse> getJalvoRoTotal(@Body ZenbeTecTotalRequestDTO totalRequestDTO);

    /**
     * encoded = true places the id's digits into the path as they are; a null id fails when
     * Retrofit builds the request.
     */
    @GET("api/v1/payment-collection/{id}")
    Call<ZenbeTecDetailsResponse> getJalvoRoDetails(@Path(value = "id", encoded = true) Long id);

    @POST("api/v1/payment-collection/approve")
    Call<BaseMicroServiceApproveResponse> approveJalvoRo(@Body ZenbeTecApproveRequestDTO requestDTO);

    @POST("api/v1/payment-collection/list")
    Call<ZenbeTecListResponse> listGrossPayments(@Body ZenbeTecListRequestDTO requestDTO);

    /**
     * The chemist id is sent as a query parameter, not a path segment. A null id leaves it out of
     * the URL.
     */
    @GET("api/v1/payment-collection/chemist-due")
    Call<ZenbeTecChemistDueResponse> getChemistDue(@Query("chemistId") Long chemistId);

    @POST("api/v1/payment-collection/create")
    Call<BaseMicroServiceAddResponse> createJalvoRo(@Body JalvoRoAddRequestDto requestDto);
}
