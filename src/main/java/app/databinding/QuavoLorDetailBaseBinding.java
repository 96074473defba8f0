/*
 * Abstract binding for an Rx survey detail layout: an action button, left and right icons and
 * containers, a progress bar and a value text, plus an QuavoLorViewModel set through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.QuavoLorViewModel;

public abstract class QuavoLorDetailBaseBinding extends ViewDataBinding {
    // views
    public final Button actionButton;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;
    public final ProgressBar progressBar;
    public final TextView valueText;
    // variables
    protected QuavoLorViewModel mViewModel;

    protected QuavoLorDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button actionButton
            , ImageView leftIcon
            , ImageView rightIcon
            , LinearLayout leftContainer
            , LinearLayout rightContainer
            , ProgressBar progressBar
            , TextView valueText
    ) {
        // Each view is handed in already found and stored once; the fields are final, so they stay
        // the same for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.progressBar = progressBar;
        this.valueText = valueText;
    }

    public abstract void setViewModel(app.viewmodel.QuavoLorViewModel ViewModel);

}
