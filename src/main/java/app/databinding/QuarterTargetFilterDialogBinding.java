/*
 * Abstract binding of the quarter target filter dialog: its cancel/apply bar (actions) and the
 * quarter spinner (content). No variables are bound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class QuarterTargetFilterDialogBinding extends ViewDataBinding {
    @NonNull
    public final FilterMonthYearLayoutBinding actions;

    @NonNull
    public final FilterSpinnerLayoutBinding content;

    protected QuarterTargetFilterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FilterMonthYearLayoutBinding actions, FilterSpinnerLayoutBinding content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actions = actions;
        this.content = content;
    }
}
