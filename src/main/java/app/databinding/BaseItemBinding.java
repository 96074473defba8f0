/*
 * Abstract data-binding base with no views or variables of its own; it only passes its constructor
 * arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseItemBinding extends ViewDataBinding {
    protected BaseItemBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
