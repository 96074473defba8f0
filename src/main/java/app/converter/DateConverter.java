/*
 * Converts between Calendar and epoch-millisecond Long values for database storage, delegating
 * each direction to DateUtils.
 */
package app.converter;

import androidx.room.TypeConverter;

import app.util2.DateUtils;

import java.util.Calendar;

/**
 * Date converter for database
 */
public class DateConverter {

    @TypeConverter
    public static Long toTimestamp(Calendar calendar) {
        return DateUtils.calendarToMillis(calendar);
    }

    @TypeConverter
    public static Calendar toCalendar(Long timestamp) {
        return DateUtils.millisToCalendar(timestamp);
    }

}
