package app.model2;

/** Filter of the order summaries: the date range and, optionally, one market. */
public class DateRangeFilter extends MarketDateRange {

    /**
     * A shallow copy for the filter sheet to edit; it shares the Calendar and market objects. A
     * null filter gives null.
     */
    public static DateRangeFilter copyOf(DateRangeFilter filter) {
        if (filter == null) return null;
        DateRangeFilter copy = new DateRangeFilter();
        filter.copyRangeTo(copy);
        return copy;
    }
}
