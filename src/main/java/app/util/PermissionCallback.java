/*
 * PermissionHandler calls onGranted when everything is granted and onRetry from its error dialog.
 */
package app.util;

public interface PermissionCallback {

    void onRetry();

    void onGranted();
}
