package com.dalveno.generic.response;

import com.dalveno.generic.dto.TrackingLocationDTO;

/** One user's tracked locations, as the app sends them to location/add. */
public class LocationUserLocationListResponseData extends BaseListResponseData<TrackingLocationDTO> {
}
