/*
 * Declares a selectable option made of a radio button, a title and a subtitle, bound to a
 * CompetitorItem through the abstract setOption, with the option field there to hold it.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model3.CompetitorItem;

public abstract class RadioOptionBinding extends ViewDataBinding {
    // radioButton
    public final RadioButton radioButton;
    // titleView
    public final TextView titleView;
    // subtitleView
    public final TextView subtitleView;
    // option
    protected CompetitorItem option;

    protected RadioOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 RadioButton radioButton, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * The checked state has no field in this class, so the subclass keeps it.
     */
    public abstract void setChecked(boolean checked);

    public abstract void setOption(CompetitorItem option);
}
