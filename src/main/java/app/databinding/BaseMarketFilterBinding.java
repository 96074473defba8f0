/*
 * Abstract base for a filter screen built from four nested filter bindings. Subclasses implement
 * the filter view-model and enabled setters, and bind from the protected filterViewModel and
 * enabled fields that those setters fill.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.attendance.ui.FilterViewModel;

public abstract class BaseMarketFilterBinding extends ViewDataBinding {

    public final ApprovalFilterBinding approvalFilter;
    public final StatusFilterBinding statusFilter;
    public final SpinnerFilterBinding spinnerFilter;
    public final TopFilterBinding topFilter;
    protected FilterViewModel filterViewModel;
    protected boolean enabled;

    protected BaseMarketFilterBinding(Object bindingComponent, View view, int fieldCount,
                                      ApprovalFilterBinding approvalFilterBinding,
                                      SpinnerFilterBinding spinnerFilterBinding,
                                      TopFilterBinding topFilterBinding,
                                      FragmentContainerView fragmentContainerView,
                                      StatusFilterBinding statusFilterBinding) {
        super(bindingComponent, view, fieldCount);
        // Constructor parameters come in approval, spinner, top, container, status order, which
        // differs from the field order, so a subclass must pass them by this position and type.
        this.approvalFilter = approvalFilterBinding;
        this.spinnerFilter = spinnerFilterBinding;
        this.topFilter = topFilterBinding;
        this.statusFilter = statusFilterBinding;
    }


    public abstract void setFilterViewModel(FilterViewModel filterViewModel);

    public abstract void setEnabled(boolean enabled);
}
