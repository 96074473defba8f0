package app.util2;

import android.content.Context;

import java.util.Collection;

/**
 * The checks and texts that the binding classes compute for their views: emptiness, equality,
 * whether a location or an attachment is there, and labelled amounts. The shared rules live in
 * CollectionUtils and DialogUtils; this class gives the bindings their names for them.
 */
public final class FormatUtils {

    private FormatUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return CollectionUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return CollectionUtils.isNotEmpty(text);
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return CollectionUtils.isNotEmpty(list);
    }

    public static boolean isEmptyList(Collection<?> list) {
        return CollectionUtils.isEmptyList(list);
    }

    public static boolean isEqual(Object first, Object second) {
        return CollectionUtils.isEqual(first, second);
    }

    public static String formatDouble(Double value) {
        return CollectionUtils.formatDouble(value);
    }

    /** True when both coordinates are known and not both 0. */
    public static boolean isValidLocation(Double latitude, Double longitude) {
        return !CollectionUtils.isLocationMissing(latitude, longitude);
    }

    public static boolean isValid(Double latitude, Double longitude) {
        return isValidLocation(latitude, longitude);
    }

    /** True for an attachment path that names a picture the app can show. */
    public static boolean isImage(String path) {
        return CollectionUtils.isSupportedImage(path);
    }

    /** True for an attachment path that is not a picture, shown as a file instead. */
    public static boolean isFile(String path) {
        return CollectionUtils.isNotEmpty(path) && !isImage(path);
    }

    public static String formatText(Context context, String pattern, String value) {
        return DialogUtils.formatText(context, pattern, value);
    }

    public static String formatAmount(Context context, String pattern, Number amount) {
        return DialogUtils.formatAmount(context, pattern, amount);
    }
}
