/*
 * Abstract binding base that exposes a title TextView and a value TextView and holds a bindable
 * DcrSummaryByDoctorDTO, which a subclass applies in setSummary.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DoctorVisitSummaryByDoctorListItemBinding extends ViewDataBinding {

    public final android.widget.TextView titleText;

    @Bindable
    protected com.dalveno.generic.dto.DcrSummaryByDoctorDTO summary;

    public final android.widget.TextView valueText;

    /**
     * Go by position: errorText is the root view, and chipList is the int handed to super.
     */
    protected DoctorVisitSummaryByDoctorListItemBinding(Object root, View errorText, int chipList, android.widget.TextView titleText, android.widget.TextView valueText) { super(root, errorText, chipList);  this.titleText  = titleText; this.valueText  = valueText; }

    public abstract void setSummary(@Nullable com.dalveno.generic.dto.DcrSummaryByDoctorDTO Summary);

}
