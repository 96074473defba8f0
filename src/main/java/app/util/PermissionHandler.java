/*
 * Asks for the app's runtime permissions and reports the outcome through a PermissionCallback.
 * checkPermissions builds a list that depends on the API level and requests it with code 101 only
 * if something is missing. The activity must forward its permission result to
 * handlePermissionResult, which either calls onGranted or shows an error dialog whose OK button
 * calls onRetry.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionHandler {
    private static final String TAG = "m3.l0";
    private PermissionCallback callback;


    public PermissionHandler(PermissionCallback callback) {
        this.callback = callback;
    }

    /**
     * Counts the permissions already granted. When all are held, onGranted fires at once and no
     * system request is made; otherwise the whole array, granted ones included, goes to the
     * system. An exception from the request is only logged, and then neither callback runs.
     */
    private void requestPermissions(Activity activity, String[] permissions, int REQUEST_CODE) {
        int count = 0;

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                count++;
            }
        }

        if (count == permissions.length) {
            callback.onGranted();
        } else if (count < permissions.length) {
            try {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
            } catch (Exception e) {
                Log.e(TAG, "Permission Exception: " + e.toString());
            }
        }
    }

    private void onDialogOk(DialogInterface dialogInterface, int which) {
        callback.onRetry();
    }

    private void showErrorDialog(Context context, int messageId) {
        new AlertDialog.Builder(context).setTitle(R.string.dialog_title_error)
                .setMessage(messageId).setPositiveButton(R.string.action_dialog_ok, (dialog, which) -> this.onDialogOk(dialog, which)).create().show();
    }

    /**
     * The context must be an Activity, since it is cast for the request. Example: on API 30 the
     * list is the four base entries plus READ_EXTERNAL_STORAGE, and on API 33 it is the four plus
     * READ_MEDIA_IMAGES and POST_NOTIFICATIONS. Below API 23, onGranted is called directly.
     */
    public void checkPermissions(Context context) {
        int sdkVer = Build.VERSION.SDK_INT;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            permissions.add(Manifest.permission.READ_PHONE_STATE);
            permissions.add(Manifest.permission.CAMERA);
            if (sdkVer <= Build.VERSION_CODES.Q) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (sdkVer <= Build.VERSION_CODES.S) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (sdkVer >= Build.VERSION_CODES.TIRAMISU) {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                permissions.add(Manifest.permission.POST_NOTIFICATIONS);
            }

            int REQUEST_CODE = 101;
            requestPermissions((Activity) context,
                    permissions.toArray(new String[0]),
                    REQUEST_CODE
            );
        } else {
            callback.onGranted();
        }
    }

    /**
     * Any request code other than 101 is ignored. A denial counts as permanent when the rationale
     * check then returns false, and any permanent denial takes precedence over the plain denial
     * message.
     */
    public void handlePermissionResult(Context context, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 101) {
            int grantedCount = 0;
            int permanentDeniedCount = 0;

            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    grantedCount++;
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permissions[i])) {
                        permanentDeniedCount++;
                    }
                }
            }

            if (permanentDeniedCount > 0) {
                showErrorDialog(context, R.string.permission_denied_permanently_message);
            } else if (grantResults.length > 0 && grantedCount >= grantResults.length) {
                callback.onGranted();
            } else {
                showErrorDialog(context, R.string.permission_denied_message);
            }
        }
    }
}
