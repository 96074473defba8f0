/*
 * Exposes the present, absent and leave text views of an attendance summary and declares the
 * setter that binds an AttendanceSummaryByMarketDTO to them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.AttendanceSummaryByMarketDTO;

public abstract class AttendanceSummaryBinding extends ViewDataBinding {
    public final TextView absentText;
    public final TextView leaveText;
    public final TextView presentText;
    protected AttendanceSummaryByMarketDTO summary;

    protected AttendanceSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView presentText2, TextView absentText2, TextView leaveText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.presentText = presentText2;
        this.absentText = absentText2;
        this.leaveText = leaveText2;
    }

    /**
     * A subclass implements this, keeps the value in summary and picks what each of the three text
     * views shows.
     */
    public abstract void setSummary(AttendanceSummaryByMarketDTO attendanceSummaryByMarketDTO);
}
