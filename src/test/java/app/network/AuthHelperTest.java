package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.util.TokenPrefs;

import com.dalveno.generic.Device;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.ui.login.LoginActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/**
 * A call refused with 401 renews the session with the stored refresh token (ApiCallback hands it
 * to AuthHelper) and tells the screen to try again; a refresh the server refuses signs the user out.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthHelperTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private Activity activity;
    private String error;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private void answerUnauthorized() {
        new ApiCallback<Object>(activity) {
            @Override
            public void onError(Throwable t) {
                error = t.getMessage();
            }

            @Override
            public void onSuccess(Response<Object> response) {
                error = "success";
            }
        }.onResponse(null, Response.error(401, ResponseBody.create("{}", MediaType.get("application/json"))));
    }

    @Test
    public void unauthorizedCallRenewsTheTokensWithTheStoredRefreshToken() throws Exception {
        Device.signIn(activity, "1001", "pass1234");
        String access = TokenPrefs.getAccessToken(activity);
        String refresh = TokenPrefs.getRefreshToken(activity);

        answerUnauthorized();
        assertEquals(activity.getString(R.string.common_refresh_token_updated), error);
        Device.runUntil(() -> !access.equals(TokenPrefs.getAccessToken(activity)), 20_000);
        assertNotEquals(refresh, TokenPrefs.getRefreshToken(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void refusedRefreshClearsTheSessionAndOpensLogin() throws Exception {
        TokenPrefs.setAccessToken(activity, "expired");
        TokenPrefs.setRefreshToken(activity, "revoked");

        answerUnauthorized();
        Device.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 20_000);
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertNull(TokenPrefs.getAccessToken(activity));
        assertNull(TokenPrefs.getRefreshToken(activity));
    }
}
