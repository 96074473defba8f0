/*
 * Declares one Retrofit POST to the v1 invoice-type list path, taking an InvoiceTypeListRequest
 * body instead of the shared SearchCriteriaDTO.
 */
package app.api;

import com.dalveno.generic.dto.dms.InvoiceTypeListRequest;
import com.dalveno.generic.response.InvoiceTypeListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface InvoiceTypeApi {

    String PATH_INVOICE_TYPE_LIST = "api/v1/invoice-type/list";

    @POST(PATH_INVOICE_TYPE_LIST)
    Call<InvoiceTypeListResponse> listInvoiceTypes(@Body InvoiceTypeListRequest dto);
}
