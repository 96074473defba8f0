/*
 * Abstract base holding the views of a dialog action layout: an included header binding, three
 * buttons and their container. It also holds the loading, enabled and view-model variables that a
 * subclass fills through the three abstract setters. The views are final and fixed in the
 * constructor, while the variables change only through the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.survey.ui.SurveyDetailViewModel;

public abstract class DialogActionBinding extends ViewDataBinding {
    public final ButtonPairBinding includedLayout;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final Button tertiaryButton;

    public final LinearLayout buttonContainer;

    protected boolean isLoading;

    protected boolean isEnabled;

    protected SurveyDetailViewModel viewModel;

    protected DialogActionBinding(Object data, View root, int numBindings, ButtonPairBinding includedLayout, Button primaryButton, Button secondaryButton, Button tertiaryButton, LinearLayout buttonContainer) {
        super(data, root, numBindings);
        this.includedLayout = includedLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.buttonContainer = buttonContainer;
    }

    public abstract void setLoading(boolean loading);

    public abstract void setEnabled(boolean enabled);

    public abstract void setViewModel(SurveyDetailViewModel viewModel);
}
