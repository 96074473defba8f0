/*
 * Retrofit endpoints for customer delivery challans: list, fetch by id, cancel, approve, advice
 * and add. Approve, advice and add all post the same CustomerDeliveryChallanDTO, so the path alone
 * picks the operation and its response type.
 */
package app.api;

import com.dalveno.generic.dto.CustomerDeliveryChallanDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseApproveResponse;
import com.dalveno.generic.response.CustomerDeliveryAdviceResponse;
import com.dalveno.generic.response.CustomerDeliveryDetailsResponse;
import com.dalveno.generic.response.CustomerDeliveryListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CustomerDeliveryApi {

	@POST("customerDelivery/list")
	Call<CustomerDeliveryListResponse> list(@Body SearchCriteriaDTO searchCriteria);

	@GET("customerDelivery/{id}")
	Call<CustomerDeliveryDetailsResponse> fetchDetails(@Path(value = "id", encoded = true) Long id);

	/**
	 * Cancel is a GET with the id in the path and no body, unlike the invoice cancel, which is a
	 * POST carrying a DTO.
	 */
	@GET("customerDelivery/cancel/{id}")
	Call<BaseApproveResponse> cancel(@Path(value = "id", encoded = true) Long id);

	@POST("customerDelivery/approve")
	Call<BaseApproveResponse> approve(@Body CustomerDeliveryChallanDTO request);

	/**
	 * Returns a CustomerDeliveryAdviceResponse instead of an approve or add result, even though it
	 * sends the same challan DTO.
	 */
	@POST("customerDelivery/advice")
	Call<CustomerDeliveryAdviceResponse> advice(@Body CustomerDeliveryChallanDTO request);

	@POST("customerDelivery/add")
	Call<BaseAddResponse> add(@Body CustomerDeliveryChallanDTO request);

}
