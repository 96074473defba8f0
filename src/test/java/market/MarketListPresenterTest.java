package market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.dalveno.generic.Device;
import com.dalveno.generic.StandIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The sync's market download asks for page after page while the server says the page is not the
 * last, and stops at the last one (it once asked on after the last page and never stopped).
 */
@RunWith(RobolectricTestRunner.class)
public class MarketListPresenterTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void marketsComeAPageAtATimeUntilTheLastPage() throws Exception {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Device.signIn(activity, "1001", "pass1234");
        List<Object> pages = new ArrayList<>();
        MarketListPresenter presenter = new MarketListPresenter(activity, result -> pages.add(result.getData()));
        presenter.setPageSize(3);
        presenter.loadNextPage();

        // The seed's four markets: a full page of three, then the last page of one.
        Device.runUntil(() -> pages.size() >= 2, 20_000);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pages.size());
        assertEquals(3, ((List<?>) pages.get(0)).size());
        assertEquals(1, ((List<?>) pages.get(1)).size());
        assertTrue(presenter.isLastPage());
    }
}
