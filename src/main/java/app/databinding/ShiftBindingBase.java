/*
 * Base binding for the shift choice dialog: the radio group the dialog fills with one button per
 * shift.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

public abstract class ShiftBindingBase extends ViewDataBinding {

    public final RadioGroup radioGroup;

    protected ShiftBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RadioGroup radioGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioGroup = radioGroup;
    }
}
