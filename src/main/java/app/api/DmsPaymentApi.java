/*
 * Retrofit endpoints for payments, with two path families under one base URL. Plain payment/ paths
 * cover list, detail, approve, add and edit. The api/v2/payment/ paths cover invoice payments,
 * collection during delivery and per-user lists. The paths have no leading slash, so both families
 * resolve relative to the configured base URL. The two families return different response types,
 * for example BaseMicroServiceAddResponse instead of BaseAddResponse, so callers must read each
 * one with its own type.
 */
package app.api;

import com.dalveno.generic.dto.ApproveDisapproveDTO;
import com.dalveno.generic.dto.PaymentDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.dms.CollectPaymentDuringDeliveryRequestDto;
import com.dalveno.generic.dto.dms.PaymentByInvoiceRequest;
import com.dalveno.generic.dto.dms.PaymentListCriteriaDto;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseApproveResponse;
import com.dalveno.generic.response.BaseMicroServiceAddResponse;
import com.dalveno.generic.response.DmsPaymentDetailsResponse;
import com.dalveno.generic.response.DmsPaymentListResponse;
import com.dalveno.generic.response.PaymentDetailsResponse;
import com.dalveno.generic.response.PaymentListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Payment API
 */
public interface DmsPaymentApi {

	@POST("payment/list")
	Call<PaymentListResponse> search(@Body SearchCriteriaDTO searchCriteria);

	@GET("payment/{id}")
	Call<PaymentDetailsResponse> getDetails(@Path(value = "id", encoded = true) Long id);

	@POST("payment/approve")
	Call<BaseApproveResponse> approve(@Body ApproveDisapproveDTO request);

	/**
	 * Entering a payment for an invoice and collecting one post the same PaymentByInvoiceRequest,
	 * and only the api/v2 path differs between them.
	 */
	@POST("api/v2/payment/entry_payment_for_invoice")
	Call<BaseMicroServiceAddResponse> entryPaymentForInvoice(@Body PaymentByInvoiceRequest request);

	/**
	 * The api/v2 detail call returns DmsPaymentDetailsResponse, which differs from the
	 * PaymentDetailsResponse that getDetails returns for an id.
	 */
	@GET("api/v2/payment/{id}")
	Call<DmsPaymentDetailsResponse> getPaymentDetails(@Path(value = "id", encoded = true) Long id);

	@POST("payment/edit")
	Call<BaseAddResponse> save(@Body PaymentDTO request);

	/**
	 * Takes a PaymentListCriteriaDto in place of the SearchCriteriaDTO that the plain list call
	 * uses.
	 */
	@POST("api/v2/payment/payments_by_org_user")
	Call<DmsPaymentListResponse> listPayments(@Body PaymentListCriteriaDto criteria);

	@POST("payment/add")
	Call<BaseAddResponse> add(@Body PaymentDTO request);

	@POST("api/v2/payment/collect_payment_for_invoice")
	Call<BaseMicroServiceAddResponse> collectPaymentForInvoice(@Body PaymentByInvoiceRequest request);

	/**
	 * Delivery-time collection has its own request DTO, but it returns the same microservice add
	 * response as the invoice calls.
	 */
	@POST("api/v2/payment/collect_payment_during_delivery")
	Call<BaseMicroServiceAddResponse> collectPaymentDuringDelivery(@Body CollectPaymentDuringDeliveryRequestDto request);

}
