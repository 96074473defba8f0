/*
 * Opens the phone dialer prefilled with the number through ACTION_DIAL, which does not place the
 * call. A number rejected by CollectionUtils.isValidPhoneNumber shows invalid_number_dial instead,
 * and a null context does nothing.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

/**
 * 打开拨号界面并填入该电话号码的辅助类.
 */
public class Dialer {
    public static void dial(Context context,String number) {
        if (context == null) {
            return;
        }

        if (CollectionUtils.isValidPhoneNumber(number)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(String.format("tel:%s", number)));
            context.startActivity(intent);
        } else {
            DialogUtils.showMessage(context,R.string.invalid_number_dial);
        }
    }
}
