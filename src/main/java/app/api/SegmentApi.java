/*
 * Declares one Retrofit POST that sends a SearchCriteriaDTO to the segment list path and returns a
 * Call for the segment list response.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.SegmentListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SegmentApi {

    String PATH_SEGMENT_LIST = "segment/list";

    @POST(PATH_SEGMENT_LIST)
    Call<SegmentListResponse> getSegmentList(@Body SearchCriteriaDTO dto);

}
