/*
 * Abstract base binding for a toggle row. It exposes a checkbox and two text views as public
 * fields and holds a checked flag, two amounts and a CustomerProfile, which concrete bindings
 * supply through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.distribution.CustomerProfile;

public abstract class AbstractToggleItemBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public final TextView labelText;
    public final TextView subLabelText;

    /**
     * Nothing in this class assigns these fields, so they stay false and null until a subclass
     * setter stores a value.
     */
    protected boolean checked;
    protected Double targetAmount;
    protected Double achievedAmount;
    protected CustomerProfile dataModel;

    protected AbstractToggleItemBinding(Object bindingComponent, View root, int localFieldCount
            , CheckBox checkBox
            , TextView labelText
            , TextView subLabelText
    ) {
        // localFieldCount is passed to ViewDataBinding and sets how many observable local fields a
        // subclass can register.
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.labelText = labelText;
        this.subLabelText = subLabelText;
    }

    public abstract void setChecked(boolean checked);

    public abstract void setTargetAmount(Double targetAmount);

    public abstract void setAchievedAmount(Double achievedAmount);

    public abstract void setDataModel(CustomerProfile dataModel);

}
