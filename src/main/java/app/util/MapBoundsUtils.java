/*
 * Computes the smallest LatLngBounds that contains every given point.
 */
package app.util;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

public class MapBoundsUtils {

  public static LatLngBounds boundsOf(final List<LatLng> points) {
    LatLngBounds.Builder builder = new LatLngBounds.Builder();
    if (points != null) {
      for (LatLng item : points) {
        builder.include(item);
      }
    }
    // With a null or empty list no point is included, and LatLngBounds.Builder.build throws
    // IllegalStateException.
    return builder.build();
  }
}
