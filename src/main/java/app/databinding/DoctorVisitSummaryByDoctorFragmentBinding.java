/*
 * Abstract binding of the doctor-wise doctor visit summary page: the container the screen fills
 * with one row per doctor and a total row. The shared DoctorVisitViewModel given to setViewModel is
 * kept in viewModel; the concrete subclass (DoctorVisitSummaryByDoctorFragmentBinding2) observes it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.doctorvisit.DoctorVisitViewModel;

public abstract class DoctorVisitSummaryByDoctorFragmentBinding extends ViewDataBinding {
    public final LinearLayout container;

    protected DoctorVisitViewModel viewModel;

    protected DoctorVisitSummaryByDoctorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setViewModel(DoctorVisitViewModel viewModel);
}
