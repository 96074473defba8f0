/*
 * Exposes the views of an alpha order details screen: an included button pair used as a toolbar, a
 * button, three containers and two labels. It declares setters for a title, a subtitle, enabled
 * and visible flags and the details view model. A subclass implements the setters, keeps each
 * value in its protected field and applies them in its binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.alphaorder.AlphaOrderDetailsViewModel;

public abstract class AbstractAlphaOrderDetailsBinding extends ViewDataBinding {
    public final ButtonPairBinding toolbar;

    public final Button button;

    public final LinearLayout containerOne;

    public final LinearLayout containerTwo;

    public final LinearLayout containerThree;

    public final TextView labelOne;

    public final TextView labelTwo;

    protected String titleText;

    protected String subtitleText;

    protected AlphaOrderDetailsViewModel actionModel;

    /**
     * Both flags start false until their setters run.
     */
    protected boolean enabled;

    protected boolean visible;

    /**
     * Arguments are positional: the three LinearLayouts share a type, as do the TextViews, so the
     * call order alone decides which view each field gets.
     */
    protected AbstractAlphaOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               ButtonPairBinding toolbar, Button button,
                                               LinearLayout containerOne, LinearLayout containerTwo,
                                               LinearLayout containerThree, TextView labelOne,
                                               TextView labelTwo, TextView empty, TextView tvOne) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.button = button;
        this.containerOne = containerOne;
        this.containerTwo = containerTwo;
        this.containerThree = containerThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

    public abstract void setTitle(String title);

    public abstract void setEnabled(boolean enabled);

    public abstract void setVisible(boolean visible);

    public abstract void setSubtitle(String subtitle);

    public abstract void setActionModel(AlphaOrderDetailsViewModel actionModel);
}
