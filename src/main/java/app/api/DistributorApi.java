/*
 * Retrofit declarations for distributor endpoints: listing by market with search criteria, editing
 * through a DistributorDTO body, and fetching one distributor whose id is substituted into the
 * path.
 */
package app.api;

import com.dalveno.generic.dto.DistributorDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.DistributorDetailsResponse;
import com.dalveno.generic.response.DistributorListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DistributorApi {

    String PATH_DISTRIBUTOR_LIST_BY_MARKET = "distributor/listByMarket";
    String PATH_EDIT_DISTRIBUTOR = "distributor/edit";
    String PATH_FETCH_DISTRIBUTOR = "distributor/{id}";

    @POST(PATH_DISTRIBUTOR_LIST_BY_MARKET)
    Call<DistributorListResponse> listDistributorsByMarket(@Body SearchCriteriaDTO searchCriteriaDTO);

    /**
     * Edit answers with the generic BaseAddResponse, not a distributor-specific type.
     */
    @POST(PATH_EDIT_DISTRIBUTOR)
    Call<BaseAddResponse> editDistributor(@Body DistributorDTO dto);

    /**
     * The Long id is written into the path as its decimal text, so 7 becomes distributor/7.
     * Because that text is all digits, encoded=true changes nothing.
     */
    @GET(PATH_FETCH_DISTRIBUTOR)
    Call<DistributorDetailsResponse> fetchDistributor(@Path(value = "id", encoded = true) Long id);

}
