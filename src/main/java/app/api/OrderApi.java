/*
 * Declares two sets of Retrofit order calls. Paths under order/ use SearchCriteriaDTO, OrderDTO
 * and ApproveDisapproveDTO. Paths under api/v1/order/ use dedicated request types and the
 * microservice response types. The two sets share no request or response type.
 */
package app.api;

import com.dalveno.generic.dto.ApproveDisapproveDTO;
import com.dalveno.generic.dto.OrderDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.dms.ApproveRequest;
import com.dalveno.generic.dto.dms.OrderPreviewRequest;
import com.dalveno.generic.dto.dms.OrderRequest;
import com.dalveno.generic.dto.dms.OrderSummaryRequestDto;
import com.dalveno.generic.response.BaseApproveResponse;
import com.dalveno.generic.response.BaseMicroServiceAddResponse;
import com.dalveno.generic.response.BaseMicroServiceApproveResponse;
import com.dalveno.generic.response.DmsOrderSummaryResponse;
import com.dalveno.generic.response.OrderAddResponse;
import com.dalveno.generic.response.OrderCalculatePriceResponse;
import com.dalveno.generic.response.OrderDetailsResponse;
import com.dalveno.generic.response.OrderListResponse;
import com.dalveno.generic.response.OrderSummaryByChemistResponse;
import com.dalveno.generic.response.OrderSummaryByProductResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OrderApi {

    @POST("order/list")
    Call<OrderListResponse> listOrders(@Body SearchCriteriaDTO searchCriteria);

    @GET("order/{id}")
    Call<OrderDetailsResponse> getOrderDetails(@Path(value = "id", encoded = true) Long id);

    @POST("order/approve")
    Call<BaseApproveResponse> approveOrder(@Body ApproveDisapproveDTO dto);

    /**
     * Add and edit post the same OrderDTO to different paths, and both return OrderAddResponse.
     */
    @POST("order/add")
    Call<OrderAddResponse> addOrder(@Body OrderDTO dto);

    @POST("order/edit")
    Call<OrderAddResponse> saveOrder(@Body OrderDTO dto);

    /**
     * Posts a full OrderDTO like add does, but returns the details response type, so the result
     * has the shape of a fetched order.
     */
    @POST("order/preview")
    Call<OrderDetailsResponse> previewOrder(@Body OrderDTO dto);

    @POST("order/aggregatedOrderByChemist")
    Call<OrderSummaryByChemistResponse> listOrderSummaryByChemist(@Body SearchCriteriaDTO searchCriteria);


    /**
     * Takes the same summary request DTO and response type as the by-chemist summary call at the
     * end of this interface.
     */
    @POST("api/v1/order/summary/order-summary-by-product")
    Call<DmsOrderSummaryResponse> getDmsOrderSummaryByProduct(@Body OrderSummaryRequestDto orderSummaryRequestDto);

    @POST("order/aggregatedOrderByProduct")
    Call<OrderSummaryByProductResponse> listOrderSummaryByProduct(@Body SearchCriteriaDTO searchCriteria);

    /**
     * The access token travels in the URL query string, not in a header. A null token leaves the
     * parameter out.
     */
    @POST("api/v1/order/calculate_price")
    Call<OrderCalculatePriceResponse> calculateOrderPrice(
            @Query("access_token") String accessToken,
            @Body OrderPreviewRequest orderPreviewRequest
    );

    /**
     * Follows the same token-in-query pattern as calculateOrderPrice, paired with an OrderRequest
     * body.
     */
    @POST("api/v1/order/create_order")
    Call<BaseMicroServiceAddResponse> createOrder(
            @Query("access_token") String accessToken,
            @Body OrderRequest orderRequest);

    /**
     * Unlike approveOrder, this takes ApproveRequest and returns the microservice approve
     * response.
     */
    @POST("api/v1/order/approve")
    Call<BaseMicroServiceApproveResponse> approveDmsOrder(
            @Body ApproveRequest approveRequest);

    @POST("api/v1/order/summary/order-summary-by-chemist")
    Call<DmsOrderSummaryResponse> getDmsOrderSummaryByChemist(@Body OrderSummaryRequestDto orderSummaryRequestDto);
}
