/*
 * Base binding for the doctor order summary by doctor (doctor_order_summary_by_doctor_fragment): the
 * container the screen fills with one row per doctor and a total row; the shared summary view model
 * is the variable.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ixtebex.IxteBexSummaryViewModel;

public abstract class IxteBexSummaryByDoctorBinding extends ViewDataBinding {

    public final LinearLayout container;

    protected IxteBexSummaryViewModel viewModel;

    protected IxteBexSummaryByDoctorBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setViewModel(@Nullable IxteBexSummaryViewModel viewModel);
}
