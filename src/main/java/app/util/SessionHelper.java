package app.util;

import android.content.Context;

import app.common.PreferenceStore;

/**
 * Values the app keeps between screens and restarts for the signed-in user: the head-quarter
 * location, the last attendance, the last sync time, the photo being taken and the doctor and
 * chamber forms left half filled. Each lives in PreferenceStore under its own key; storing null
 * removes it.
 */
public final class SessionHelper {

    private static final String PREF_HQ_LATITUDE = "PREF_HQ_LATITUDE";
    private static final String PREF_HQ_LONGITUDE = "PREF_HQ_LONGITUDE";
    private static final String PREF_LAST_ATTENDANCE = "PREF_LAST_ATTENDANCE";
    private static final String PREF_SAVED_ATTENDANCE = "PREF_SAVED_ATTENDANCE";
    private static final String PREF_LAST_SYNC_TIME = "PREF_LAST_SYNC_TIME";
    private static final String PREF_IMAGE_PATH = "PREF_IMAGE_PATH";
    private static final String PREF_DOCTOR_DRAFT = "PREF_DOCTOR_DRAFT";
    private static final String PREF_CHAMBER_DRAFT = "PREF_CHAMBER_DRAFT";

    private SessionHelper() {
    }

    private static Double getDouble(Context context, String key) {
        String value = PreferenceStore.getString(context, key, null);
        return value == null ? null : Double.valueOf(value);
    }

    private static void putDouble(Context context, String key, Double value) {
        PreferenceStore.putString(context, key, value == null ? null : value.toString());
    }

    /** The head-quarter latitude the TA/DA distance rule measures from; null until synced. */
    public static Double getLatitude(Context context) {
        return getDouble(context, PREF_HQ_LATITUDE);
    }

    public static Double getLongitude(Context context) {
        return getDouble(context, PREF_HQ_LONGITUDE);
    }

    public static void setHqLatitude(Context context, Double latitude) {
        putDouble(context, PREF_HQ_LATITUDE, latitude);
    }

    public static void setHqLongitude(Context context, Double longitude) {
        putDouble(context, PREF_HQ_LONGITUDE, longitude);
    }

    /** The last attendance line, as AttendanceHelper writes it: "millis,type,shift,approval". */
    public static String getLastAttendance(Context context) {
        return PreferenceStore.getString(context, PREF_LAST_ATTENDANCE, null);
    }

    public static void setLastAttendance(Context context, String attendance) {
        PreferenceStore.putString(context, PREF_LAST_ATTENDANCE, attendance);
    }

    /** The attendance last submitted, as JSON, read back when the attendance form reopens. */
    public static void setLastAttendanceTime(Context context, String attendanceJson) {
        PreferenceStore.putString(context, PREF_SAVED_ATTENDANCE, attendanceJson);
    }

    public static String getSavedAttendanceJson(Context context) {
        return PreferenceStore.getString(context, PREF_SAVED_ATTENDANCE, null);
    }

    /** When the last full sync finished, in milliseconds as text. */
    public static String getLastSyncTime(Context context) {
        return PreferenceStore.getString(context, PREF_LAST_SYNC_TIME, null);
    }

    public static void setLastSyncTime(Context context, String millis) {
        PreferenceStore.putString(context, PREF_LAST_SYNC_TIME, millis);
    }

    /** The file the camera writes to, kept in case the screen is recreated meanwhile. */
    public static String getImagePath(Context context) {
        return PreferenceStore.getString(context, PREF_IMAGE_PATH, null);
    }

    public static void saveImagePath(Context context, String path) {
        PreferenceStore.putString(context, PREF_IMAGE_PATH, path);
    }

    /** The doctor form left unfinished, as JSON; null clears it. */
    public static String loadDraft(Context context) {
        return PreferenceStore.getString(context, PREF_DOCTOR_DRAFT, null);
    }

    public static void save(Context context, String draftJson) {
        PreferenceStore.putString(context, PREF_DOCTOR_DRAFT, draftJson);
    }

    public static void saveNavigationDraft(Context context, String draftJson) {
        save(context, draftJson);
    }

    public static void reset(Context context, String draftJson) {
        save(context, draftJson);
    }

    public static void clearSession(Context context, String draftJson) {
        save(context, draftJson);
    }

    /** The chamber form left unfinished, as JSON; null clears it. */
    public static String getChamberDraft(Context context) {
        return PreferenceStore.getString(context, PREF_CHAMBER_DRAFT, null);
    }

    public static void saveChamberDraft(Context context, String draftJson) {
        PreferenceStore.putString(context, PREF_CHAMBER_DRAFT, draftJson);
    }

    /**
     * Who is calling, for the user_info request header: the organization code and the user id,
     * e.g. "acme:42". Only ASCII, as a header value must be.
     */
    public static String getUserInfo(Context context) {
        return UserPrefs.getOrganizationCode(context) + ":" + UserPrefs.getUserId(context);
    }
}
