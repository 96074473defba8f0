/*
 * Abstract data-binding base for a summary row. It holds two linear progress indicators, a
 * constraint layout and three text views, plus title, subtitle, label, count and selected values.
 * The values are plain protected storage that subclasses fill through the abstract setters, and
 * each subclass decides how a setter refreshes the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class SummaryBinding2 extends ViewDataBinding {

    protected String title;

    protected String subtitle;

    protected String label;

    protected Integer count;

    /**
     * Primitive, so it reads false until setSelected is called.
     */
    protected boolean selected;

    public final LinearProgressIndicator progressPrimary;
    public final LinearProgressIndicator progressSecondary;

    public final ConstraintLayout contentLayout;

    public final TextView primaryTv;
    public final TextView secondaryTv;

    public final TextView amountTv;

    /**
     * Text fields are not named after their arguments: primaryTv gets countTv, secondaryTv gets
     * amountTv, and amountTv gets totalCountTv. Go by this mapping when choosing which field to
     * use.
     */
    protected SummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                              LinearProgressIndicator progressPrimary,
                              LinearProgressIndicator progressSecondary,
                              ConstraintLayout contentLayout, TextView imageLabelTv,
                              TextView countTv, TextView amountTv, TextView totalCountTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressPrimary = progressPrimary;
        this.progressSecondary = progressSecondary;
        this.contentLayout = contentLayout;
        this.primaryTv = countTv;
        this.secondaryTv = amountTv;
        this.amountTv = totalCountTv;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setCount(Integer count);

    public abstract void setSelected(boolean selected);

    public abstract void setLabel(String label);

}
