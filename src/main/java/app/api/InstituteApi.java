/*
 * Retrofit declarations for institutes: a search-criteria list, a fetch with the id in the path,
 * and an InstituteDTO post to the image-and-location update path that returns BaseAddResponse.
 */
package app.api;

import com.dalveno.generic.dto.InstituteDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.InstituteDetailsResponse;
import com.dalveno.generic.response.InstituteListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface InstituteApi {

    String PATH_INSTITUTE_LIST = "institute/list";
    String PATH_INSTITUTE_FETCH = "institute/{id}";
    String PATH_UPDATE_IMAGE_LOCATION = "institute/updateImageAndLocation";

    @POST(PATH_INSTITUTE_LIST)
    Call<InstituteListResponse> listInstitutes(@Body SearchCriteriaDTO searchCriteriaDTO);

    /**
     * The parameter is named chemistId, but it fills the institute {id} placeholder.
     */
    @GET(PATH_INSTITUTE_FETCH)
    Call<InstituteDetailsResponse> fetchInstitute(@Path(value = "id", encoded = true) Long chemistId);

    @POST(PATH_UPDATE_IMAGE_LOCATION)
    Call<BaseAddResponse> updateInstituteImageAndLocation(@Body InstituteDTO dto);
}
