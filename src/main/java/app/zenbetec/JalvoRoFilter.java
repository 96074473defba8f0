/*
 * A filter made of a chemist and a from/to date range that data binding can observe. Each setter
 * sends a change notification only when it is given a different object reference.
 */
package app.zenbetec;

import androidx.databinding.BaseObservable;

import java.util.Calendar;

import app.distribution.ListingRecord;
import com.dalveno.seliconPlus.bizPharma.BR;

public class JalvoRoFilter extends BaseObservable {

    private ListingRecord chemist;
    private Calendar to;
    private Calendar from;

    public ListingRecord getChemist() {
        return chemist;
    }

    public Calendar getTo() {
        return to;
    }

    public Calendar getFrom() {
        return from;
    }

    public void setChemist(ListingRecord chemist) {
        // This compares references: an equal but distinct Calendar still notifies, while passing
        // the same Calendar instance after changing it does not.
        if (this.chemist != chemist) {
            this.chemist = chemist;
            notifyPropertyChanged(BR.chemist);
        }
    }

    public void setTo(Calendar to) {
        if (this.to != to) {
            this.to = to;
            // The change notice is sent with a literal field id, not a named BR constant as in
            // setChemist.
            notifyPropertyChanged(55);
        }
    }

    public void setFrom(Calendar from) {
        if (this.from != from) {
            this.from = from;
            notifyPropertyChanged(193);
        }
    }

    /**
     * Makes a shallow copy: the copy shares the same Calendar and ListingRecord objects. Fields
     * are assigned directly, so no change notification fires. A null input returns null.
     */
    public static JalvoRoFilter copyOf(JalvoRoFilter filter) {
        if (filter == null) return null;
        JalvoRoFilter copy = new JalvoRoFilter();
        copy.from = filter.from;
        copy.to = filter.to;
        copy.chemist = filter.chemist;
        return copy;
    }
}
