package app.util2;

import android.content.Context;

import com.dalveno.seliconPlus.bizPharma.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the back end sends and expects them ("yyyy-MM-dd" days and "yyyy-MM-dd HH:mm:ss"
 * times) and as the screens show them, plus start and end of day or month. Locale.US keeps the
 * digits and month names the server understands whatever the device locale.
 *
 * Several names do the same work because callers use different names for it; each group below
 * says what its members do. Parsing returns null for null or unreadable text, and formatting a
 * null Calendar gives null.
 */
public final class DateUtils {

    private static final String SERVER_DATE = "yyyy-MM-dd";
    private static final String SERVER_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String SERVER_TIME = "HH:mm:ss";
    private static final String DISPLAY_DATE = "dd MMM yyyy";
    private static final String DISPLAY_DATE_TIME = "dd MMM yyyy, hh:mm a";
    private static final String DISPLAY_TIME = "hh:mm a";

    private DateUtils() {
    }

    // ---------------------------------------------------------------------------------------
    // Formatting a Calendar
    // ---------------------------------------------------------------------------------------

    /** The calendar in the pattern; null gives null. */
    public static String format(String pattern, Calendar calendar) {
        if (calendar == null) return null;
        return new SimpleDateFormat(pattern, Locale.US).format(calendar.getTime());
    }

    public static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    public static String formatDate(String pattern, Calendar calendar) {
        return format(pattern, calendar);
    }

    public static String formatWithPattern(String pattern, Calendar calendar) {
        return format(pattern, calendar);
    }

    /** The day as the back end takes it, e.g. "2024-03-05". */
    public static String formatDate(Calendar calendar) {
        return format(SERVER_DATE, calendar);
    }

    public static String formatDate(Date date) {
        return date == null ? null : new SimpleDateFormat(SERVER_DATE, Locale.US).format(date);
    }

    public static String format(Calendar calendar) {
        return formatDate(calendar);
    }

    public static String formatCalendar(Calendar calendar) {
        return formatDate(calendar);
    }

    public static String toServerDate(Calendar calendar) {
        return formatDate(calendar);
    }

    public static String toServerFormat(Calendar calendar) {
        return formatDate(calendar);
    }

    public static String toApiDate(Calendar calendar) {
        return formatDate(calendar);
    }

    public static String formatForApi(Calendar calendar) {
        return formatDate(calendar);
    }

    public static String getDate(Calendar calendar) {
        return formatDate(calendar);
    }

    public static String toDate(Calendar calendar) {
        return formatDate(calendar);
    }

    /** The moment as the back end takes it, e.g. "2024-03-05 14:30:00". */
    public static String toDateTime(Calendar calendar) {
        return format(SERVER_DATE_TIME, calendar);
    }

    /** The calendar's day at the current time of day, for a day picked as a moment. */
    public static Calendar withCurrentTime(Calendar calendar) {
        if (calendar == null) return null;
        Calendar now = Calendar.getInstance();
        Calendar moment = (Calendar) calendar.clone();
        moment.set(Calendar.HOUR_OF_DAY, now.get(Calendar.HOUR_OF_DAY));
        moment.set(Calendar.MINUTE, now.get(Calendar.MINUTE));
        moment.set(Calendar.SECOND, now.get(Calendar.SECOND));
        moment.set(Calendar.MILLISECOND, now.get(Calendar.MILLISECOND));
        return moment;
    }

    /** The first and last moment of the calendar's day, as the back end takes them. */
    public static String getStartDateTime(Calendar calendar) {
        return toDateTime(startOfDay(calendar));
    }

    public static String getEndDateTime(Calendar calendar) {
        return toDateTime(endOfDay(calendar));
    }

    /** The day for the screens, e.g. "05 Mar 2024". */
    public static String formatDisplayDate(Calendar calendar) {
        return format(DISPLAY_DATE, calendar);
    }

    public static String toDisplayDate(Calendar calendar) {
        return formatDisplayDate(calendar);
    }

    public static String toDateString(Calendar calendar) {
        return formatDisplayDate(calendar);
    }

    public static String formatDateToText(Calendar calendar) {
        return formatDisplayDate(calendar);
    }

    public static String toStringForUi(Calendar calendar) {
        return formatDisplayDate(calendar);
    }

    /** Day and time for the screens, e.g. "05 Mar 2024, 02:30 PM". */
    public static String formatDateTime(Calendar calendar) {
        return format(DISPLAY_DATE_TIME, calendar);
    }

    public static String toDisplayDateTime(Calendar calendar) {
        return formatDateTime(calendar);
    }

    /** The time of day, e.g. "02:30 PM". */
    public static String formatTime(Calendar calendar) {
        return format(DISPLAY_TIME, calendar);
    }

    public static String formatDateToTime(Calendar calendar) {
        return formatTime(calendar);
    }

    /** "05 Mar". */
    public static String formatShortDate(Calendar calendar) {
        return format("dd MMM", calendar);
    }

    /** "Tuesday, 05 March 2024". */
    public static String formatFullDate(Calendar calendar) {
        return format("EEEE, dd MMMM yyyy", calendar);
    }

    /** "March, 2024". */
    public static String formatMonthYear(Calendar calendar) {
        return format("MMMM, yyyy", calendar);
    }

    /** "Tuesday". */
    public static String formatWeekday(Calendar calendar) {
        return format("EEEE", calendar);
    }

    public static String getDayName(Calendar calendar) {
        return formatWeekday(calendar);
    }

    /** "March". */
    public static String getMonthName(Calendar calendar) {
        return format("MMMM", calendar);
    }

    /** Hour of a 12-hour clock, "02". */
    public static String getHour12(Calendar calendar) {
        return format("hh", calendar);
    }

    /** Hour of a 24-hour clock, "14". */
    public static String getHourText(Calendar calendar) {
        return format("HH", calendar);
    }

    /** Minutes, "05". */
    public static String getMinute(Calendar calendar) {
        return format("mm", calendar);
    }

    public static String getMinuteText(Calendar calendar) {
        return getMinute(calendar);
    }

    /** "AM" or "PM". */
    public static String getAmPm(Calendar calendar) {
        return format("a", calendar);
    }

    /** The current moment as digits, for unique file names, e.g. "20240305_143000". */
    public static String getTimestamp() {
        return format("yyyyMMdd_HHmmss", Calendar.getInstance());
    }

    // ---------------------------------------------------------------------------------------
    // Text from the back end
    // ---------------------------------------------------------------------------------------

    private static Calendar parse(String pattern, String text) {
        if (text == null) return null;
        try {
            Date date = new SimpleDateFormat(pattern, Locale.US).parse(text.trim());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    /** A back-end time or day ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd") as a Calendar. */
    public static Calendar parseDate(String text) {
        Calendar calendar = parse(SERVER_DATE_TIME, text);
        return calendar != null ? calendar : parse(SERVER_DATE, text);
    }

    public static Calendar parse(String text) {
        return parseDate(text);
    }

    public static Calendar parseDateTime(String text) {
        return parseDate(text);
    }

    public static Calendar parseCalendar(String text) {
        return parseDate(text);
    }

    public static Calendar parseServerDate(String text) {
        return parseDate(text);
    }

    public static Calendar toCalendar(String text) {
        return parseDate(text);
    }

    public static Calendar toCalendarFromServerText(String text) {
        return parseDate(text);
    }

    public static Calendar toDate(String text) {
        return parseDate(text);
    }

    /** A back-end time of day ("HH:mm:ss") as a Calendar of today at that time. */
    public static Calendar parseTime(String text) {
        Calendar time = parse(SERVER_TIME, text);
        if (time == null) return null;
        return createCalendar(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
    }

    /** Today at the given hour and minute. */
    public static Calendar createCalendar(int hourOfDay, int minute) {
        Calendar calendar = startOfDay(Calendar.getInstance());
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        return calendar;
    }

    /** Text in one pattern rewritten in another; unreadable text gives null. */
    public static String convertFormat(String fromPattern, String toPattern, String text) {
        return format(toPattern, parse(fromPattern, text));
    }

    public static String convertDate(String fromPattern, String toPattern, String text) {
        return convertFormat(fromPattern, toPattern, text);
    }

    /** A back-end time or day rewritten in the pattern. */
    public static String formatDateString(String text, String pattern) {
        return format(pattern, parseDate(text));
    }

    /** A back-end time or day shown as a day. */
    public static String formatDateString(String text) {
        return formatDisplayDate(parseDate(text));
    }

    public static String format(String text) {
        return formatDate(text);
    }

    public static String formatDateText(String text) {
        return formatDateString(text);
    }

    public static String toDisplayDate(String text) {
        return formatDateString(text);
    }

    /** A back-end day as the back end takes it, e.g. "2024-03-05 14:30:00" gives "2024-03-05". */
    public static String formatDate(String text) {
        return formatDate(parseDate(text));
    }

    /**
     * A back-end time shown with its time of day. Text made only of digits is read as
     * milliseconds since 1970, as the app stores its own times.
     */
    public static String formatDateTime(String text) {
        if (text != null && text.trim().matches("\\d+")) {
            return formatDateTime(toCalendar(Long.parseLong(text.trim())));
        }
        return formatDateTime(parseDate(text));
    }

    public static String formatDateTimeText(String text) {
        return formatDateTime(text);
    }

    public static String formatTimestamp(String text) {
        return formatDateTime(text);
    }

    public static String toDisplayDateTime(String text) {
        return formatDateTime(text);
    }

    /** "from to to" for two back-end times, in the common_date_range_between text. */
    public static String formatDateRange(Context context, String from, String to) {
        return context.getString(R.string.common_date_range_between, formatDateTime(from), formatDateTime(to));
    }

    /** A duration in minutes as hours, minutes and seconds, in the duration text. */
    public static String formatDuration(Context context, Integer minutes) {
        long seconds = minutes == null ? 0 : minutes * 60L;
        return context.getString(R.string.visit_duration_tv, android.text.format.DateUtils.formatElapsedTime(seconds));
    }

    // ---------------------------------------------------------------------------------------
    // Milliseconds
    // ---------------------------------------------------------------------------------------

    /** The moment in milliseconds as a Calendar. */
    public static Calendar toCalendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    public static Calendar toDate(long millis) {
        return toCalendar(millis);
    }

    /** Null gives null, as a database column without a value. */
    public static Calendar millisToCalendar(Long millis) {
        return millis == null ? null : toCalendar(millis.longValue());
    }

    /** The calendar's moment in milliseconds; null gives 0. */
    public static long toMillis(Calendar calendar) {
        return calendar == null ? 0L : calendar.getTimeInMillis();
    }

    public static Long calendarToMillis(Calendar calendar) {
        return calendar == null ? null : calendar.getTimeInMillis();
    }

    // ---------------------------------------------------------------------------------------
    // Start and end of a day or month; each returns a new Calendar and leaves the given one
    // ---------------------------------------------------------------------------------------

    /** Midnight at the start of the calendar's day. */
    public static Calendar startOfDay(Calendar calendar) {
        if (calendar == null) return null;
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    public static Calendar startOfDayOf(Calendar calendar) {
        return startOfDay(calendar);
    }

    public static Calendar atStartOfDay(Calendar calendar) {
        return startOfDay(calendar);
    }

    public static Calendar getStartOfDay(Calendar calendar) {
        return startOfDay(calendar);
    }

    public static Calendar getStartDate(Calendar calendar) {
        return startOfDay(calendar);
    }

    public static Calendar truncateTime(Calendar calendar) {
        return startOfDay(calendar);
    }

    public static Calendar truncateToDay(Calendar calendar) {
        return startOfDay(calendar);
    }

    public static Calendar withoutTime(Calendar calendar) {
        return startOfDay(calendar);
    }

    public static Calendar toComparableDate(Calendar calendar) {
        return startOfDay(calendar);
    }

    /** The last millisecond of the calendar's day. */
    public static Calendar endOfDay(Calendar calendar) {
        if (calendar == null) return null;
        Calendar day = startOfDay(calendar);
        day.add(Calendar.DAY_OF_MONTH, 1);
        day.add(Calendar.MILLISECOND, -1);
        return day;
    }

    public static Calendar getEndOfDay(Calendar calendar) {
        return endOfDay(calendar);
    }

    public static Calendar getEndDate(Calendar calendar) {
        return endOfDay(calendar);
    }

    /** The start of the first day of the calendar's month. */
    public static Calendar startOfMonth(Calendar calendar) {
        if (calendar == null) return null;
        Calendar month = startOfDay(calendar);
        month.set(Calendar.DAY_OF_MONTH, 1);
        return month;
    }

    /** The last millisecond of the last day of the calendar's month. */
    public static Calendar endOfMonth(Calendar calendar) {
        if (calendar == null) return null;
        Calendar month = startOfMonth(calendar);
        month.add(Calendar.MONTH, 1);
        month.add(Calendar.MILLISECOND, -1);
        return month;
    }

    // ---------------------------------------------------------------------------------------
    // Comparing days
    // ---------------------------------------------------------------------------------------

    /** True when both calendars fall on the same day; false when either is null. */
    public static boolean isSameDay(Calendar first, Calendar second) {
        if (first == null || second == null) return false;
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /** True when the calendar's day is before today; a null calendar is not past. */
    public static boolean isPast(Calendar calendar) {
        return calendar != null && startOfDay(calendar).before(startOfDay(Calendar.getInstance()));
    }

    public static boolean isValidDate(Calendar calendar) {
        return isPast(calendar);
    }

    /** Days from the first day to the last, both counted; 0 when either is missing. */
    public static int countDays(Calendar from, Calendar to) {
        if (from == null || to == null) return 0;
        long millis = startOfDay(to).getTimeInMillis() - startOfDay(from).getTimeInMillis();
        // Rounded, so a day that is 23 or 25 hours long at a clock change still counts as one.
        return (int) Math.round(millis / (24d * 60 * 60 * 1000)) + 1;
    }
}
