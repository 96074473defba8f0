/*
 * Abstract binding base for a layout with two buttons and a radio group; it keeps no references to
 * them and passes only the component, root and local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

public abstract class RadioGroupBinding extends ViewDataBinding {
    protected RadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                Button button,
                                Button button3,
                                RadioGroup radioGroup) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
