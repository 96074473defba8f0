/*
 * Retrofit declarations for the v2 invoice endpoints: a GET fetches one invoice by the numeric id
 * placed in the path, and a POST sends a list request body.
 */
package app.api;

import com.dalveno.generic.dto.alphaOrder.AlphaInvoiceListRequest;
import com.dalveno.generic.response.AlphaInvoiceDetailsResponse;
import com.dalveno.generic.response.AlphaInvoiceListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AlphaInvoiceApi {

    String PATH_ALPHA_INVOICE_FETCH = "api/v2/invoice/{id}";
    String PATH_ALPHA_INVOICE_LIST = "api/v2/invoice/list";

    @GET(PATH_ALPHA_INVOICE_FETCH)
    Call<AlphaInvoiceDetailsResponse> fetchAlphaInvoice(@Path(value = "id", encoded = true) Long id);

    @POST(PATH_ALPHA_INVOICE_LIST)
    Call<AlphaInvoiceListResponse> listAlphaInvoices(@Body AlphaInvoiceListRequest dto);
}
