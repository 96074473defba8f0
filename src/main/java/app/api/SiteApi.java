/*
 * Declares Retrofit calls for sites: list by search criteria, fetch by id, add, and update
 * location. Both add and update post a full SiteDTO.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.SiteDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.SiteDetailsResponse;
import com.dalveno.generic.response.SiteListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SiteApi {


    @POST("site/list")
    Call<SiteListResponse> listSites(@Body SearchCriteriaDTO searchCriteria);

    @GET("site/{id}")
    Call<SiteDetailsResponse> getSite(@Path(value = "id", encoded = true) Long id);

    @POST("site/add")
    Call<BaseAddResponse> addSite(@Body SiteDTO dto);

    /**
     * Posts the same SiteDTO type as addSite but to a separate path, and also returns the add
     * response type.
     */
    @POST("site/updateLocation")
    Call<BaseAddResponse> updateSiteLocation(@Body SiteDTO dto);

}
