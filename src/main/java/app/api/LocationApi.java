/*
 * Retrofit declarations for location data. One POST uploads a batch of tracking locations wrapped
 * in a TrackingLocationListDTO, and two POSTs read back last-known and per-user location lists
 * using search criteria.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.TrackingLocationListDTO;
import com.dalveno.generic.response.DataResponse;
import com.dalveno.generic.response.LocationLastLocationListResponse;
import com.dalveno.generic.response.LocationUserLocationListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LocationApi {

	String PATH_LOCATION_ADD = "location/add";
	String PATH_LOCATION_LAST_LOCATION_LIST = "location/getLastLocationList";
	String PATH_LOCATION_USER_LOCATION_LIST = "location/userLocationList";

	/**
	 * The upload answers with the generic DataResponse, not a location-specific result type.
	 */
	@POST(PATH_LOCATION_ADD)
	Call<DataResponse> addTrackingLocations(@Body TrackingLocationListDTO locationListDTO);

	@POST(PATH_LOCATION_LAST_LOCATION_LIST)
	Call<LocationLastLocationListResponse> listLastLocations(@Body SearchCriteriaDTO searchCriteriaDTO);

	@POST(PATH_LOCATION_USER_LOCATION_LIST)
	Call<LocationUserLocationListResponse> listUserLocations(@Body SearchCriteriaDTO searchCriteriaDTO);

}
