package app.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.dalveno.seliconPlus.bizPharma.R;

import enums.Permission;
import menu.MenuItem2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The approver's to-do entries of the dashboard and the pending page: each needs its feature's view
 * and approve permissions and a user with subordinates.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardMenuBuilderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private void grant(Permission permission, boolean enabled) {
        FeatureAccess.setEnabled(context, permission.getName(), enabled);
    }

    private List<Integer> destinations() {
        List<Integer> ids = new ArrayList<>();
        for (MenuItem2 item : DashboardMenuBuilder.buildMenu(context)) ids.add(item.getDestinationId());
        return ids;
    }

    @Test
    public void toDoEntryNeedsViewAndApprovePermissionsAndSubordinates() {
        grant(Permission.VIEW_LEAVE, true);
        grant(Permission.APPROVE_LEAVE, true);
        UserPrefs.setUserHasSubordinate(context, false);
        assertEquals(List.of(), destinations());

        UserPrefs.setUserHasSubordinate(context, true);
        assertEquals(List.of(R.id.dest_leave_list), destinations());

        grant(Permission.APPROVE_LEAVE, false);
        assertEquals(List.of(), destinations());
        grant(Permission.APPROVE_LEAVE, true);
        grant(Permission.VIEW_LEAVE, false);
        assertEquals(List.of(), destinations());
    }
}
