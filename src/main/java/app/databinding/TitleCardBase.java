/*
 * Base binding for a task card of the dashboard: the card's content row and the task count beside
 * its title; the title, count and whether the content is centred are set through this class and
 * shown on the next pass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleCardBase extends ViewDataBinding {

    public final LinearLayout contentLayout;

    public final TextView countText;

    protected String title;

    protected Integer count;

    protected boolean centered;

    protected TitleCardBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.countText = countText;
    }

    public void setTitle(String title) {
        this.title = title;
        invalidateAll();
    }

    public void setCount(Integer count) {
        this.count = count;
        invalidateAll();
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
        invalidateAll();
    }
}
