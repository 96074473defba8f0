/*
 * Converts between Calendar and epoch-millisecond Long values for database storage, delegating
 * each direction to DateUtils.
 */
package app.converter;

import app.util2.DateUtils;

import java.util.Calendar;

/**
 * Date converter for database
 */
public class DateConverter {

    public static Long toTimestamp(Calendar calendar) {
        return DateUtils.calendarToMillis(calendar);
    }

    public static Calendar toCalendar(Long timestamp) {
        return DateUtils.millisToCalendar(timestamp);
    }

}
