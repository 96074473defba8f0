/*
 * Wraps a single LinearLayout container and declares the setter that binds a
 * SalesTargetAchievementViewModel as listItem.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.salestarget2.SalesTargetAchievementViewModel;

public abstract class ContainerBinding extends ViewDataBinding {
    public final LinearLayout containerLayout;
    protected SalesTargetAchievementViewModel listItem;

    protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = container;
    }

    /**
     * A subclass implements this and decides what the container shows for the value.
     */
    public abstract void setListItem(SalesTargetAchievementViewModel salesTargetAchievementViewModel);
}
