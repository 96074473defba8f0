/*
 * Declares one Retrofit POST that sends search criteria in the body and yields a Call for the site
 * owner type list.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.SiteOwnerTypeListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SiteOwnerTypeApi {

    @POST("siteOwnerType/list")
    Call<SiteOwnerTypeListResponse> listSiteOwnerTypes(@Body SearchCriteriaDTO searchCriteria);

}
