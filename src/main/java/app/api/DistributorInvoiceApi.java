/*
 * Retrofit declarations for distributor invoices: a search-criteria list, a fetch by id in the
 * path, a cancel that posts an approve/disapprove body, and an add that posts a
 * DistributorInvoiceDTO. Cancel returns the same BaseApproveResponse used for approvals in other
 * interfaces.
 */
package app.api;

import com.dalveno.generic.dto.ApproveDisapproveDTO;
import com.dalveno.generic.dto.DistributorInvoiceDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseApproveResponse;
import com.dalveno.generic.response.DistributorInvoiceListResponse;
import com.dalveno.generic.response.DistributorInvoiceResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DistributorInvoiceApi {

	String PATH_DISTRIBUTOR_INVOICE_LIST = "distributorInvoice/list";
	String PATH_DISTRIBUTOR_INVOICE_FETCH = "distributorInvoice/{id}";
	/**
	 * This path has no {id}, so the invoice to cancel can only be identified through the
	 * ApproveDisapproveDTO body.
	 */
	String PATH_DISTRIBUTOR_INVOICE_CANCEL = "distributorInvoice/cancel";
	String PATH_DISTRIBUTOR_INVOICE_ADD = "distributorInvoice/add";

	@POST(PATH_DISTRIBUTOR_INVOICE_LIST)
	Call<DistributorInvoiceListResponse> getInvoices(@Body SearchCriteriaDTO searchCriteriaDTO);

	@GET(PATH_DISTRIBUTOR_INVOICE_FETCH)
	Call<DistributorInvoiceResponse> fetchDistributorInvoice(
			@Path(value = "id", encoded = true) Long distributorInvoiceId);

	@POST(PATH_DISTRIBUTOR_INVOICE_CANCEL)
	Call<BaseApproveResponse> cancelDistributorInvoice(@Body ApproveDisapproveDTO dto);

	@POST(PATH_DISTRIBUTOR_INVOICE_ADD)
	Call<BaseAddResponse> addDistributorInvoice(@Body DistributorInvoiceDTO dto);
}
