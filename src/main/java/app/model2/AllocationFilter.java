package app.model2;

import java.util.Calendar;

/** Filter of the sample allocation list: the month (any day in it) whose allocations are shown. */
public class AllocationFilter {
    private Calendar date;

    public Calendar getDate() {
        return date;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    /** The same month, as the allocation loader reads it. */
    public Calendar getCalendar() {
        return date;
    }
}
