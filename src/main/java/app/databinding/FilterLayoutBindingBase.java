/*
 * Abstract binding of the sample stock month filter dialogs: the cancel/apply bar (buttons) and the
 * month and year spinners (content). No variables are bound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FilterLayoutBindingBase extends ViewDataBinding {
    @NonNull
    public final FilterMonthYearLayoutBinding buttons;

    @NonNull
    public final FilterTopLayoutBinding content;

    protected FilterLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            FilterMonthYearLayoutBinding buttons, FilterTopLayoutBinding content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttons = buttons;
        this.content = content;
    }
}
