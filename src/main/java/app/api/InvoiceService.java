/*
 * Declares Retrofit calls under api/v1/invoice. Three POSTs send the same invoice search criteria
 * to different list paths, and one GET fetches a single invoice by id.
 */
package app.api;

import com.dalveno.generic.dto.dms.InvoiceSearchCriteria;
import com.dalveno.generic.response.InvoiceDetailsResponse;
import com.dalveno.generic.response.InvoiceListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface InvoiceService {

    @POST("api/v1/invoice/listForDeliveryPerson")
    Call<InvoiceListResponse> getFullInvoiceList(@Body
            InvoiceSearchCriteria searchCriteria);

    /**
     * encoded = true skips URL-encoding of the id's digits. Retrofit rejects a null id when it
     * builds the request.
     */
    @GET("api/v1/invoice/{id}")
    Call<InvoiceDetailsResponse> getInvoiceDetails(@Path(value = "id", encoded = true) Long id);

    @POST("api/v1/invoice/list")
    Call<InvoiceListResponse> getInvoiceList(@Body InvoiceSearchCriteria searchCriteria);

    @POST("api/v1/invoice/listForPaymentDuringDelivery")
    Call<InvoiceListResponse> listInvoicesForPaymentDuringDelivery(@Body
            InvoiceSearchCriteria searchCriteria);

}
