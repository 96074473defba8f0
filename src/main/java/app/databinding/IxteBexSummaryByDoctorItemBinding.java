/*
 * Abstract binding of one row of the doctor-wise doctor order summary: doctor name, order count
 * and amount. The summary given to setSummary is kept in summary; the concrete subclass
 * (IxteBexSummaryByDoctorListItemBinding) writes it into the three views, which the screen also
 * sets in bold for its total row.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.IxteBexSummaryReportDTO;

public abstract class IxteBexSummaryByDoctorItemBinding extends ViewDataBinding {
    public final TextView doctorText;

    public final TextView countText;

    public final TextView amountText;

    protected IxteBexSummaryReportDTO summary;

    protected IxteBexSummaryByDoctorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView doctorText,
            TextView countText,
            TextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doctorText = doctorText;
        this.countText = countText;
        this.amountText = amountText;
    }

    public abstract void setSummary(IxteBexSummaryReportDTO summary);
}
