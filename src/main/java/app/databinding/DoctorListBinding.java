/*
 * Base binding for the doctor-wise call plan: the list of planned doctors; the plan's view model
 * is the variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.talbevel.VisitPlanViewModel;

public abstract class DoctorListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected VisitPlanViewModel mViewModel;

    protected DoctorListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable VisitPlanViewModel viewModel);
}
