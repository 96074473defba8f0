/*
 * Fills the name_and_code_tv format resource with the display text of name and then code,
 * formatting with the US locale.
 */
package app.util;

import android.content.Context;

import com.dalveno.seliconPlus.bizPharma.R;
import app.util2.DialogUtils;

import java.util.Locale;

public class NameCodeFormatter {

    public static String formatNameAndCode(Context context, String name, String code) {
        return String.format(Locale.US, context.getString(R.string.name_and_code_tv),
                DialogUtils.getDisplayText(context, name),
                DialogUtils.getDisplayText(context, code));
    }
}
