/*
 * Base binding for the doctor's last-three-months performance form of a service proposal: the
 * performance view model whose fields the form edits, and the id of the proposal entry it edits.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.welvovia.PerformanceViewModel;

public abstract class DoctorPerformanceAddBinding extends ViewDataBinding {

    protected PerformanceViewModel mViewModel;

    protected String mCurrentId;

    protected DoctorPerformanceAddBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable PerformanceViewModel viewModel);

    public abstract void setCurrentId(@Nullable String currentId);
}
