/*
 * Abstract binding of the checkbox filter (filter_checkbox_layout): one checkbox, whose label and
 * checked state the including layout sets through setLabel and setChecked. The concrete subclass
 * (FilterCheckboxLayoutBinding) stores them in the protected fields and applies them.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

public abstract class FilterSectionLayoutBinding extends ViewDataBinding {
    public final CheckBox approvedCheckBox;

    protected String mLabel;

    protected boolean mChecked;

    protected FilterSectionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         CheckBox approvedCheckBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.approvedCheckBox = approvedCheckBox;
    }

    public abstract void setLabel(String label);

    public abstract void setChecked(boolean checked);
}
