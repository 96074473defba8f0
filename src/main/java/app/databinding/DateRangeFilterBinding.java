/*
 * Abstract binding of the approval filter (filter_approval_layout): one spinner of approval
 * statuses, handed in by the concrete subclass (ApproveStatusBinding). Callers fill the spinner
 * and read its selection; there are no bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

public abstract class DateRangeFilterBinding extends ViewDataBinding {
    public final Spinner spinner;

    protected DateRangeFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, Spinner spinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinner = spinner;
    }
}
