/*
 * Exposes a linear layout and six text views and declares setLoading, whose value a subclass keeps
 * in the protected loading field to drive its bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SevenTextBinding extends ViewDataBinding {
    public final LinearLayout layout;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    public final TextView textFive;

    public final TextView textSix;

    /**
     * Starts false, so until setLoading is called the layout is bound as not loading.
     */
    protected boolean loading;

    /**
     * Spare layout and text arguments sit between the kept ones; since most are positional
     * TextViews, callers must pass them in exactly this order.
     */
    protected SevenTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               LinearLayout layout, LinearLayout layoutSpare, TextView textSpareOne,
                               TextView textOne, TextView textTwo, TextView textThree, TextView textFour,
                               TextView textFive, TextView textSpareTwo, TextView textSix) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
    }

    public abstract void setLoading(boolean loading);
}
