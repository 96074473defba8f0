/*
 * Declares one Retrofit GET that sends a chemist id and an invoice type id as query parameters. A
 * null value leaves that parameter out of the URL.
 */
package app.api;

import com.dalveno.generic.response.AvailableOptionalSpecialCampaignResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AvailableOptionalSpecialCampaignApi {
    @GET("api/special-campaign/get-available-optional-special-campaigns")
    Call<AvailableOptionalSpecialCampaignResponse> getAvailableOptionalSpecialCampaigns(@Query("chemistId") Long chemistId, @Query("invoiceTypeId") Long invoiceTypeId);
}
