/*
 * The settings screen's check-my-location map: the device's last known location, taken from the
 * fused location client, shown by MapFragment as a marker with the camera on it. Without a
 * location permission or a known fix the map opens with no marker.
 */
package com.dalveno.generic.ui.profile;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.content.ContextCompat;

import com.dalveno.generic.ui.map.MapFragment;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.gms.location.LocationServices;

import app.binding.adapters.ToolbarActivity;

public class MyLocationMapActivity extends ToolbarActivity {

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_fragment_container);
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            showMap(null);
            return;
        }
        LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                .addOnSuccessListener(this, this::showMap);
    }

    private void showMap(Location location) {
        Double latitude = location != null ? location.getLatitude() : null;
        Double longitude = location != null ? location.getLongitude() : null;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, MapFragment.newInstance(latitude, longitude))
                .commit();
    }
}
