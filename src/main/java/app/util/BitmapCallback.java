/*
 * Callback that receives a bitmap and, separately, three text fields.
 */
package app.util;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
    void onFieldsReady(String doctorName, String designation, String remarks);
}
