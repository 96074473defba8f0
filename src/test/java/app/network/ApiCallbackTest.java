package app.network;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.dalveno.seliconPlus.bizPharma.R;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/**
 * What a screen is told when the server refuses a call with an error body: the body's statusMessage
 * (LoginActivityTest sees that one), else its errorMessages one a line, else the generic server
 * error when the body says neither.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiCallbackTest {

    private static String errorFor(Activity activity, int code, String body) {
        String[] error = new String[1];
        new ApiCallback<Object>(activity) {
            @Override
            public void onError(Throwable t) {
                error[0] = t.getMessage();
            }

            @Override
            public void onSuccess(Response<Object> response) {
                error[0] = "success";
            }
        }.onResponse(null, Response.error(code, ResponseBody.create(body, MediaType.get("application/json"))));
        return error[0];
    }

    @Test
    public void errorBodyWithoutStatusMessageGivesItsErrorMessagesElseTheGenericError() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertEquals("Name is required\nCode is taken\n",
                errorFor(activity, 422, "{\"statusCode\":422,\"errorMessages\":[\"Name is required\",\"Code is taken\"]}"));
        assertEquals(activity.getString(R.string.common_internal_server_error),
                errorFor(activity, 502, "<html>Bad Gateway</html>"));
    }
}
