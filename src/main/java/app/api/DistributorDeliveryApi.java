/*
 * Retrofit declarations for distributor delivery challans: listing, fetching by id, cancelling by
 * id, advice, approval and adding. Advice, approve and add all post the same
 * DistributorDeliveryChallanDTO, so the path alone decides which server action runs. Cancel and
 * approve share the BaseApproveResponse type.
 */
package app.api;

import com.dalveno.generic.dto.DistributorDeliveryChallanDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseApproveResponse;
import com.dalveno.generic.response.DistributorDeliveryAdviceResponse;
import com.dalveno.generic.response.DistributorDeliveryDetailsResponse;
import com.dalveno.generic.response.DistributorDeliveryListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DistributorDeliveryApi {

	String PATH_DISTRIBUTOR_DELIVERY_LIST = "distributorDelivery/list";
	String PATH_DISTRIBUTOR_DELIVERY_FETCH = "distributorDelivery/{id}";
	/**
	 * Cancel is a GET that carries the id in the path and sends no body. Invoice cancel works
	 * differently: it posts an ApproveDisapproveDTO.
	 */
	String PATH_DISTRIBUTOR_DELIVERY_CANCEL = "distributorDelivery/cancel/{id}";
	String PATH_DISTRIBUTOR_DELIVERY_ADVICE = "distributorDelivery/advice";
	String PATH_DISTRIBUTOR_DELIVERY_APPROVE = "distributorDelivery/approve";
	String PATH_DISTRIBUTOR_DELIVERY_ADD = "distributorDelivery/add";

	@POST(PATH_DISTRIBUTOR_DELIVERY_LIST)
	Call<DistributorDeliveryListResponse> listDistributorDeliveries(@Body SearchCriteriaDTO searchCriteriaDTO);

	/**
	 * The parameter is named challanNo, but it binds to the {id} placeholder.
	 */
	@GET(PATH_DISTRIBUTOR_DELIVERY_FETCH)
	Call<DistributorDeliveryDetailsResponse> fetchDistributorDelivery(
			@Path(value = "id", encoded = true) Long challanNo);

	@GET(PATH_DISTRIBUTOR_DELIVERY_CANCEL)
	Call<BaseApproveResponse> cancelDistributorDelivery(@Path(value = "id", encoded = true) Long id);

	@POST(PATH_DISTRIBUTOR_DELIVERY_ADVICE)
	Call<DistributorDeliveryAdviceResponse> adviseDistributorDelivery(@Body DistributorDeliveryChallanDTO dto);

	@POST(PATH_DISTRIBUTOR_DELIVERY_APPROVE)
	Call<BaseApproveResponse> approveDistributorDelivery(@Body DistributorDeliveryChallanDTO dto);

	@POST(PATH_DISTRIBUTOR_DELIVERY_ADD)
	Call<BaseAddResponse> addDistributorDelivery(@Body DistributorDeliveryChallanDTO dto);
}
