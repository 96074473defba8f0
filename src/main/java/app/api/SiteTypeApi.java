/*
 * Declares one Retrofit POST that sends search criteria in the body and returns a Call for the
 * site type list.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.SiteTypeListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SiteTypeApi {

    @POST("siteType/list")
    Call<SiteTypeListResponse> listSiteTypes(@Body SearchCriteriaDTO searchCriteria);

}
