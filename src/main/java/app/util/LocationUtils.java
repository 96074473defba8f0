/*
 * Converts an Android Location to a Maps LatLng with the same latitude and longitude and hands it
 * to recordLocation, skipping null locations.
 */
package app.util;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

public class LocationUtils {

  public static void updateLocation(Location location) {
    if (location != null) {
      LatLng loc = new LatLng(location.getLatitude(), location.getLongitude());
      recordLocation(loc);
    }
  }

  public static void recordLocation(LatLng loc) {
    long millis = System.currentTimeMillis();
  }
}
