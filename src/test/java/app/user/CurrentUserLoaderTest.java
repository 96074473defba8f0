package app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import app.util.FeatureAccess;
import app.util.UserPrefs;

import com.dalveno.generic.Device;
import com.dalveno.generic.StandIn;

import enums.Permission;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The sync loads the signed-in user and keeps what the home header, the menus and the permission
 * checks read afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrentUserLoaderTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void signedInUserIsKeptForTheHeaderMenusAndPermissions() throws Exception {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Device.signIn(activity, "1001", "pass1234");
        List<Object> results = new ArrayList<>();
        new CurrentUserLoader(activity, result -> results.add(result.getData())).loadNextPage();
        Device.runUntil(() -> !results.isEmpty(), 20_000);

        assertEquals(1001L, (long) UserPrefs.getUserId(activity));
        assertEquals("Rana Ahmed", UserPrefs.getUserName(activity));
        assertEquals("MPO", UserPrefs.getUserDesignation(activity));
        assertEquals(3, UserPrefs.getUserRoleRank(activity));
        assertEquals(3, UserPrefs.getUserRank(activity));
        assertEquals("Rana Ahmed", UserPrefs.getUser(activity).getName());
        assertTrue(FeatureAccess.isEnabled(activity, Permission.VIEW_MARKET));
    }
}
