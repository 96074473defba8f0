/*
 * Wraps a single linear layout and carries a sales target achievement view model, supplied through
 * setSelection, which a subclass implements to store and bind it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.salestarget2.SalesTargetAchievementViewModel;

public abstract class LinearSelectionBinding extends ViewDataBinding {
    public final LinearLayout layout;

    /**
     * Null until setSelection is called.
     */
    protected SalesTargetAchievementViewModel selection;

    protected LinearSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     LinearLayout layout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
    }

    public abstract void setSelection(SalesTargetAchievementViewModel selection);
}
