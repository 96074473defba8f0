/*
 * Abstract binding of spinner_layout_for_dialog: a label over a Spinner, for dialogs. The including
 * layout gives the label through setLabel; the screen fills the spinner through the spinner field.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerLabelBindingBase extends ViewDataBinding {
    @NonNull
    public final Spinner spinner;

    @Bindable
    protected String label;

    protected SpinnerLabelBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Spinner spinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinner = spinner;
    }

    public abstract void setLabel(@Nullable String label);
}
