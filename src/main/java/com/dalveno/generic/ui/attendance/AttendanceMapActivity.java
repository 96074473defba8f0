/*
 * Puts a map marker for each attendance record passed in by the details screen. The list arrives
 * as the ATTENDANCE_LIST_KEY extra in onSetupViews. onMapSetup draws it once googleMap is set,
 * titling each marker with the record's type and creation time.
 */
package com.dalveno.generic.ui.attendance;

import android.os.Bundle;

import com.dalveno.generic.dto.UserAttendanceDTO;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import app.util2.CollectionUtils;

import app.binding.adapters.MapActivity;

import java.util.List;

/**
 * A {@link MapActivity} to show {@link UserAttendanceDTO} list on map
 */
public class AttendanceMapActivity extends MapActivity {

    private List<UserAttendanceDTO> attendanceList;

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_attendance_map);
    }

    @Override
    protected void onSetupViews() {
        super.onSetupViews();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            attendanceList = (List<UserAttendanceDTO>) extras.get("ATTENDANCE_LIST_KEY");
        }
    }

    @Override
    protected void onMapSetup() {
        // Nothing is drawn, and earlier markers stay, when the list is null or empty or googleMap
        // is not yet set.
        if(CollectionUtils.isNotEmpty(attendanceList) && googleMap != null) {
            // Clearing first means a repeated call does not stack duplicate markers.
            googleMap.clear();
            for(UserAttendanceDTO attendance : attendanceList) {
                // Null entries are skipped so they don't stop the remaining markers.
                if(attendance == null) continue;
                LatLng latLng = new LatLng(attendance.getLatitude(), attendance.getLongitude());
                googleMap.addMarker(
                        new MarkerOptions()
                                .position(latLng)
                                .title(String.format("%s: %s", attendance.getAttendanceType(), attendance.getCreatedAt()))
                                .icon(BitmapDescriptorFactory.defaultMarker())
                );
                // The camera moves to every record at zoom 14, so it ends centred on the last
                // record in the list.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
