/*
 * Abstract binding of spinner_layout: a title over a Spinner. The including forms fill the spinner
 * themselves through the spinner field and give the title through setTitle.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PickerBinding extends ViewDataBinding {
    @NonNull
    public final Spinner spinner;

    @Bindable
    protected String title;

    protected PickerBinding(Object _bindingComponent, View _root, int _localFieldCount, Spinner spinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinner = spinner;
    }

    public abstract void setTitle(@Nullable String title);
}
