/*
 * Abstract binding of the doctor visit plan's month filter sheet: the month and year pickers on top
 * and the cancel/apply bar below, which the sheet fills and listens to. There are no bound
 * variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DualViewBinding extends ViewDataBinding {
    public final FilterMonthYearLayoutBinding bottomView;

    public final FilterTopLayoutBinding topView;

    protected DualViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              FilterMonthYearLayoutBinding bottomView, FilterTopLayoutBinding topView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomView = bottomView;
        this.topView = topView;
    }
}
