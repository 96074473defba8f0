/*
 * Abstract binding that exposes one Spinner view and a selected-value String variable, whose
 * setter each subclass must implement.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

abstract public class FilterSpinnerLayoutBinding extends ViewDataBinding {
    // views
    public final Spinner spinner;
    // variables
    protected String mSelectedValue;

    protected FilterSpinnerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Spinner spinner
    ) {
        // _localFieldCount is the number of observable slots reserved for the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.spinner = spinner;
    }

    public abstract void setSelectedValue(String SelectedValue);

}
