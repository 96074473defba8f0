/*
 * Hosts a map fragment. onPostInit finds the map fragment and requests the map asynchronously.
 * onMapReady stores the map before calling the abstract onMapSetup, so subclasses can rely on
 * googleMap only from that point. buildBounds gathers a list of points into one LatLngBounds.
 */
package app.binding.adapters;

import android.os.Bundle;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

public abstract class MapActivity extends ToolbarActivity implements OnMapReadyCallback {

    protected SupportMapFragment mapFragment;
    protected GoogleMap googleMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    /**
     * A null or empty list adds no points, and LatLngBounds.Builder.build throws
     * IllegalStateException when no point was included, so callers need at least one point.
     */
    protected LatLngBounds buildBounds(List<LatLng> points) {
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (points != null) {
            for (LatLng latLng : points) {
                builder.include(latLng);
            }
        }
        return builder.build();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        onMapSetup();
    }

    protected abstract void onMapSetup();
}
