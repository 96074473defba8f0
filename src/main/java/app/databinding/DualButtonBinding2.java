/*
 * Abstract data-binding base for a row holding two included layouts, a FilterTopLayoutBinding on
 * the left and a FilterMonthYearLayoutBinding on the right. Both are reached through its two
 * fields, and it has no bindable variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DualButtonBinding2 extends ViewDataBinding {
    @NonNull
    public final FilterTopLayoutBinding leftContent;
    @NonNull
    public final FilterMonthYearLayoutBinding rightContent;

    protected DualButtonBinding2(Object bindingComponent, View root, int n, FilterTopLayoutBinding filterTopLayoutBinding, FilterMonthYearLayoutBinding topFilterBinding) {
        super(bindingComponent, root, n);
        this.leftContent = filterTopLayoutBinding;
        this.rightContent = topFilterBinding;
    }
}
