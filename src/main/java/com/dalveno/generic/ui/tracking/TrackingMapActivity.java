/*
 * Tracks one user through one day on a map: the locations the user's device sent that day, loaded
 * with UserLocationLoader, each marked with its time and its event, joined in order by a line,
 * with the camera fitted to them. The day comes as CALENDAR_KEY; the user as USER_DETAILS_KEY
 * (from the attendance list) or as FIELD_FORCE_ID (from the field force menu). The map and the
 * locations arrive independently, so the track is drawn by whichever of the two arrives last.
 */
package com.dalveno.generic.ui.tracking;

import android.os.Bundle;

import com.dalveno.generic.dto.TrackingLocationDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.binding.adapters.ToolbarActivity;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.MapBoundsUtils;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;
import location.UserLocationLoader;

public class TrackingMapActivity extends ToolbarActivity implements ResultListener, OnMapReadyCallback {
    private Calendar day;
    private Long userId;
    private GoogleMap map;
    private List<TrackingLocationDTO> locations;

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_fragment_container);
    }

    @Override
    protected void onSetupViews() {
        super.onSetupViews();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            day = (Calendar) extras.getSerializable("CALENDAR_KEY");
            UserDTO user = (UserDTO) extras.getSerializable("USER_DETAILS_KEY");
            userId = user != null ? user.getId()
                    : extras.containsKey("FIELD_FORCE_ID") ? Long.valueOf(extras.getLong("FIELD_FORCE_ID")) : null;
        }
        if (day == null) day = Calendar.getInstance();
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mapFragment).commitNow();
        }
        mapFragment.getMapAsync(this);
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        if (userId != null) new UserLocationLoader(this, this).load(userId, day);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        showTrack();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(Result result) {
        if (result == null) return;
        if (CollectionUtils.isEqual(result.getType(), UserLocationLoader.requestId)) {
            // An error was already shown by the loader; the map then stays empty.
            if (result.getData() instanceof ErrorResult) return;
            locations = (List<TrackingLocationDTO>) result.getData();
            if (locations.isEmpty()) showAlert(R.string.dialog_title_success, R.string.common_no_data);
            showTrack();
        }
    }

    /** Returns while the map or the locations are missing; points without coordinates are skipped. */
    private void showTrack() {
        if (map == null || !CollectionUtils.isNotEmpty(locations)) return;
        map.clear();
        List<LatLng> points = new ArrayList<>();
        for (TrackingLocationDTO location : locations) {
            if (location == null || location.getLatitude() == null || location.getLongitude() == null) continue;
            LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
            points.add(point);
            map.addMarker(new MarkerOptions().position(point)
                    .title(DialogUtils.nullToEmpty(this, DateUtils.formatDateTime(location.getLocationTime())))
                    .snippet(DialogUtils.nullToEmpty(this, location.getEvent())));
        }
        if (points.isEmpty()) return;
        map.addPolyline(new PolylineOptions().addAll(points));
        int padding = (int) getResources().getDimension(R.dimen.activity_padding);
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(MapBoundsUtils.boundsOf(points), padding));
    }
}
