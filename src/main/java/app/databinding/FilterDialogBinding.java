/*
 * Binding of the target filter sheet: the cancel/apply bar and the month and year spinners.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FilterDialogBinding extends ViewDataBinding {
    @NonNull
    public final FilterMonthYearLayoutBinding buttons;

    @NonNull
    public final FilterTopLayoutBinding spinners;

    protected FilterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FilterMonthYearLayoutBinding buttons, FilterTopLayoutBinding spinners) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttons = buttons;
        this.spinners = spinners;
    }
}
