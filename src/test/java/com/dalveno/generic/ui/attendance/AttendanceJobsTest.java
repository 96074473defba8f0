package com.dalveno.generic.ui.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dalveno.generic.Home;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.generic.ui.Views;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.SupportMapFragment;

import app.databinding.AttendanceAddFragmentBinding;
import app.databinding.AttendanceItemBinding;
import app.databinding.AttendanceListBinding;
import app.databinding.BaseMarketFilterBinding;
import app.util2.DateUtils;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AttendanceJobsTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** The attendance screen of the dashboard's card, its first shift picked, with a fix at the app's location callback. */
    private static AttendanceAddFragmentBinding openAttendance(HomeActivity home) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Home.navController(home).navigate(R.id.dest_attendance_add);
        Home.frames(home, 25);
        AttendanceAddFragment screen = (AttendanceAddFragment) Home.screen(home);
        assertTrue(screen.getChildFragmentManager().findFragmentById(R.id.map_attendance) instanceof SupportMapFragment);
        // As Play services does: the client connects, then a fix reaches the callback the screen registered.
        screen.onConnected(null);
        Field callback = AttendanceAddFragment.class.getDeclaredField("locationCallback");
        callback.setAccessible(true);
        Location fix = new Location("fused");
        fix.setLatitude(23.78);
        fix.setLongitude(90.41);
        ((LocationCallback) callback.get(screen)).onLocationResult(LocationResult.create(List.of(fix)));
        AttendanceAddFragmentBinding binding = Views.binding(screen);
        binding.shiftRadioGroup.getChildAt(0).performClick();
        Home.frames(home, 25);
        return binding;
    }

    /** Attendance in or out with the note dialog's OK; the message the screen answers with. */
    private static String submit(HomeActivity home, View button) throws Exception {
        button.performClick();
        Home.frames(home, 5);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return Views.closeDialog(home);
    }

    private static List<String> attendanceReport(HomeActivity home, int type) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        Home.navController(home).navigate(R.id.dest_attendance_monthly_report, bundle);
        Home.frames(home, 25);
        return Views.texts(Home.screen(home).getView());
    }

    @Test
    public void attendanceInIsApprovedAndTheOutFollows() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        AttendanceAddFragmentBinding screen = openAttendance(home);
        assertTrue(screen.checkInButton.isEnabled());
        assertFalse(screen.checkOutButton.isEnabled());
        assertEquals("Success Attendance submitted successfully OK", submit(home, screen.checkInButton));

        home = Home.open("1002", "pass5678");
        List<String> toDo = attendanceReport(home, 4);
        assertEquals(List.of("IN", "Pending"), toDo.subList(2, 4));
        assertFalse(toDo.contains("Approved"));
        AttendanceListBinding list = Views.binding(Home.screen(home).getChildFragmentManager().findFragmentById(R.id.attendance_list_container));
        list.recyclerView.getChildAt(0).performClick();
        Home.frames(home, 25);
        ((AttendanceItemBinding) Views.binding(Home.screen(home))).buttonPair.approveButton.performClick();
        assertEquals("Success Attendance approved successfully OK", Views.closeDialog(home));

        home = Home.open("1001", "pass1234");
        screen = openAttendance(home);
        assertFalse(screen.checkInButton.isEnabled());
        assertTrue(screen.checkOutButton.isEnabled());
        assertEquals("Success Attendance submitted successfully OK", submit(home, screen.checkOutButton));
        List<String> own = attendanceReport(home, 2);
        assertEquals(List.of("OUT", "Pending"), own.subList(2, 4));
        assertEquals(List.of("IN", "Approved"), own.subList(6, 8));
    }

    @Test
    public void aFromDatePickedInTheReportFilterShowsAtOnceAboveTheReport() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        List<String> before = attendanceReport(home, 2);
        Home.screen(home).onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        Home.frames(home, 20);
        BaseMarketFilterBinding filter = Views.binding(Home.screen(home).getChildFragmentManager().findFragmentByTag("filter"));
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, 2);
        Views.pickDate(home, filter.dateRangeLayout.fromDate, day);
        List<String> shown = Views.texts(Home.screen(home).getView());
        assertEquals(List.of(DateUtils.formatDate(day), before.get(1)), shown.subList(0, 2));
    }
}
