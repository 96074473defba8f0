/*
 * Abstract binding whose only view is an included TitleListLayoutBinding exposed as toggle, plus a
 * checked flag set through setChecked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding extends ViewDataBinding {

    // views
    public final TitleListLayoutBinding toggle;
    // variables
    protected boolean mChecked;

    protected ToggleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TitleListLayoutBinding toggle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toggle = toggle;
    }

    public abstract void setChecked(boolean Checked);

}
