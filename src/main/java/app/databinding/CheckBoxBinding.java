/*
 * Abstract base for a layout with one Material checkbox: it exposes the checkbox as a public final
 * field and holds the checked variable for subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxBinding extends ViewDataBinding {

    // variables
    protected boolean mChecked;
    // views
    public final com.google.android.material.checkbox.MaterialCheckBox checkBox;

    /**
     * Stores the checkbox the subclass found in its bindings array. The local field count passes
     * straight to ViewDataBinding.
     */
    protected CheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.checkbox.MaterialCheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }
}
