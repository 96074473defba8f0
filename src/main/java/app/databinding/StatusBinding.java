/*
 * Exposes a status panel: left, center and right layouts, four icons, a spinner, and title,
 * subtitle and value texts. It declares six setters: a WelvoViaViewModel filter, a
 * ServiceProposalViewModel state, a Validatable, and three booleans, loading, empty and visible. A
 * subclass implements them and turns these values into view state.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.welvovia.WelvoViaViewModel;
import app.welvovia.ServiceProposalViewModel;
import app.welvovia.Validatable;

public abstract class StatusBinding extends ViewDataBinding {
    public final ImageView bottomIcon;
    public final LinearLayout centerLayout;
    public final ImageView leftIcon;
    public final LinearLayout leftLayout;
    public final ImageView rightIcon;
    public final LinearLayout rightLayout;
    public final Spinner spinner;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ImageView topIcon;
    public final TextView valueText;
    protected WelvoViaViewModel filter;
    /**
     * The three flags hold Java's default of false until their setters run.
     */
    protected boolean loading;
    protected boolean empty;
    protected boolean visible;

    protected StatusBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline1, Guideline guideline2, Guideline guideline3, ImageView leftIcon2, ImageView rightIcon2, ImageView topIcon2, ImageView bottomIcon2, LinearLayout leftLayout2, LinearLayout centerLayout2, LinearLayout rightLayout2, Spinner spinner2, TextView textView, TextView textView2, TextView titleText2, TextView subtitleText2, TextView valueText2, TextView textView3, TextView textView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon2;
        this.rightIcon = rightIcon2;
        this.topIcon = topIcon2;
        this.bottomIcon = bottomIcon2;
        this.leftLayout = leftLayout2;
        this.centerLayout = centerLayout2;
        this.rightLayout = rightLayout2;
        this.spinner = spinner2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
        this.valueText = valueText2;
    }

    public abstract void setFilter(WelvoViaViewModel welvoViaViewModel);

    public abstract void setEmpty(boolean z);

    public abstract void setLoading(boolean z);

    public abstract void setVisible(boolean z);

    /**
     * No field holds the state or the validatable here; the subclass implementing these setters
     * keeps them.
     */
    public abstract void setState(ServiceProposalViewModel serviceProposalViewModel);

    public abstract void setValidatable(Validatable validatable);
}
