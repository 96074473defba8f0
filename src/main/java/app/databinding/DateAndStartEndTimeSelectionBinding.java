/*
 * Base binding for a weekday row of the doctor service proposal form: the check box that picks the
 * day, whose text the form sets to the day and its chosen times.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

public abstract class DateAndStartEndTimeSelectionBinding extends ViewDataBinding {

    public final CheckBox checkBox;

    protected DateAndStartEndTimeSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }
}
