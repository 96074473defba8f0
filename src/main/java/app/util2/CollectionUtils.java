package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.util.Patterns;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import app.model3.CompetitorItem;
import app.distribution.UserProfile;
import app.util.ApiClientFactory;
import app.util.ImageCompressor;
import app.util.TokenPrefs;

/**
 * Null-safe checks and conversions shared by the whole app: emptiness of texts, lists and maps,
 * boxed flags and ids, text search, numbers typed into forms, joined id lists kept in the local
 * database, server image paths and the guid sent with every add or update.
 */
public final class CollectionUtils {
    /** Server paths (images, files) are relative to the pharma service. */
    private static final String FILE_BASE_URL = "https://gw.api.example/pharmaws/";
    /** Ids kept in one column are joined with a bare comma, as BaseDao.getLongList splits them. */
    private static final String ID_SEPARATOR = ",";
    /** Names shown together are joined with a comma and a space. */
    private static final String TEXT_SEPARATOR = ", ";

    private CollectionUtils() {
    }

    // ---------------------------------------------------------------- texts: empty or not

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence value) {
        return !isEmpty(value);
    }

    public static boolean isNullOrEmpty(String value) {
        return isEmpty(value);
    }

    public static boolean isEmptyText(String value) {
        return isEmpty(value);
    }

    public static boolean isNotEmptyText(String value) {
        return !isEmpty(value);
    }

    public static boolean isStringNotEmpty(String value) {
        return !isEmpty(value);
    }

    public static boolean isPresent(String value) {
        return !isEmpty(value);
    }

    /** True when the text has at least one character that is not white space. */
    public static boolean hasText(CharSequence value) {
        return value != null && value.toString().trim().length() > 0;
    }

    public static boolean hasValue(String value) {
        return hasText(value);
    }

    public static boolean isValidText(String value) {
        return hasText(value);
    }

    public static boolean isBlank(CharSequence value) {
        return !hasText(value);
    }

    public static boolean isBlankText(String value) {
        return !hasText(value);
    }

    public static boolean isNotBlank(CharSequence value) {
        return hasText(value);
    }

    // ---------------------------------------------------------------- lists and maps

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    public static boolean hasItems(Collection<?> list) {
        return !isEmpty(list);
    }

    public static boolean hasRecords(Collection<?> list) {
        return !isEmpty(list);
    }

    public static boolean isEmptyList(Collection<?> list) {
        return isEmpty(list);
    }

    public static boolean isListEmpty(Collection<?> list) {
        return isEmpty(list);
    }

    public static boolean isEmptyCollection(Collection<?> list) {
        return isEmpty(list);
    }

    public static boolean isNotEmptyList(Collection<?> list) {
        return !isEmpty(list);
    }

    public static boolean isListNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    public static boolean isEmptyMap(Map<?, ?> map) {
        return isEmpty(map);
    }

    public static boolean isNotEmptyMap(Map<?, ?> map) {
        return !isEmpty(map);
    }

    public static boolean isMapNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    public static boolean hasValues(Map<?, ?> map) {
        return !isEmpty(map);
    }

    /** Number of items, 0 for a null list. */
    public static int size(Collection<?> list) {
        return list == null ? 0 : list.size();
    }

    public static int sizeOf(Collection<?> list) {
        return size(list);
    }

    public static int count(Collection<?> list) {
        return size(list);
    }

    /**
     * A new list with the items of the first list followed by those of the second, so a page
     * loaded later is appended to the ones already held. Either list may be null.
     */
    public static <T> List<T> merge(List<T> first, List<T> second) {
        List<T> result = new ArrayList<>();
        if (first != null) result.addAll(first);
        if (second != null) result.addAll(second);
        return result;
    }

    public static <T> List<T> mergeLists(List<T> first, List<T> second) {
        return merge(first, second);
    }

    public static <T> List<T> concat(List<T> first, List<T> second) {
        return merge(first, second);
    }

    /** Non-null names joined with ", " for display; an empty or null list gives "". */
    public static String join(List<?> list) {
        return joinWith(list, TEXT_SEPARATOR);
    }

    /** Non-null ids joined with "," for one database column, e.g. [3, 5] gives "3,5". */
    public static String joinIds(List<Long> ids) {
        return joinWith(ids, ID_SEPARATOR);
    }

    /** Image paths (see encodeImage) joined with "," for one database column. */
    public static String joinImages(List<String> images) {
        return joinWith(images, ID_SEPARATOR);
    }

    private static String joinWith(List<?> list, String separator) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (Object item : list) {
                if (item == null) continue;
                if (sb.length() > 0) sb.append(separator);
                sb.append(item);
            }
        }
        return sb.toString();
    }

    /** Splits a column written by joinImages back into its parts, skipping empty ones. */
    public static List<String> toList(String joined) {
        List<String> list = new ArrayList<>();
        if (hasText(joined)) {
            for (String part : joined.split(ID_SEPARATOR)) {
                if (hasText(part)) list.add(part.trim());
            }
        }
        return list;
    }

    /** Ids typed or kept as "3,5,8"; parts that are not whole numbers are skipped. */
    public static List<Long> toSearchPattern(String query) {
        List<Long> ids = new ArrayList<>();
        for (String part : toList(query)) {
            Long id = toLongOrNull(part);
            if (id != null) ids.add(id);
        }
        return ids;
    }

    /** The ids of the given items, skipping null items and items without an id. */
    public static List<Long> toItemList(List<CompetitorItem> items) {
        List<Long> ids = new ArrayList<>();
        if (items != null) {
            for (CompetitorItem item : items) {
                if (item != null && item.getId() != null) ids.add(item.getId());
            }
        }
        return ids;
    }

    /** The display names of the given shifts, in order, skipping null entries. */
    public static List<String> toDisplayList(List<UserProfile> items) {
        List<String> names = new ArrayList<>();
        if (items != null) {
            for (UserProfile item : items) {
                if (item != null) names.add(item.getEndTime());
            }
        }
        return names;
    }

    /** The size and the items of a list, for a log line. */
    public static String toLogString(List<?> list) {
        if (list == null) return "null";
        return "size=" + list.size() + " " + list;
    }

    // ---------------------------------------------------------------- boxed flags

    /** True only for Boolean.TRUE; null counts as not true. */
    public static boolean isTrue(Boolean value) {
        return Boolean.TRUE.equals(value);
    }

    /** True only for Boolean.FALSE; null counts as not false. */
    public static boolean isFalse(Boolean value) {
        return Boolean.FALSE.equals(value);
    }

    public static boolean isNotTrue(Boolean value) {
        return !isTrue(value);
    }

    public static boolean isNotFalse(Boolean value) {
        return !isFalse(value);
    }

    public static boolean isFalseOrNull(Boolean value) {
        return !isTrue(value);
    }

    public static boolean isFalseFlag(boolean value) {
        return !value;
    }

    public static boolean isSet(Boolean value) {
        return isTrue(value);
    }

    public static boolean isChecked(Boolean value) {
        return isTrue(value);
    }

    public static boolean isSelected(Boolean value) {
        return isTrue(value);
    }

    public static boolean isFlagSet(Boolean value) {
        return isTrue(value);
    }

    public static boolean toBoolean(Boolean value) {
        return isTrue(value);
    }

    /** An approval flag of true means approved, false rejected and null still pending. */
    public static boolean isApproved(Boolean approval) {
        return isTrue(approval);
    }

    public static boolean isRejected(Boolean approval) {
        return isFalse(approval);
    }

    public static boolean isApprovalAction(Boolean approve) {
        return isTrue(approve);
    }

    public static boolean isRejectionAction(Boolean approve) {
        return isFalse(approve);
    }

    /** A page is the last one only when the server says so. */
    public static boolean isNotLastPage(Boolean last) {
        return !isTrue(last);
    }

    // ---------------------------------------------------------------- equality of ids, codes, texts

    public static boolean isNull(Object value) {
        return value == null;
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }

    /** Null-safe equality: two nulls are equal, a null and a value are not. */
    public static boolean isEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equals(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equalsObject(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equalsValue(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equalsId(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean idEquals(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean isEqualId(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean isSameId(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean isEqualLong(Long a, Long b) {
        return Objects.equals(a, b);
    }

    public static boolean longsEqual(Long a, Long b) {
        return Objects.equals(a, b);
    }

    public static boolean isSameInt(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean keyEquals(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean isSame(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean isSameType(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean isSameCode(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean isSameKey(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean isSameTag(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean isTagEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean isSameTask(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean isSameRequest(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean isSameValue(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean isSameString(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean matchesTag(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean matchesType(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean isEqualText(String a, String b) {
        return Objects.equals(a, b);
    }

    public static boolean isEqualString(String a, String b) {
        return Objects.equals(a, b);
    }

    public static boolean isSameText(String a, String b) {
        return Objects.equals(a, b);
    }

    public static boolean equalsText(String a, String b) {
        return Objects.equals(a, b);
    }

    public static boolean stringsEqual(String a, String b) {
        return Objects.equals(a, b);
    }

    public static boolean stringEquals(String a, String b) {
        return Objects.equals(a, b);
    }

    public static boolean textEquals(String a, String b) {
        return Objects.equals(a, b);
    }

    public static boolean areStringsEqual(String a, String b) {
        return Objects.equals(a, b);
    }

    public static boolean matchesText(String a, String b) {
        return Objects.equals(a, b);
    }

    /** Equal ignoring case; two nulls are equal. */
    public static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    /** Null-safe ordering with nulls first, for sorting by priority or name. */
    public static <T extends Comparable<T>> int compare(T a, T b) {
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        return a.compareTo(b);
    }

    /**
     * Compares dotted version names part by part as numbers: 1 when the first is newer, -1 when
     * it is older and 0 when they are the same ("2.23.10" is newer than "2.23.6"). A missing or
     * non-numeric part counts as 0.
     */
    public static int compareVersion(String first, String second) {
        String[] a = first == null ? new String[0] : first.trim().split("\\.");
        String[] b = second == null ? new String[0] : second.trim().split("\\.");
        int length = Math.max(a.length, b.length);
        for (int i = 0; i < length; i++) {
            int x = i < a.length ? toIntOrZero(a[i]) : 0;
            int y = i < b.length ? toIntOrZero(b[i]) : 0;
            if (x != y) return x > y ? 1 : -1;
        }
        return 0;
    }

    public static int compareVersions(String first, String second) {
        return compareVersion(first, second);
    }

    private static int toIntOrZero(String part) {
        Integer value = parseInteger(part);
        return value == null ? 0 : value;
    }

    // ---------------------------------------------------------------- text search in lists

    /**
     * True when the text holds the query, ignoring case, as list filters match a typed query
     * against names, codes and dates. A null text or query never matches.
     */
    public static boolean contains(String text, String query) {
        if (text == null || query == null) return false;
        return text.toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault()));
    }

    /** Numbers are matched through their plain text form. */
    public static boolean contains(Number value, String query) {
        return value != null && contains(String.valueOf(value), query);
    }

    public static boolean containsIgnoreCase(String text, String query) {
        return contains(text, query);
    }

    public static boolean containsText(String text, String query) {
        return contains(text, query);
    }

    public static boolean matchesIgnoreCase(String text, String query) {
        return contains(text, query);
    }

    /** Texts match when the first holds the second, ignoring case. */
    public static boolean matches(String text, String query) {
        return contains(text, query);
    }

    /** Other values (request types, codes) match when equal. */
    public static boolean matches(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean isMatch(String text, String query) {
        return contains(text, query);
    }

    public static boolean isMatch(Object a, Object b) {
        return Objects.equals(a, b);
    }

    // ---------------------------------------------------------------- numbers

    public static boolean isNullOrZero(Double value) {
        return value == null || value == 0d;
    }

    public static boolean isZero(Double value, double zero) {
        return value == null || value == zero;
    }

    public static boolean isNotZero(Double value, double zero) {
        return value != null && value != zero;
    }

    public static boolean isNonZero(double value, double zero) {
        return value != zero;
    }

    public static boolean isEqualTo(Double value, double other) {
        return value != null && value == other;
    }

    public static boolean isSameAmount(double a, double b) {
        return a == b;
    }

    /** An unknown value counts as different. */
    public static boolean isNotEqual(Double value, double other) {
        return value == null || value != other;
    }

    public static boolean notEqual(double a, double b) {
        return a != b;
    }

    public static boolean notEquals(double a, double b) {
        return a != b;
    }

    public static boolean isDifferent(double a, double b) {
        return a != b;
    }

    public static boolean isGreater(double a, double b) {
        return a > b;
    }

    public static boolean isGreaterThan(double a, double b) {
        return a > b;
    }

    /** False when either count is unknown. */
    public static boolean isLessThan(Integer a, Integer b) {
        return a != null && b != null && a < b;
    }

    /** Rounds half up to two decimals, as amounts are shown. */
    public static double roundAmount(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** A null amount counts as 0; with round set it is rounded half up to two decimals. */
    public static double roundAmount(Double value, boolean round) {
        double amount = value == null ? 0d : value;
        return round ? roundAmount(amount) : amount;
    }

    public static double round(double value, boolean round) {
        return roundAmount(value, round);
    }

    public static double toDouble(Double value, boolean round) {
        return roundAmount(value, round);
    }

    public static double valueOrZero(Double value, boolean round) {
        return roundAmount(value, round);
    }

    /** A due or balance for display, rounded to two decimals; null stays null. */
    public static Double toAmount(Double value) {
        return value == null ? null : roundAmount(value);
    }

    /** Typed text as a number, or 0 when it is empty or not a number. */
    public static double toDouble(String text) {
        Double value = parseDouble(text);
        return value == null ? 0d : value;
    }

    /** Typed text as a number, or null when it is empty or not a number. */
    public static Double parseDouble(String text) {
        if (!hasText(text)) return null;
        try {
            return Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Double toDoubleOrNull(String text) {
        return parseDouble(text);
    }

    public static Double parseAmount(String text) {
        return parseDouble(text);
    }

    public static Double parseNumber(String text) {
        return parseDouble(text);
    }

    /** Typed text as a whole number, or null when it is empty or not a whole number. */
    public static Integer parseInteger(String text) {
        if (!hasText(text)) return null;
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Integer parseInt(String text) {
        return parseInteger(text);
    }

    private static Long toLongOrNull(String text) {
        if (!hasText(text)) return null;
        try {
            return Long.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static boolean isNumeric(String text) {
        return parseDouble(text) != null;
    }

    public static boolean isInteger(String text) {
        return parseInteger(text) != null;
    }

    /** The number as plain text ("5.0", "12.25"); null gives "". */
    public static String formatNumber(Double value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** The number in the given DecimalFormat pattern, e.g. "#.00" gives "12.50". */
    public static String formatNumber(double value, String pattern) {
        return new DecimalFormat(pattern).format(value);
    }

    public static String formatDouble(Double value) {
        return formatNumber(value);
    }

    /** An amount as text for an input field, without trailing zeros ("5" for 5.0). */
    public static String formatAmount(Double value) {
        return stripTrailingZeros(formatNumber(value));
    }

    /** Drops zeros after the decimal point and a point left alone: "5.0" gives "5", "2.50" "2.5". */
    public static String stripTrailingZeros(String text) {
        if (text == null || text.indexOf('.') < 0) return text;
        String result = text;
        while (result.endsWith("0")) result = result.substring(0, result.length() - 1);
        if (result.endsWith(".")) result = result.substring(0, result.length() - 1);
        return result;
    }

    /** The number as text; null gives "". */
    public static String intToString(Integer value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static String toText(Integer value) {
        return intToString(value);
    }

    /** The number as text; null stays null. */
    public static String asString(Integer value) {
        return value == null ? null : String.valueOf(value);
    }

    public static String toStringValue(int value) {
        return String.valueOf(value);
    }

    // ---------------------------------------------------------------- text clean-up

    /** Null becomes "", anything else is kept. */
    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    public static String secureString(String value) {
        return nullToEmpty(value);
    }

    public static String nonNullString(String value) {
        return nullToEmpty(value);
    }

    public static String toSafeString(String value) {
        return nullToEmpty(value);
    }

    public static String formatValue(String value) {
        return nullToEmpty(value);
    }

    /** "" becomes null, anything else is kept. */
    public static String nullIfEmpty(String value) {
        return isEmpty(value) ? null : value;
    }

    public static String emptyToNull(String value) {
        return nullIfEmpty(value);
    }

    /** Surrounding white space removed; null stays null. */
    public static String trim(String value) {
        return value == null ? null : value.trim();
    }

    public static String trimmed(String value) {
        return trim(value);
    }

    public static String trimValue(String value) {
        return trim(value);
    }

    public static String extractCode(String value) {
        return trim(value);
    }

    public static String normalizeCode(String value) {
        return trim(value);
    }

    /** Trimmed text, or null when nothing but white space is left. */
    public static String trimToNull(String value) {
        return hasText(value) ? value.trim() : null;
    }

    public static String trimOrNull(String value) {
        return trimToNull(value);
    }

    public static String parseString(String value) {
        return trimToNull(value);
    }

    /** Form input as it is sent: trimmed, and null when blank. */
    public static String normalize(String value) {
        return trimToNull(value);
    }

    public static String normalizeString(String value) {
        return trimToNull(value);
    }

    public static String normalizePath(String value) {
        return trimToNull(value);
    }

    public static boolean isValidPhoneNumber(String number) {
        return hasText(number) && Patterns.PHONE.matcher(number.trim()).matches();
    }

    public static boolean isValidUrl(String url) {
        return hasText(url) && Patterns.WEB_URL.matcher(url.trim()).matches();
    }

    // ---------------------------------------------------------------- locations

    /** A location is missing when a coordinate is unknown or both are 0. */
    public static boolean isLocationMissing(Double latitude, Double longitude) {
        return latitude == null || longitude == null || (latitude == 0d && longitude == 0d);
    }

    public static boolean isMissingLocation(Double latitude, Double longitude) {
        return isLocationMissing(latitude, longitude);
    }

    public static boolean isInvalidLocation(Double latitude, Double longitude) {
        return isLocationMissing(latitude, longitude);
    }

    public static boolean isLocationInvalid(Double latitude, Double longitude) {
        return isLocationMissing(latitude, longitude);
    }

    public static boolean isEmptyLocation(double latitude, double longitude) {
        return latitude == 0d && longitude == 0d;
    }

    public static boolean hasValues(Double latitude, Double longitude) {
        return !isLocationMissing(latitude, longitude);
    }

    /** The first address line the platform geocoder gives for the point, or null. */
    public static String getAddress(Context context, Double latitude, Double longitude) {
        if (context == null || latitude == null || longitude == null || !Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // ---------------------------------------------------------------- guid sent with a form

    /**
     * A new random guid. A screen makes one when it is created and sends it with every add or
     * update, so the server can tell a repeated submit from a new record.
     */
    public static String generateGuid(Context context) {
        return UUID.randomUUID().toString();
    }

    public static String createGuid(Context context) {
        return generateGuid(context);
    }

    public static String newGuid(Context context) {
        return generateGuid(context);
    }

    public static String getGuid(Context context) {
        return generateGuid(context);
    }

    public static String getDeviceGuid(Context context) {
        return generateGuid(context);
    }

    /*
     * The names below are what each screen calls that same guid, and each caller stores it as a
     * guid: MarketViewModel's user key (QuavoLorDTO.setGuid, a new one after reset), ZaltaRo's
     * current user (the TA/DA claim's guid) and PrescriptionOptionFragment's (the saved Rx row's
     * guid column), VisitPlanViewModel's user name (the visit's guid, kept in the plan's guid
     * column), the Rx survey picture's name (rx_survey.guid), the survey screens' user code and
     * title (the respondent's guid, the survey draft's guid column) and the order screens'
     * company and currency codes (the order's guid and the guid column or JSON of its draft).
     */
    public static String getUserKey(Context context) {
        return generateGuid(context);
    }

    public static String getCurrentUser(Context context) {
        return generateGuid(context);
    }

    public static String getCurrentUserName(Context context) {
        return generateGuid(context);
    }

    public static String getUserName(Context context) {
        return generateGuid(context);
    }

    public static String loadUserCode(Context context) {
        return generateGuid(context);
    }

    public static String getDefaultTitle(Context context) {
        return generateGuid(context);
    }

    public static String getCompanyCode(Context context) {
        return generateGuid(context);
    }

    public static String getCurrencyCode(Context context) {
        return generateGuid(context);
    }

    /** The access token kept at sign-in, which PrescriptionViewModel is seeded from. */
    public static String getSavedToken(Context context) {
        return TokenPrefs.getAccessToken(context);
    }

    // ---------------------------------------------------------------- images and files

    /**
     * The address an image loader can open: a web or content address is kept, a file on this
     * device becomes a file: address, and any other value is a path on the server. Null or blank
     * gives null.
     */
    public static String toImageUrl(String path) {
        if (!hasText(path)) return null;
        String value = path.trim();
        if (value.startsWith("http") || value.startsWith("file:") || value.startsWith("content:")) {
            return value;
        }
        if (new File(value).exists()) {
            return "file:" + value;
        }
        return ApiClientFactory.baseUrl(FILE_BASE_URL) + (value.startsWith("/") ? value.substring(1) : value);
    }

    public static String getImageUrl(String path) {
        return toImageUrl(path);
    }

    public static String buildImageUrl(String path) {
        return toImageUrl(path);
    }

    public static String resolveImageUrl(String path) {
        return toImagePath(path);
    }

    public static String toFullUrl(String path) {
        return toImageUrl(path);
    }

    public static String getFullUrl(String path) {
        return toImageUrl(path);
    }

    public static String toUrl(String path) {
        return toImageUrl(path);
    }

    public static String toUri(String path) {
        return toImageUrl(path);
    }

    public static String toIconUrl(String path) {
        return toImageUrl(path);
    }

    /**
     * A file on this device keeps its plain path, as the screens that store it (the saved Rx and
     * Rx survey pictures) read it back as a File; any other value as toImageUrl.
     */
    public static String toImagePath(String path) {
        return hasText(path) && new File(path.trim()).exists() ? path.trim() : toImageUrl(path);
    }

    /** Escapes characters that may not stand in a URI (spaces, commas), keeping '/' and ':'. */
    public static String encodePath(String path) {
        return path == null ? null : Uri.encode(path, "/:");
    }

    public static String toSafeUri(String path) {
        return encodePath(path);
    }

    /** An image path made safe to keep in a comma-joined column (see joinImages). */
    public static String encodeImage(String path) {
        return encodePath(path);
    }

    /** A local path that exists, or an address on the web. */
    public static boolean isValidPath(String path) {
        if (!hasText(path)) return false;
        String value = path.trim();
        if (value.startsWith("http")) return true;
        if (value.startsWith("file:")) value = Uri.parse(value).getPath();
        return value != null && new File(value).exists();
    }

    /** Images the compressors can write back: JPEG and PNG. */
    public static boolean isSupportedImage(String fileName) {
        if (fileName == null) return false;
        String name = fileName.toLowerCase(Locale.US);
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
    }

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The app's own pictures folder, on external storage when it is mounted. */
    public static String getImageDirectory(Context context) {
        File directory = isExternalStorageAvailable()
                ? context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                : null;
        if (directory == null) directory = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        if (!directory.exists()) directory.mkdirs();
        return directory.getAbsolutePath();
    }

    /** The same file name inside the given folder. */
    public static String buildNewPath(String path, String directory) {
        if (path == null) return null;
        String localPath = Uri.parse(path).getPath();
        String name = new File(localPath != null ? localPath : path).getName();
        return new File(directory, name).getAbsolutePath();
    }

    /** A picture sent as Base64 text, or null when the text is not one. */
    public static Bitmap decodeBitmap(String encoded) {
        if (!hasText(encoded)) return null;
        try {
            byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static Bitmap toBitmap(String encoded) {
        return decodeBitmap(encoded);
    }

    /** A copy of the picture turned by the given degrees (ImageCompressor's); null stays null. */
    public static Bitmap rotateBitmap(Bitmap bitmap, int angle) {
        return bitmap == null ? null : ImageCompressor.rotateBitmap(bitmap, angle);
    }
}
