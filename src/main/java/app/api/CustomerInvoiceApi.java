/*
 * Retrofit endpoints for customer invoices: listing by criteria, fetching by id, adding a
 * CustomerInvoiceDTO, and cancelling.
 */
package app.api;

import com.dalveno.generic.dto.ApproveDisapproveDTO;
import com.dalveno.generic.dto.CustomerInvoiceDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseApproveResponse;
import com.dalveno.generic.response.CustomerInvoiceListResponse;
import com.dalveno.generic.response.CustomerInvoiceResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CustomerInvoiceApi {

	@POST("customerInvoice/list")
	Call<CustomerInvoiceListResponse> getInvoices(@Body SearchCriteriaDTO searchCriteria);

	@GET("customerInvoice/{id}")
	Call<CustomerInvoiceResponse> fetchDetails(@Path(value = "id", encoded = true) Long id);

	/**
	 * Cancel is a POST carrying ApproveDisapproveDTO and returns a BaseApproveResponse, unlike the
	 * delivery cancel, which is a GET by id in the path.
	 */
	@POST("customerInvoice/cancel")
	Call<BaseApproveResponse> cancel(@Body ApproveDisapproveDTO request);

	@POST("customerInvoice/add")
	Call<BaseAddResponse> add(@Body CustomerInvoiceDTO request);

}
