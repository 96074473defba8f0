/*
 * Exposes the views of a credit limit progress summary: three constraint groups with matching
 * icons, four text views, a container layout and a linear progress indicator. A subclass
 * implements setProgress to keep the credit limit view model in progressState and push its values
 * into these views during binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.creditlimit.CreditLimitViewModel;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class ProgressSummaryBinding extends ViewDataBinding {
    /**
     * A constraint layout Group applies its visibility to every view it references, so one call
     * shows or hides a whole set of views.
     */
    public final Group groupOne;

    public final Group groupTwo;

    public final Group groupThree;

    public final ImageView iconOne;

    public final ImageView iconTwo;

    public final ImageView iconThree;

    public final LinearLayout layout;

    public final LinearProgressIndicator progressIndicator;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    protected CreditLimitViewModel progressState;

    /**
     * Arguments are positional, so the order of same-typed views (three groups, three icons,
     * several text views) must match the subclass call exactly; a swap still compiles but wires
     * the wrong view into a field.
     */
    protected ProgressSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     Group groupOne, Group groupTwo, Group groupThree,
                                     ImageView iconOne, ImageView iconTwo, ImageView iconThree,
                                     LinearLayout layout, FrameLayout layoutSpare,
                                     LinearProgressIndicator progressIndicator, TextView labelOne,
                                     TextView textOne, TextView labelTwo, TextView textTwo,
                                     TextView textThree, TextView textFour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.groupThree = groupThree;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.layout = layout;
        this.progressIndicator = progressIndicator;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    public abstract void setProgress(CreditLimitViewModel progressState);
}
