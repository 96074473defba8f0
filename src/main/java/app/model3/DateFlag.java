/*
 * Serializable pair of a Calendar and a boolean flag; the flag defaults to false and the Calendar
 * is stored and returned by reference.
 */
package app.model3;

import java.io.Serializable;
import java.util.Calendar;

public class DateFlag implements Serializable {

    private Calendar date;
    private boolean flagged;

    public Calendar getDate() {
        return date;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }
}
