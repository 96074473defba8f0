/*
 * Declares two Retrofit POSTs for the invoice and due report by user. Both paths begin with
 * api/v1/ and, having no leading slash, resolve under the base URL's path.
 */
package app.api;

import com.dalveno.generic.dto.dms.InvoiceAndDueByUserCriteria;
import com.dalveno.generic.response.InvoiceAndDueListByUserResponse;
import com.dalveno.generic.response.InvoiceAndDueReportTotalResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface InvoiceAndDueReportService {
    /********************
     * POST
     ********************/
    @POST("api/v1/dueReport/invoice_and_due_by_user")
    Call<InvoiceAndDueListByUserResponse> listByUser(@Body InvoiceAndDueByUserCriteria criteria);

    /**
     * Takes the same criteria type as listByUser, so one filter can drive both the rows and their
     * total.
     */
    @POST("api/v1/dueReport/invoice_and_due_by_user/total")
    Call<InvoiceAndDueReportTotalResponse> getTotal(@Body InvoiceAndDueByUserCriteria criteria);
}
