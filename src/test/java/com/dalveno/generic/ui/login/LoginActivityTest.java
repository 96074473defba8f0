package com.dalveno.generic.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalveno.generic.Device;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.ui.sync.SyncActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The sign-in screen against the back end's stand-in: what it refuses before sending anything,
 * what it shows when the server refuses the password, and where the seed user goes.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void signIn(String id, String password) {
        ((EditText) activity.findViewById(R.id.et_login_id)).setText(id);
        ((EditText) activity.findViewById(R.id.et_login_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void emptyIdIsRefusedWithItsToast() {
        signIn("", "pass1234");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.login_toast_id_mandatory), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersError() throws Exception {
        signIn("1001", "wrong");
        // The progress dialog shows first; the error comes in an alert once the server refuses.
        Device.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 20_000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("Wrong user id or password", message.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void seedUserReachesTheSyncScreen() throws Exception {
        signIn("1001", "pass1234");
        Device.runUntil(activity::isFinishing, 20_000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SyncActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("from_login", false));
    }
}
