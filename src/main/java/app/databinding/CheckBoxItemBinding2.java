/*
 * Abstract data-binding base for a row that pairs a CheckBox with a label TextView. It declares no
 * bindable variables, so callers set both views directly through its fields.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxItemBinding2 extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView labelText;

    protected CheckBoxItemBinding2(Object bindingComponent, View root, int n, CheckBox checkBox, TextView textView) {
        super(bindingComponent, root, n);
        this.checkBox = checkBox;
        this.labelText = textView;
    }

}
